/*
 * Lists video folders in a RecyclerView, where each string in stringItems is a key into
 * mediaByFolder. The first model of each group gives the folder name, the item count and the icon.
 * A reserved key marks a slot that shows a cached native ad with adjusted margins instead of
 * folder data. Taps on the icon, name or count all go through dispatchItemClick to onItemClick,
 * while the more button, unless hideMore is set, calls onMoreClick. Both kinds of tap are ignored
 * during rapid repeated taps or when no listener is set.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.core.R;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.FolderIcon;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LFolderVideoAdapter extends BaseAdapter<LFolderVideoAdapter.MyViewHolder> {

    public final Map<String, List<IModel>> mediaByFolder;
    public final OnItemClickListener listener;
    /**
     * Fixed at construction; the Boolean argument must not be null, since assigning it to this
     * primitive field unboxes it.
     */
    public boolean hideMore = false;

    public LFolderVideoAdapter(Map<String, List<IModel>> mediaByFolder,
                               Context c,
                               List<String> stringItems,
                               MediaContainer mediaContainer,
                               Boolean hideMore,
                               OnItemClickListener listener) {
        super(stringItems, c, mediaContainer);
        this.mediaByFolder = mediaByFolder;
        this.listener = listener;
        this.hideMore = hideMore;
    }

    @Override
    public int getItemCount() {
        // A null key list shows zero rows.
        return stringItems != null ? stringItems.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> stringItems) {
        // Swaps the keys and rebinds every row; the folder map itself stays the one given to the
        // constructor.
        this.stringItems = stringItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(
                viewType == 2
                        ? com.zensatec.mytuber.R.layout.v2
                        : com.zensatec.mytuber.R.layout.s1,
                parent,
                false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String folderName = stringItems.get(position);

        // This reserved key, matched ignoring case, marks an ad slot that has no entry in
        // mediaByFolder, so the method returns before the map lookup below.
        if (folderName.equalsIgnoreCase("com.wtuber.btech.model.ads")) {
            try {
                // For example, if F0 is 16px, the left and right margins become 16 and the bottom
                // margin 8. Any failure, such as layout params of another type, is swallowed, and
                // the ad is shown with its existing margins.
                ViewGroup.MarginLayoutParams params = (GridLayoutManager.LayoutParams) holder.adView.getLayoutParams();
                int marginVertical = context.getResources().getDimensionPixelSize(R.dimen.F0);
                params.leftMargin = marginVertical;
                params.bottomMargin = marginVertical / 2;
                params.rightMargin = marginVertical;
                holder.adView.setLayoutParams(params);
            } catch (Exception ignored) {
            }
            NativeAdHelper.showCachedAd(context, holder.adView, false, true, null);
            return;
        }

        // Every non-ad key must map to a non-empty list, since get(0) is read without a check.
        IModel model = mediaByFolder.get(folderName).get(0);
        holder.nameText.setText(String.format(Locale.US, "%s", model.getFolderName()));
        // The count is the size of the group followed by the V9 string; for example, 12 videos
        // give "12 " plus that text.
        holder.countText.setText(String.format(Locale.US, "%d %s",
                mediaByFolder.get(folderName).size(), context.getString(com.zensatec.mytuber.R.string.V9)));

        // All three views lead to the same dispatchItemClick, so a tap anywhere on the folder's
        // text or icon opens it.
        holder.iconView.setOnClickListener(v -> onIconClick(model, position, v));
        holder.nameText.setOnClickListener(v -> onNameClick(model, position, v));
        holder.countText.setOnClickListener(v -> onCountClick(model, position, v));

        // Visibility is set in both branches because holders are recycled between rows.
        if (hideMore) {
            holder.moreButton.setVisibility(View.GONE);
        } else {
            holder.moreButton.setVisibility(View.VISIBLE);
            holder.moreButton.setOnClickListener(v -> {
                if (TimeUtil.isRapidTap()) return;
                if (listener != null) {
                    listener.onMoreClick(position, model);
                }
            });
        }

        // The icon depends on the parent directory of the first model's path; for example,
        // /storage/Movies/clip.mp4 gives /storage/Movies.
        File folder = new File(model.getPath());
        holder.iconView.setImageResource(FolderIcon.getFolderIconRes(folder.getParent()));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IModel folderName);

        void onMoreClick(int position, IModel folderName);
    }

    public final void onIconClick(IModel folderName, int position, View view) {
        dispatchItemClick(folderName, position);
    }

    public final void onNameClick(IModel folderName, int position, View view) {
        dispatchItemClick(folderName, position);
    }

    public final void onCountClick(IModel folderName, int position, View view) {
        dispatchItemClick(folderName, position);
    }

    /**
     * The rapid-tap check and the listener null check are shared here by all three tap handlers.
     */
    public final void dispatchItemClick(IModel folderName, int position) {
        if (TimeUtil.isRapidTap()) return;
        if (listener != null) {
            listener.onItemClick(position, folderName);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder always takes its s1 branch.
        return 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameText, countText;
        public ImageView iconView, moreButton;
        public NativeAdView adView;

        public MyViewHolder(View v) {
            super(v);
            rootView = v;
            nameText = v.findViewById(com.zensatec.mytuber.R.id.B1);
            countText = v.findViewById(com.zensatec.mytuber.R.id.J9);
            iconView = v.findViewById(com.zensatec.mytuber.R.id.I2);
            moreButton = v.findViewById(com.zensatec.mytuber.R.id.S3);
            adView = v.findViewById(com.zensatec.mytuber.R.id.p);
        }
    }
}
