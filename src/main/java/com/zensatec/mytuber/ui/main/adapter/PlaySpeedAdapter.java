/*
 * Lists playback speeds and marks one row as selected with its own icon. selectedPosition and
 * previousPosition track the current and the last marked row, so a click redraws only those two
 * rows. The chosen SpeedModel is passed to the listener.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.model.SpeedModel;

import java.util.List;

public class PlaySpeedAdapter extends RecyclerView.Adapter<PlaySpeedAdapter.MyViewHolder> {
    public List<SpeedModel> speeds;
    public OnItemClickListener listener;
    public LayoutInflater inflater;
    /**
     * -1 matches no row, so no icon is marked until a valid position is set.
     */
    public int selectedPosition = -1;
    public int previousPosition = -1;
    public PlaySpeedAdapter(Context context, List<SpeedModel> speeds, int selectedPosition,
                            OnItemClickListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.speeds = speeds;
        this.selectedPosition = selectedPosition;
        // Both fields start from the same position, so the first click also redraws the row that
        // was marked at the start.
        this.previousPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.B1, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SpeedModel speedModel = speeds.get(position);
        holder.speedText.setText(speedModel.getSpeedName());
        holder.rootView.setOnClickListener(v -> handleClick(speedModel, position, v));
        // The icon is chosen again on every bind, because recycled holders may carry the other
        // icon.
        holder.iconView.setImageResource(position == selectedPosition ? R.drawable.r2 : R.drawable.z6);
    }

    @Override
    public int getItemCount() {
        return speeds != null ? speeds.size() : 0;
    }

    /**
     * The selection only moves when a listener is set. For example, with 2 selected, a tap on 4
     * notifies the listener, sets selected to 4, redraws rows 4 and 2, and then sets previous to
     * 4.
     */
    private void handleClick(SpeedModel model, int position, View view) {
        if (listener != null) {
            listener.onSpeedSelected(model);
            selectedPosition = position;
            notifyItemChanged(position);
            notifyItemChanged(previousPosition);
            previousPosition = selectedPosition;
        }
    }

    public interface OnItemClickListener {
        void onSpeedSelected(SpeedModel speedModel);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView speedText;
        public ImageView iconView;

        public MyViewHolder(View v) {
            super(v);
            this.rootView = v;
            this.speedText = v.findViewById(R.id.hb);
            this.iconView = rootView.findViewById(R.id.n3);
        }
    }
}
