/*
 * Shows video quality labels with a check icon on the selected one and, for users who are not VIP,
 * a VIP badge in place of the icon on 1080p or 720p rows when those are set as VIP-only. A tap
 * always reports the position and the label array to the listener first. Unless the row is a
 * locked 1080p one, the tap then moves selectedIndex, refreshes the old row through a payload and
 * updates the tapped row's icon at once.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.util.RequireVipUtils;

import java.util.List;

public class TuberQualityAdapter extends BaseAdapter<TuberQualityAdapter.ViewHolder> {

    /**
     * The payload overload matches this string by reference (==), so notifications must pass this
     * same field.
     */
    public final String payloadUpdateCheckbox = "PAYLOAD_UPDATE_CHECKBOX";

    public TuberQualityAdapter(Context context, String[] videoQualities, int currentQuality, IOnTuberQualityAdapterListener listener) {
        super(context);
        resolutions = videoQualities;
        // Index into resolutions of the quality shown as checked.
        selectedIndex = currentQuality;
        this.listener = listener;
    }

    public int selectedIndex;
    public String[] resolutions;
    public final IOnTuberQualityAdapterListener listener;

    @Override
    public int getItemCount() {
        // A null array is replaced with an empty one, so later reads see a zero-length array.
        if (resolutions != null) {
            return resolutions.length;
        }
        resolutions = new String[0];
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.labelView.setText(resolutions[position]);
        // VIP users see no badge and a check icon on every row.
        if (MyApplication.isVip()) {
            holder.vipBadge.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            // Matching is by substring, so any label containing "1080p" or "720p" counts, each
            // checked against its own VIP rule.
            if ((resolutions[position].contains("1080p") && RequireVipUtils.INSTANCE.requiresVip1080p(context)) || (RequireVipUtils.INSTANCE.requiresVip720p(context) && resolutions[position].contains("720p"))) {
                holder.vipBadge.setVisibility(View.VISIBLE);
                holder.checkIcon.setVisibility(View.GONE);
            } else {
                holder.vipBadge.setVisibility(View.GONE);
                holder.checkIcon.setVisibility(View.VISIBLE);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if (listener != null){
                listener.onQualitySelected(holder.getAbsoluteAdapterPosition(), resolutions);
                // Only a locked 1080p row returns here and keeps the old selection; the listener
                // has already been told about the tap.
                if (resolutions[holder.getAbsoluteAdapterPosition()].contains("1080p") && !MyApplication.isVip() && RequireVipUtils.INSTANCE.requiresVip1080p(context))
                    return;
                int preIdx = selectedIndex;
                selectedIndex = holder.getAbsoluteAdapterPosition();
                // The previous row gets only its icon refreshed via the payload, while the tapped
                // holder is updated directly without a rebind.
                notifyItemChanged(preIdx, payloadUpdateCheckbox);
                updateCheckbox(holder, position);
            }

        });
        updateCheckbox(holder, holder.getAbsoluteAdapterPosition());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // super runs first, then each matching payload refreshes just the check icon.
        super.onBindViewHolder(holder, position, payloads);
        for (Object o : payloads) {
            if (o == payloadUpdateCheckbox) {
                updateCheckbox(holder, position);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.s, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public ImageView checkIcon;
        public View vipBadge;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.mb);
            checkIcon = itemView.findViewById(R.id.n3);
            vipBadge = itemView.findViewById(R.id.N4);
        }
    }

    public void updateCheckbox(ViewHolder viewHolder, int position) {
        // The selected row gets one drawable and every other row gets the other, so the icon
        // always follows selectedIndex.
        viewHolder.checkIcon.setImageResource(position == selectedIndex ? R.drawable.r2 : R.drawable.z6);
    }

    public interface IOnTuberQualityAdapterListener {
        void onQualitySelected(int selected, String[] models);
    }

}
