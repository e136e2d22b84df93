/*
 * Lists equalizer presets by name in a RecyclerView and marks the row at selectedPosition with
 * setSelected, so its selected style shows. A tap only reports the tapped position to the
 * listener. The adapter never changes selectedPosition itself, so the caller has to update that
 * field and refresh the rows for a new selection to show.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.EqualizerUtil;

import java.util.List;

public class PresetModeAdapter extends BaseAdapter<PresetModeAdapter.ViewHolder> {

    public final List<EqualizerUtil.EqualizerModel> presets;
    public OnItemClickListener itemClickListener;

    public PresetModeAdapter(Context context, List<EqualizerUtil.EqualizerModel> presets, int selected, OnItemClickListener onItemClickListener) {
        super(context);
        this.presets = presets;
        // selectedPosition is a field inherited from BaseAdapter and holds the initially selected
        // preset index.
        this.selectedPosition = selected;
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null preset list shows as empty.
        return presets != null ? presets.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EqualizerUtil.EqualizerModel mode = presets.get(position);
        holder.nameView.setText(mode.getPresetName());
        holder.nameView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null){
                // The binding-adapter position is read at click time rather than captured at bind
                // time, so it matches the row's current place.
                itemClickListener.onPresetSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.r, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.ya);
        }
    }

    public interface OnItemClickListener {
        void onPresetSelected(int position);
    }
}
