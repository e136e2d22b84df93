/*
 * Binds album or artist names to RecyclerView rows. Each name is a key into mediaByTitle, and the
 * first model of that list supplies the artwork and the click payload. The count shown is the size
 * of the list. The image comes from the avatar URL for top-song and top-artist containers, and
 * from album art otherwise. setData swaps the whole name list, and each row tap reports its
 * position and first model to the listener unless taps come too quickly.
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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.HTextUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class LAlbumAdapter extends BaseAdapter<LAlbumAdapter.MyViewHolder> {

    /**
     * Every string in stringItems must map to a non-empty list here, because onBindViewHolder
     * reads get(0) from the entry without checking it.
     */
    public final Map<String, List<IModel>> mediaByTitle;
    public final OnItemClickListener listener;
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MMM d, ''yy");

    public LAlbumAdapter(Map<String, List<IModel>> mediaByTitle,
                         Context c,
                         List<String> stringItems,
                         MediaContainer mediaContainer,
                         OnItemClickListener listener) {
        super(stringItems, c, mediaContainer);
        this.mediaByTitle = mediaByTitle;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null name list shows zero rows instead of failing.
        return stringItems != null ? stringItems.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> stringItems) {
        // The list is replaced without diffing, so every visible row binds again against the new
        // names.
        this.stringItems = stringItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LAlbumAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 2 inflates X1 and any other type inflates W1; both layouts must contain the
        // ids that MyViewHolder looks up.
        View v = inflater.inflate(
                viewType == 2
                        ? R.layout.X1
                        : R.layout.W1,
                parent,
                false
        );
        return new LAlbumAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LAlbumAdapter.MyViewHolder holder, int position) {
        String albumName = stringItems.get(position);
        // The first model of each group stands for the whole album: it gives the image and is what
        // the click reports.
        IModel model = mediaByTitle.get(albumName).get(0);
        holder.countText.setText(HTextUtils.formatCountAlt(
                context, mediaByTitle.get(albumName).size()));

        // The container's content type is compared as an exact string; any other type takes the
        // album-art branch.
        if (mediaContainer.getContentType().equals("content.TUBER.TOP_SONG")
                || mediaContainer.getContentType().equals("content.TUBER.TOP_ARTIST")) {
            GlideUtil.loadUrlCached(context, true, model.getAvatarUrl(), holder.thumbnail, R.drawable.O1);
            holder.titleText.setText(albumName);
        } else {
            GlideUtil.loadModelAlbumArt(context, model, holder.thumbnail, R.drawable.O1);
            holder.titleText.setText(albumName);
        }

        holder.rootView.setOnClickListener(v -> {
            // Rapid repeated taps are dropped before the listener is reached.
            if (TimeUtil.isRapidTap()) return;
            if (listener != null) {
                // The position is the one captured at bind time, not read again when the tap
                // happens.
                listener.onItemClick(position, model);
            }
        });

        // Every row asks for a cached native ad in its own adView, whatever the album shown.
        NativeAdHelper.showCachedAd(context, holder.adView, false, false, null);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IModel item);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public TextView countText;
        public ImageView thumbnail;
        public NativeAdView adView;

        public MyViewHolder(View v) {
            super(v);
            rootView = v;
            titleText = v.findViewById(R.id.P8);
            countText = v.findViewById(R.id.z8);
            thumbnail = v.findViewById(R.id.I2);
            adView = v.findViewById(R.id.p);
        }
    }
}
