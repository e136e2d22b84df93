/*
 * Shows one row per artist name, looking up each name's songs in artistSongs to draw the last
 * song's thumbnail, the trimmed name and a formatted song count. Names containing a fixed ads
 * marker string become native ad rows instead. Taps on the cover, name or count all pass the cover
 * song and row position through dispatchItemClick. That method drops rapid repeated taps before
 * calling the OnItemClickListener.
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
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.HTextUtils;

import java.util.List;
import java.util.Map;

public class YtArtistAdapter extends BaseAdapter<YtArtistAdapter.MyViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Song lists keyed by artist name. stringItems supplies the row order and the keys looked up
     * here.
     */
    public final Map<String, List<IModel>> artistSongs;
    public final OnItemClickListener clickListener;

    public YtArtistAdapter(Map<String, List<IModel>> artistSongs, Context context,
                           List<String> stringItems, MediaContainer container, OnItemClickListener itemClickListener) {
        super(stringItems, context, container);
        this.artistSongs = artistSongs;
        this.clickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IModel model);
    }

    @Override
    public int getItemCount() {
        return stringItems != null ? stringItems.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateArtists(List<String> artists) {
        this.stringItems = artists;
        notifyDataSetChanged();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView nameText;
        public TextView countText;
        public ImageView coverImage;
        public NativeAdView adView;

        public MyViewHolder(View view) {
            super(view);
            this.root = view;
            nameText = view.findViewById(R.id.v);
            countText = view.findViewById(R.id.j8);
            coverImage = view.findViewById(R.id.I2);
            this.adView = view.findViewById(R.id.p);
        }
    }

    /**
     * Hook run after a non-ad row is fully bound and its listeners are set. It is empty by
     * default.
     */
    public void onArtistBound(MyViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final int res;
        if (viewType == 2) {
            res = R.layout.i2;
        } else {
            res = R.layout.U2;
        }
        View v = inflater.inflate(res, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String artist = stringItems.get(position);
        // Ad rows skip every binding below, including the click listeners.
        if (artist.contains("com.wtuber.btech.model.ads")) {
            NativeAdHelper.showCachedAd(context, holder.adView, false, true, null);
        } else {

            List<IModel> songs = artistSongs.get(artist);
            // An artist with no songs returns before any view or listener is set, so a recycled
            // row keeps its earlier contents and clicks.
            if (songs == null || songs.size() == 0) {
                return;
            }

            // The last song in the list supplies the cover and is the model passed to every click
            // on this row.
            IModel coverSong = songs.get(songs.size() - 1);
            GlideUtil.loadThumbnail(context, coverSong, holder.coverImage);

            holder.nameText.setText(artist.trim());
            List<IModel> modelList = artistSongs.get(artist);
            if (modelList == null) {
                modelList = new SyncList<>();
            }
            // The count comes from the size of the artist's song list, for example 12 songs give
            // formatCountAlt(context, 12).
            holder.countText.setText(HTextUtils.formatCountAlt(context, modelList.size()));

            holder.coverImage.setOnClickListener(v -> notifyCountClick(position, coverSong, v));
            holder.nameText.setOnClickListener(v -> notifyNameClick(position, coverSong, v));
            holder.countText.setOnClickListener(v -> notifyCountClick(position, coverSong, v));

            onArtistBound(holder, position);
        }
    }


    private void notifyNameClick(int position, IModel albumSong, View view) {
        dispatchItemClick(position, albumSong);
    }

    private void notifyCountClick(int position, IModel albumSong, View view) {
        dispatchItemClick(position, albumSong);
    }


    public final void dispatchItemClick(int position, IModel item) {
        // Every click path in this adapter and in the artist click listener classes ends here.
        // Rapid repeated taps are dropped, then the listener, if any, receives the position and
        // model.
        if (TimeUtil.isRapidTap()) {
            return;
        }
        if (clickListener != null) {
            clickListener.onItemClick(position, item);
        }
    }

}
