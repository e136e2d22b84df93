/*
 * Shows playlists from BMediaHolder as RecyclerView rows in one of three layouts chosen at
 * construction, capping the row count at the inherited maxItemShow. Every sixth row, starting at
 * index 3, reports a group view type, which only the list layout maps to its own layout. Each
 * bound row shows the name, the item count, a cover from the first item and a cached native ad.
 * Row taps and more-button taps go to the listener unless they come in rapid succession.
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

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.HTextUtils;

import java.util.List;

public class MPlaylistAdapter extends BaseAdapter<MPlaylistAdapter.MyViewHolder> {

    /**
     * The three layout constants are compared with layoutType in onCreateViewHolder; any other
     * value reaches the default branch.
     */
    public final static int TYPE_DEFAULT = 0;
    public final static int TYPE_LIST = 1;
    public final static int TYPE_COMPACT = 2;
    /**
     * These view-type values are returned by getItemViewType and matched against VIEW_TYPE_GROUP
     * in the list layout.
     */
    public final static int VIEW_TYPE_ITEM = 19;
    public final static int VIEW_TYPE_GROUP = 11;

    public final int layoutType;
    public OnPlaylistItemClickListener listener;
    public List<BMediaHolder.PlaylistData> playlists;

    public MPlaylistAdapter(Context context, List<BMediaHolder.PlaylistData> playlists, int type, OnPlaylistItemClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.layoutType = type;
        this.playlists = playlists;
    }

    @Override
    public int getItemCount() {
        if (playlists == null) return 0;
        // For example, with maxItemShow 5 and 12 playlists, only the first 5 are shown and bound.
        return Math.min(maxItemShow, playlists.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3, 9, 15 and so on give the group type; positions 0–2, 4–8 and so on give the
        // item type.
        return position % 6 == 3 ? VIEW_TYPE_GROUP : VIEW_TYPE_ITEM;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPlaylists(List<BMediaHolder.PlaylistData> items) {
        assignPlaylists(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId;
        // layoutType is fixed per adapter; the compact and default layouts ignore viewType, and
        // only the list layout switches on it.
        switch (layoutType) {
            case TYPE_COMPACT:
                layoutId = R.layout.y1;
                break;
            case TYPE_LIST:
                layoutId = viewType == VIEW_TYPE_GROUP ? R.layout.A1 : R.layout.z1;
                break;
            case TYPE_DEFAULT:
                layoutId = R.layout.x1;
                break;
            default:
                layoutId = -1;
                break;
        }
        return new MyViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BMediaHolder.PlaylistData playlist = playlists.get(position);
        holder.titleText.setText(playlist.getName());
        // The count is taken from the playlist's model list, which must not be null here even
        // though bindCover allows it.
        holder.countText.setText(HTextUtils.formatItemCount(context, playlist.getModels().size()));

        bindCover(holder, playlist.getModels());

        holder.moreButton.setOnClickListener(v -> {
            if (TimeUtil.isRapidTap()) return;
            if (listener != null) {
                // Position and playlist are the values captured when the row was bound.
                listener.onMoreClick(position, playlist);
            }
        });

        holder.rootView.setOnClickListener(v -> {
            if (TimeUtil.isRapidTap()) return;
            if (listener != null) {
                listener.onItemClick(position, playlist);
            }
        });

        NativeAdHelper.showCachedAd(context, holder.adView, false, false, null);
    }

    public interface OnPlaylistItemClickListener {
        void onItemClick(int position, BMediaHolder.PlaylistData playlist);

        void onMoreClick(int position, BMediaHolder.PlaylistData playlist);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public TextView countText;
        public ImageView coverImage;
        public ImageView moreButton;
        public NativeAdView adView;

        public MyViewHolder(View v) {
            super(v);
            rootView = v;
            titleText = v.findViewById(R.id.P8);
            countText = v.findViewById(R.id.z8);
            coverImage = v.findViewById(R.id.I2);
            moreButton = v.findViewById(R.id.S3);
            adView = v.findViewById(R.id.p);
        }
    }

    public final void bindCover(MyViewHolder holder, List<IModel> items) {
        // An empty or null playlist shows the m5 placeholder and returns before any image load, so
        // a recycled holder never keeps a previous cover.
        if (items == null || items.isEmpty()) {
            holder.coverImage.setImageResource(R.drawable.m5);
            return;
        }
        // The first item of the playlist is used as the cover.
        GlideUtil.loadThumbnail(context, items.get(0), holder.coverImage);
    }

    /**
     * This only replaces the reference; setPlaylists adds the notify call that redraws the rows.
     */
    public void assignPlaylists(List<BMediaHolder.PlaylistData> playlists) {
        this.playlists = playlists;
    }
}
