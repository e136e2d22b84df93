package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.SyncList;
import com.obnoza.liblxaq.MediaPlayer;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.EqualizerUtil;
import com.zensatec.mytuber.ui.main.cus.view.seekbar.EqualizerSeekBar;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows one seek bar per equalizer band. With snapping on, dragging one band also pulls the other
 * bands by less the farther away they are.
 */
public class CusEqualizerAdapter extends RecyclerView.Adapter<CusEqualizerAdapter.MyViewHolder> {

    public MediaPlayer.Equalizer equalizer;
    public OnItemClickListener listener;
    public int bandCount = 0;
    public int selectedBand = 0;
    public int activeBand = 0;
    // Whether the other bands follow the band being moved
    public boolean snapBands = true;
    // Disable updates to the view holders
    public final AtomicBoolean suppressUpdates = new AtomicBoolean(false);
    // Store the current progress of all the bands
    public List<Integer> savedProgress = new SyncList<>();
    // Store the current view holders to all bands
    public Map<Integer, MyViewHolder> holders = new HashMap<>();
    public Context context;
    public LayoutInflater inflater;

    public interface OnItemClickListener {
    }

    public interface OnCustomEqualizerApply extends OnItemClickListener {
        void onEqualizerChanged(MediaPlayer.Equalizer equalizer);

        void onTrackingStarted();

        void onTrackingStopped();
    }

    /**
     * @param context The context
     * @param bands   The number of bands that will be shown in the adapter
     */
    public CusEqualizerAdapter(Context context, int bands, OnItemClickListener listener) {
        this.equalizer = EqualizerUtil.createEqualizer(context);
        this.listener = listener;
        this.bandCount = bands;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final String formatFrequency(float frequency) {
        if (frequency >= 1000.f) {
            // The integer cast truncates: 1500 Hz is shown as "1kHz" and 62.5 Hz as "62Hz".
            return String.format(Locale.US, "%dkHz", (int) (frequency / 1000.f));
        } else {
            return String.format(Locale.US, "%dHz", (int) (frequency / 1.f));
        }
    }

    public Map<Integer, MyViewHolder> getViewHolders() {
        return this.holders;
    }

    // Set the view according to the equalizer data
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final MediaPlayer.Equalizer eq = equalizer;
        final float amp = equalizer.getAmp(position);

        // Set the seekbar values
        holder.seekBar.setProgress(EqualizerSeekBar.ampToProgress(amp));
        float band = MediaPlayer.Equalizer.getBandFrequency(position);
        // Set the text values
        holder.frequencyText.setText(formatFrequency(band));
        holder.gainText.setText(String.format(Locale.US, "%.1fdB", amp));

        // Set the listener that updates the equalizer values
        holder.seekListener = new MyOnSeekBarChangeListener(holder, eq, position);
        holder.seekBar.setOnSeekBarChangeListener(holder.seekListener);

        // Add the view holder to the list
        if (holders.containsKey(position)) {
            // Holders are keyed by band index, so rebinding a band replaces its earlier holder.
            holders.remove(position);
        }
        // A recycled holder must no longer stand for the band it showed before.
        holders.values().remove(holder);

        holders.put(position, (holder));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.r1, parent, false);
        return new MyViewHolder(root);
    }

    // Disables updates to the view holders to prevent the seekbars from moving
    public void suppressUpdates() {
        // Blocks onProgressChanged until the next touch start clears the flag again.
        suppressUpdates.set(true);
    }

    // Set snapping
    public void setSnapBand(boolean snap) {
        snapBands = snap;
    }

    // Tell the adapter to refresh itself
    @SuppressLint("NotifyDataSetChanged")
    public void setEqualizer(MediaPlayer.Equalizer equalizer) {
        this.equalizer = equalizer;
        notifyDataSetChanged();
    }

    /**
     * Returns the number of bands to display
     */
    @Override
    public int getItemCount() {
        return bandCount;
    }

    /**
     * Listener for looking for changes in the
     * seekbar values
     */
    public class MyOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        public final MediaPlayer.Equalizer equalizer;
        public final MyViewHolder viewHolder;
        public final int bandIndex;

        public MyOnSeekBarChangeListener(MyViewHolder holder, MediaPlayer.Equalizer equalizer, int bandIndex) {
            this.equalizer = equalizer;
            this.bandIndex = bandIndex;
            this.viewHolder = holder;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (suppressUpdates.get()) {
                return;
            }

            if (fromUser) {
                // Update the actual equalizer values
                float value = EqualizerSeekBar.progressToAmp(seekBar.getProgress());
                equalizer.setAmp(bandIndex, value);

                // Update the text
                viewHolder.gainText.setText(String.format(Locale.US, "%.1fdB", value));

                if (snapBands) {
                    // Update the other Seekbars with change in this bars difference
                    int diff = seekBar.getProgress() - savedProgress.get(bandIndex);

                    // Apply changes to all holders
                    for (int i = 0; i < bandCount; ++i) {
                        // Don't apply changes to the bar being updated
                        if (i != bandIndex) {
                            float nextValue;
                            // The divisor is distance cubed plus one: 2, 9 and 28 for distances 1,
                            // 2 and 3. A diff of 40 moves those bands by 20, 4 and 1 (integer
                            // division).
                            int diffShift = Math.abs(i - bandIndex);
                            diffShift *= diffShift * diffShift;
                            diffShift += 1;

                            // Calculate the progress for the seekbars
                            int newProgress = savedProgress.get(i) + (diff / diffShift);
                            nextValue = EqualizerSeekBar.progressToAmp(newProgress);

                            // Update the other Seekbars
                            if (holders.containsKey(i)) {
                                // The listener is removed before the progress is set in code, and
                                // onStopTrackingTouch puts it back.
                                holders.get(i).seekBar.setOnSeekBarChangeListener(null);
                                holders.get(i).seekBar.setProgress(newProgress);
                                holders.get(i).gainText.setText(String.format(Locale.US, "%.1fdB", nextValue));
                            }

                            // Calculate the numerical value
                            equalizer.setAmp(i, nextValue);
                        }
                    }
                }

                // Notified once per user change, after every band has been updated.
                if (listener instanceof OnCustomEqualizerApply) {
                    ((OnCustomEqualizerApply) listener).onEqualizerChanged(equalizer);
                }
            }
        }


        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (listener instanceof OnCustomEqualizerApply) {
                ((OnCustomEqualizerApply) listener).onTrackingStarted();
            }

            // Re-enable updates to the view holders
            suppressUpdates.set(false);

            // Snapshot of every band's progress, used as the base for the differences while
            // this drag lasts.
            synchronized (holders) {
                // Save the current progress of the bands
                savedProgress.clear();
                for (int i = 0; i < bandCount; ++i) {
                    if (holders.containsKey(i)) {
                        savedProgress.add(holders.get(i).seekBar.getProgress());
                    } else {
                        savedProgress.add(EqualizerSeekBar.ampToProgress(equalizer.getAmp(i)));
                    }
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listener instanceof OnCustomEqualizerApply) {
                ((OnCustomEqualizerApply) listener).onTrackingStopped();
            }

            if (suppressUpdates.get()) {
                return;
            }

            synchronized (holders) {
                // Restore all seekbar SeekChange listeners to all seekbars
                for (int i = 0; i < bandCount; ++i) {
                    if (holders.containsKey(i)) {
                        MyViewHolder holder = holders.get(i);
                        holder.seekBar.setOnSeekBarChangeListener(holder.seekListener);
                    }
                }
            }

        }
    }

    /**
     * Represents the view for each of the equalizer bands
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public EqualizerSeekBar seekBar;
        public TextView frequencyText;
        public TextView gainText;
        public MyOnSeekBarChangeListener seekListener;
        public View rootView;

        public MyViewHolder(View itemView) {
            super(itemView);
            seekBar = itemView.findViewById(R.id.W7);
            frequencyText = itemView.findViewById(R.id.na);
            gainText = itemView.findViewById(R.id.Xb);
        }
    }
}
