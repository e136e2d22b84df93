/*
 * Backs the current play queue in a RecyclerView, drawing each media model as a row and supporting
 * drag reordering through onItemMove. onBindViewHolder collapses non-media rows, restores the
 * thumbnail, watched-progress bar and title or artist text, and marks the row at
 * highlightedPosition with an indicator and a wave bar. The caller owns that AtomicInteger and
 * updates it, then calls refreshHighlight, which sends a payload so that only the highlight views
 * are redrawn through the payload overload. Clicks are passed to an OnItemClickListener using the
 * holder's position at click time.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.FileUtil;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.ui.main.cus.view.WaveBar;
import com.zensatec.mytuber.ui.main.rv.reoder.ItemTouchHelperAdapter;
import com.zensatec.mytuber.ui.main.rv.reoder.ItemTouchHelperViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class PlayingListAdapter extends BaseAdapter<PlayingListAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * May be null; both click handlers check for null before calling it.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Shared with the caller and only read here; each bind compares the row's position against its
     * current value.
     */
    public final AtomicInteger highlightedPosition;

    /**
     * The list goes to the base class as items; setItems later replaces that reference without
     * sending any change notification.
     */
    public PlayingListAdapter(Context context, List<IModel> mModel, AtomicInteger  highlightedPosition, OnItemClickListener onItemClickListener) {
        super(context, mModel);
        this.highlightedPosition = highlightedPosition;
        itemClickListener = onItemClickListener;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the model in the backing list first, so the next binds read the new order.
        final IModel prev = items.get(fromPosition);
        items.remove(fromPosition);
        items.add(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);
        // After notifyItemMoved animates the move, every row between the two positions is rebound
        // so its captured item and highlight check match the new order; moving 5 to 2 gives start
        // 2 and count 4, which rebinds rows 2 to 5.
        int start = Math.min(fromPosition, toPosition);
        // Despite its name this is an item count, not an end index.
        int end = Math.abs(fromPosition - toPosition) + 1;
        notifyItemRangeChanged(start, end);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void setItems(List<IModel> mData) {
        // Swaps the list reference only; the caller must notify the adapter afterwards.
        this.items = mData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Title comes from getTitle and duration goes in durationView; the second line shows the
     * formatted file size for a local video and the artist for local music.
     */
    public final void bindLocalItem(final IModel item, ViewHolder holder, int position) {
        final String name = item.getTitle();
        holder.titleView.setText(name);
        holder.durationView.setText(TimeUtil.formatDuration(item.getDurationInSeconds()));
        holder.placeholderIcon.setVisibility(View.GONE);
        holder.tuberDurationView.setVisibility(View.GONE);
        holder.durationView.setVisibility(View.VISIBLE);
        if (item.isLocalVideo()) {
            holder.artistView.setText(String.format(Locale.US, "%s", FileUtil.formatFileSize(item.getSize())));
        } else {
            if (item.isLocalMusic()) {
                holder.artistView.setText(item.getArtistName());
            }
        }
    }

    /**
     * Streamed rows use the track name, and they show their duration in the separate
     * tuberDurationView only when it is positive; otherwise the placeholder icon is shown in its
     * place.
     */
    public final void bindTuberItem(final IModel item, ViewHolder holder, int position) {
        final String name = item.getTrackName();
        holder.titleView.setText(name);
        holder.artistView.setText(item.getArtistName());
        if (item.getDurationInSeconds() > 0) {
            holder.placeholderIcon.setVisibility(View.GONE);
            holder.tuberDurationView.setVisibility(View.VISIBLE);
            holder.tuberDurationView.setText(TimeUtil.formatDuration(item.getDurationInSeconds()));
        } else {
            holder.placeholderIcon.setVisibility(View.VISIBLE);
            holder.tuberDurationView.setVisibility(View.GONE);
        }
    }
    /**
     * Payload key that the payload overload compares with equals to update only the highlight
     * views.
     */
    public static final String payloadUpdatePlaying = "PAYLOAD_UPDATE_HIGHLIGHTED_STATE_PLAYING";
    /**
     * Redraws only the row at the current highlighted value; other rows keep whatever highlight
     * state they were last bound with.
     */
    public void refreshHighlight() {
        notifyItemChanged(highlightedPosition.get(), payloadUpdatePlaying);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final IModel item = items.get(position);
        // Rows are recycled, so a collapsed row must get its height back at 121 when it is reused
        // for a media item.
        if (!item.isMediaItem()){
            // Non-media item: collapse the row
            holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            return;
        }
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        bindProgress(holder, item);
        if (item.isTuberModel()) {
            bindTuberItem(item, holder, position);
        } else {
            bindLocalItem(item, holder, position);
        }
        GlideUtil.loadThumbnail(context, item, holder.thumbnail);
        // getAbsoluteAdapterPosition is read at click time, so the reported position stays right
        // after drags; the whole list is passed along with the clicked item.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onItemClick(holder.getAbsoluteAdapterPosition(), item, items);
            }
        });
        // The more button is hidden, though its click handler is still attached.
        holder.moreButton.setVisibility(View.GONE);
        holder.moreButton.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onMoreClick(holder.getAbsoluteAdapterPosition(), item);
            }
        });
        // start, pause state for item
        if (position == highlightedPosition.get()) {
            holder.playingIndicator.setVisibility(View.VISIBLE);
            holder.waveBar.setVisibility(View.VISIBLE);
            // The wave bar animates only when the playback controller reports that it is playing;
            // otherwise it shows as stopped.
            holder.waveBar.setPlaying(PlaybackController.getInstance().isStatePlaying());
        } else {
            holder.waveBar.setPlaying(false);
            holder.playingIndicator.setVisibility(View.INVISIBLE);
            holder.waveBar.setVisibility(View.INVISIBLE);
        }

        // When the remote config flag is on, every media row asks for a cached native ad in its
        // adView.
        if (RemoteConfigExt.isShowNativeYtb()) {
            NativeAdHelper.showCachedAd(context, holder.adView, false,false, null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position, @NonNull List<Object> payloads) {
        // No payload means a full rebind, so the call goes to super.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Only the highlight views change for a recognised payload; title, thumbnail and
            // progress stay as they were bound, and an unknown payload changes nothing.
            for (Object payload : payloads) {
                if (payload.equals(payloadUpdatePlaying)) {
                    if (position == highlightedPosition.get()) {
                        holder.playingIndicator.setVisibility(View.VISIBLE);
                        holder.waveBar.setVisibility(View.VISIBLE);
                        holder.waveBar.setPlaying(PlaybackController.getInstance().isStatePlaying());
                    } else {
                        holder.waveBar.setPlaying(false);
                        holder.playingIndicator.setVisibility(View.INVISIBLE);
                        holder.waveBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 inflates a second layout, and any other type uses the default one.
        int layoutId = viewType != 2 ? R.layout.C1 : R.layout.D1;
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IModel item, List<IModel> items);

        void onMoreClick(int absoluteAdapterPosition, IModel item);

        void onDragHandleTouched(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder);
    }

    /**
     * Looks up every child view once at creation, so binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        public View rootView;
        public ProgressBar progressBar;
        public TextView titleView, artistView, durationView, tuberDurationView;
        public ImageView thumbnail, placeholderIcon, badgeView;
        public View playingIndicator;
        public WaveBar waveBar;
        public View moreButton;
        public NativeAdView adView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.progressBar = itemView.findViewById(R.id.b7);
            this.titleView = itemView.findViewById(R.id.P8);
            this.artistView = itemView.findViewById(R.id.x8);
            this.durationView = itemView.findViewById(R.id.Y9);
            this.tuberDurationView = itemView.findViewById(R.id.Z9);
            this.thumbnail = itemView.findViewById(R.id.I2);
            this.placeholderIcon = itemView.findViewById(R.id.u2);
            this.badgeView = itemView.findViewById(R.id.o4);
            this.playingIndicator = itemView.findViewById(R.id.Hc);
            this.waveBar = itemView.findViewById(R.id.Yc);
            this.moreButton = itemView.findViewById(R.id.F0);
            adView = itemView.findViewById(R.id.z6);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }


    public final void setProgressPercent(ViewHolder holder, int progressMillis, int durationMillis) {
        // The multiply is done in long because 100 times an int millisecond value overflows past
        // about 21.4 million ms; 90,000 of 180,000 ms gives 9,000,000 / 180,000 = 50. A zero
        // duration throws ArithmeticException, which bindProgress catches.
        int percent = (int) ((progressMillis * 100L) / durationMillis);
        holder.progressBar.setProgress(percent);
    }

    public final void bindProgress(ViewHolder holder, IModel model) {
        // The watched-time key is built from the video URL for streamed items and from the file
        // path for local ones.
        String path = model.isTuberModel() ?  model.getVideoUrl() : model.getPath();
        if (!TextUtils.isEmpty(path)) {
            // If anything fails here, the bar is hidden.
            try {
                // The stored watched time is narrowed to int and treated as milliseconds, since
                // the duration is scaled by 1000 to match.
                int pos = (int) PrefUtil.getLong(context, PathUtilKt.toWatchedTimeKey(path), 0L);
                // A stored value of 0, which is also the default when no key exists, hides the
                // bar.
                if (pos != 0) {
                    // The maximum is set to 100 so the computed percent maps straight onto the
                    // bar.
                    holder.progressBar.setMax(100);
                    setProgressPercent(holder, pos, model.getDurationInSeconds() * 1000);
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.progressBar.setVisibility(View.GONE);
            }
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

}
