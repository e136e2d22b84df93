/*
 * Turns a list of IModel items into numbered rows of title, artist and thumbnail for a
 * RecyclerView, and gives the fast scroller a one-letter section name for each row. It uses
 * BaseAdapter for the context, inflater, media container and ad slot: each bind first hides or
 * fills the ad slot, then fills the row. Taps on a row or its menu button go through onPlayClick
 * or onMenuClick. Both drop rapid repeat taps. A row tap then either goes to the listener, opens
 * the video URL or adds the item to the media container, depending on
 * RemoteConfigExt.isPlayYtbInApp(). updateItems swaps the list and asks for a full, possibly
 * animated, refresh.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.peanut.libsimplefastscroll.views.FastScrollRecyclerView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.ext.RemoteConfigExt;

import java.util.List;
import java.util.Locale;

/**
 * An adapter to display audios
 */
public class AudioAdapter extends BaseAdapter<AudioAdapter.ViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Kept here because BaseAdapter's four-argument constructor accepts the listener but does not
     * store it.
     */
    public OnItemClickListener onItemClickListener;

   public AudioAdapter(Context context,
                        List<IModel> items,
                        OnItemClickListener listener,
                        MediaContainer mediaContainer) {
        super(context, items, listener, mediaContainer);
        this.onItemClickListener = listener;
    }

    // Give the fast scroller a section name to display
    @NonNull
    @Override
    public String getSectionName(int position) {
        // Data rows need a non-empty name, since substring(0, 1) throws on an empty string. Tuber
        // models use the track name's first character as is, and other items upper-case the title
        // first: a title "abba" gives "A". Any other view type gets "".
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_DATA) {
            IModel item = items.get(position);
            if (item.isTuberModel()) {
                String section = item.getTrackName().substring(0, 1);
                return section;
            } else {
                String section = item.getTitle().toUpperCase().substring(0, 1);
                return section;
            }
        } else {
            return "";
        }
    }

    /**
     * Replaces the list reference without notifying. updateItems pairs this with a refresh.
     */
    @Override
    public void setItems(List<IModel> mediaItems) {
        items = mediaItems;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * The number prefix comes from different sources. A tuber model with rank 0 shows "1. name",
     * while another item at position 4 shows "5. title".
     */
    public void bindItem(ViewHolder holder, IModel item, final int position) {
        // Set artist name
        holder.artistView.setText(item.getArtistName());

        // Set song name
        if (item.isTuberModel()) {
            holder.titleView.setText(String.format(Locale.US, "%d. %s", item.getRank() + 1, item.getTrackName()));
        } else {
            holder.titleView.setText(String.format(Locale.US, "%d. %s", position + 1, item.getTitle()));
        }

        // Only media items get a thumbnail and click handlers. Other items show just the two text
        // lines.
        if (item.isMediaItem()) {
            GlideUtil.loadThumbnail(context, item, holder.artworkView);
            if (item.isTuberModel()) {
                // The remote-config flag decides whether tuber items expose the menu button at
                // all.
                if (RemoteConfigExt.isPlayYtbInApp()) {
                    holder.infoButton.setVisibility(View.VISIBLE);
                    holder.infoButton.setOnClickListener(v -> {
                        onMenuClick(position, item, v);
                    });
                } else {
                    holder.infoButton.setVisibility(View.GONE);
                    // The listener is cleared so a recycled holder does not keep the menu action
                    // of the row it showed before.
                    holder.infoButton.setOnClickListener(null);
                }
            } else {
                // Add a click listener to the menu button
                holder.infoButton.setVisibility(View.VISIBLE);
                holder.infoButton.setOnClickListener(v -> {
                    onMenuClick(position, item, v);
                });
            }

            // Add a click listener to play the song
            holder.rootView.setOnClickListener(v -> {
                // The lambdas capture this bind's position and item, so a later rebind installs
                // fresh ones.
                onPlayClick(item, position, v);
            });
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<IModel> newItems) {
        setItems(newItems);
        // notifyDataSetChangedAnimated also runs the layout animation if one was set through
        // attachRecyclerWithAnim.
        notifyDataSetChangedAnimated();
    }

    /**
     * Play a song
     */
    private void onPlayClick(IModel item, int position, View v) {
        // Guards against double taps that would start playback twice.
        if (TimeUtil.isRapidTap()) {
            return;
        }
        // A tuber item with in-app play off goes to the listener if there is one, or else opens
        // its URL externally. Every other item is added to the media container before the listener
        // hears of it.
        if (item.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemPlay(position, item, items);
            } else {
                YoutubeUtil.openYoutubeVideo(context, item.getVideoUrl());
            }
        } else {
            mediaContainer.addItem(item);

            if (onItemClickListener != null) {
                onItemClickListener.onItemPlay(position, item, items);
            }
        }
    }

    private void onMenuClick(int position, IModel item, View v) {
        if (TimeUtil.isRapidTap()) {
            return;
        }

        if (onItemClickListener != null) {
            // Passes the full list so the receiver can act on the item in its context.
            onItemClickListener.onItemMenuClick(position, item, items);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View root;
        // Ad rows and data rows inflate different layouts, and both are wrapped by the same
        // ViewHolder type.
        if (viewType == TYPE_AD) {
            root = inflater.inflate(R.layout.p, viewGroup, false);
        } else {
            root = inflater.inflate(R.layout.o, viewGroup, false);
        }

        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        IModel item = items.get(position);
        // Runs for every row before bindItem. For data rows it hides the ad slot.
        bindAdView((ViewGroup) holder.rootView, position, R.layout.N2, false);
        bindItem(holder, item, position);
    }

    /**
     * Looks up the row's views once so binding does not search the hierarchy again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The root view
         */
        public View rootView;
        /**
         * The views that we need to modify
         */
        public TextView titleView;
        public TextView artistView;
        public ImageView artworkView;
        public ImageView infoButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView;
            titleView = itemView.findViewById(R.id.x6);
            artistView = itemView.findViewById(R.id.w6);
            artworkView = itemView.findViewById(R.id.I2);
            infoButton = itemView.findViewById(R.id.S3);
        }
    }
}
