/*
 * A shared base for list adapters whose data is a list of IModel items (or, through one
 * constructor, plain strings). It holds the context, inflater, media container and the
 * RecyclerView references that animations need. Subclasses provide holders and binding. The base
 * supplies the view-type constants, native-ad slot binding, a selection marker and two animation
 * paths. The first path is a layout animation on full refresh, armed by attachRecyclerView or
 * attachRecyclerWithAnim. The second is a per-item animation on attach while scrolling, armed by
 * attachRecycler only above Android O. MediaInfoTask is a Callable that fetches an item's artwork
 * bitmap through BitmapCache.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.cache.BitmapCache;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.ArtWorkUtil;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.alroren.core.bads.NativeAdHolder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.GlideUtil;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * -1 means no layout animation. notifyDataSetChangedAnimated checks for this value.
     */
    public int layoutAnimId = -1;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public boolean layoutAnimationEnabled = false;
    /**
     * getItemViewType here returns TYPE_DATA for every position. Subclasses that mix in ad rows
     * must override it to return TYPE_AD.
     */
    protected final int TYPE_DATA = 1;
    protected final int TYPE_AD = 2;

    /**
     * Media container of the items
     */
    public MediaContainer mediaContainer;
    /**
     * Set only by the (List<String>, Context, MediaContainer) constructor.
     */
    public List<String> stringItems;
    /**
     * This default empty list stays in place unless a constructor that takes items replaces it.
     */
    public List<IModel> items = new SyncList<>();
    public Context context;
    public LayoutInflater inflater;
    public AdapterType adapterType = AdapterType.TYPE_NORMAL;
    public BAsyncTask asyncTask = new BAsyncTask();
    /**
     * -1 means no row is selected yet.
     */
    public int selectedPosition = -1;
    public int maxItemShow = Integer.MAX_VALUE;
    public int animResId = R.anim.f; // Track the desired XML animation resource ID

    /**
     * The animation plays only while the list is scrolling and only for rows at or past the last
     * visible position. With the last visible row at 7, row 8 scrolling in animates and row 3 does
     * not. With no layout manager the threshold is 0, so every row attached during a scroll
     * animates.
     */
    public final void startItemAnimation(@NonNull RecyclerView recyclerView,
                                      LinearLayoutManager layoutManager,
                                      @NonNull RecyclerView.ViewHolder viewHolder,
                                      int animResId) {

        View itemView = viewHolder.itemView;
        int adapterPosition = viewHolder.getAdapterPosition();
        int lastVisiblePosition = 0;
        if (layoutManager != null) {
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }

        // Ensure animation only runs during a scroll and only for items that need it
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && adapterPosition >= lastVisiblePosition) {
            Animation slideInAnim = AnimationUtils.loadAnimation(itemView.getContext(), animResId);
            itemView.startAnimation(slideInAnim);
        }
    }

    /**
     * A shortcut for an ad slot that uses the M2 layout without media.
     */
    public boolean bindAdRow(ViewGroup root, int position) {
        return bindAdView(root, position, R.layout.M2, false);
    }

    /**
     * Returns true only when a native ad view has been placed into the R.id.k slot. In ad-free
     * mode, and for non-ad rows, the slot is hidden and false is returned. For an ad row, a fresh
     * NativeAdView is inflated from layoutRes and filled by NativeAdHelper only if NativeAdHolder
     * has an ad ready.
     */
    public boolean bindAdView(
            ViewGroup root,
            int position,
            int layoutRes,
            boolean hasMedia) {
        if (MyApplication.isAdFree()) {
            ViewGroup adLayout = root.findViewById(R.id.k);
            if (adLayout != null) adLayout.setVisibility(View.GONE);
            return false;
        }
        int type = getItemViewType(position);
        if (type == TYPE_AD) {
            ViewGroup adLayout = root.findViewById(R.id.k);
            NativeAd nativeAd = NativeAdHolder.getNativeAd(context);
            ViewGroup nativeAdInstalled = null;
            if (nativeAd != null) {
                NativeAdView adView = (NativeAdView) inflater.inflate(layoutRes, null, false);
                nativeAdInstalled = adView;
                NativeAdHelper.bindCachedAd(context, adView, hasMedia);
            }
            // A view can belong to only one parent, so the ad view is detached from any current
            // parent before it is added to the slot.
            if (nativeAdInstalled != null
                    && nativeAdInstalled.getParent() != null && adLayout != null) {
                ((ViewGroup) nativeAdInstalled.getParent()).removeView(nativeAdInstalled);
                adLayout.removeAllViews();
                adLayout.addView(nativeAdInstalled);
            } else {
                if (nativeAdInstalled != null && adLayout != null) {
                    adLayout.removeAllViews();
                    adLayout.addView(nativeAdInstalled);
                } else {
                    // With no ad or no slot, false is returned and the slot's visibility is left
                    // unchanged.
                    return false;
                }
            }
            if (adLayout != null) adLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            ViewGroup adLayout = root.findViewById(R.id.k);
            if (adLayout != null) adLayout.setVisibility(View.GONE);
        }
        return false;
    }


    /**
     * Both artwork helpers delegate to the same GlideUtil call.
     */
    public void loadArtwork(IModel item, ImageView view) {
        GlideUtil.loadThumbnail(context, item, view);
    }

    public void loadItemArtwork(IModel item, ImageView view) {
        GlideUtil.loadThumbnail(context, item, view);
    }

    /**
     * Used to create async tasks on media items
     */
    public static class MediaInfoTask implements Callable<MediaInfoTask> {
        public final IModel model;
        public Bitmap bitmap;
        public int width;
        public int height;
        public Context context;
        public final boolean resizeArt;


        public MediaInfoTask(Context context, IModel model, boolean resizeArt) {
            this.model = model;
            this.context = context;
            this.resizeArt = resizeArt;
        }

        /**
         * A path already marked as a failed decode throws at once instead of retrying. Otherwise
         * the cached bitmap is used, or the art is extracted and cached under the path.
         */
        @Override
        public MediaInfoTask call() throws Exception {

            // Extract the album art
            if (BitmapCache.getInstance().isDecodeFailed(model.getPath()))
                throw new Exception("Bitmap cannot decoded");

            bitmap = BitmapCache.getInstance().get(model.getPath());
            if (bitmap == null) {
                // => cannot get from cache, extract new bitmap
                bitmap = ArtWorkUtil.extractArtFromUri(context, model.uri());
                BitmapCache.getInstance().put(model.getPath(), bitmap);
            }

            height = bitmap.getHeight();
            width = bitmap.getWidth();
            return this;
        }
    }

    /**
     * Every other constructor chains here, so the inflater always matches the context.
     */
    public BaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Below or at Android O this does nothing, so per-item animations stay off and no references
     * are stored.
     */
    public void attachRecycler(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            layoutAnimationEnabled = true;
            this.recyclerView = recyclerView;
            this.layoutManager = layoutManager;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataSetChangedAnimated() {
        // Needs recyclerView to be set whenever layoutAnimId is. attachRecyclerWithAnim sets both
        // together.
        if (context != null && layoutAnimId != -1) {
            final LayoutAnimationController controller =
                    AnimationUtils.loadLayoutAnimation(context, layoutAnimId);
            recyclerView.setLayoutAnimation(controller);
            recyclerView.scheduleLayoutAnimation();
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies both the old and the new row so the highlight moves. When they are the same, only
     * one notify is sent.
     */
    public void setSelectedPosition(int position) {
        final int lastPosition = selectedPosition;
        selectedPosition = position;
        if (lastPosition != position) notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_DATA;
    }

    /**
     * The various types of adapters
     */
    public enum AdapterType {
        TYPE_NORMAL,
        TYPE_FAVORITE,
        TYPE_HISTORY,
        TYPE_PLAYLIST,
        TYPE_RECENT,
        ;

        /**
         * Returns the constants in declaration order, as a new array on each call.
         */
        public static AdapterType[] getAll() {
            return new AdapterType[]{
                    TYPE_NORMAL,
                    TYPE_FAVORITE,
                    TYPE_HISTORY,
                    TYPE_PLAYLIST,
                    TYPE_RECENT,
            };
        }
    }

    public interface IBaseAdapterListener {
    }

    /**
     * Listens to the click events of the derivatives
     * of the Adapter class
     */
    public interface OnItemClickListener extends IBaseAdapterListener {
        void onItemPlay(int position, IModel item, List<IModel> items);

        void onItemMenuClick(int position, IModel item, List<IModel> items);
    }

    public interface OnPermissionClick extends IBaseAdapterListener {
        void onPermissionRequest();
    }

    public interface OnItemInfoClickListener extends IBaseAdapterListener {
        void onItemInfoClick(int position, IModel item);
    }

    public void setItems(List<IModel> items) {
    }

    public void setMaxItemShow(int maxItemShow) {
        this.maxItemShow = maxItemShow;
    }


    public void animateAttachedItem(VH holder) {
        // The layout manager must be a LinearLayoutManager, or the cast throws.
        startItemAnimation(recyclerView, (LinearLayoutManager) layoutManager, holder, animResId);
    }

    // Sets the XML animation resource used for attached items
    public void setAnimResId(int resId) {
        this.animResId = resId;
    }

    public final void clearItemAnimation(@NonNull VH holder) {
        holder.itemView.clearAnimation();
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        // Uses R.anim.h as the default layout animation.
        attachRecyclerWithAnim(recyclerView, R.anim.h);
    }

    public void attachRecyclerWithAnim(RecyclerView recyclerView, int layoutAnimId) {
        this.recyclerView = recyclerView;
        this.layoutAnimId = layoutAnimId;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // Per-item animation runs only after attachRecycler has enabled it and stored both
        // references.
        if (layoutAnimationEnabled && recyclerView != null && layoutManager != null) {
            animateAttachedItem(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach stops a recycled view from carrying a running animation into its next
        // row.
        if (layoutAnimationEnabled) {
            clearItemAnimation(holder);
        }
    }

    /**
     * Class Constructor
     */
    public BaseAdapter(Context context,
                       List<IModel> items,
                       OnItemClickListener listener,
                       MediaContainer mediaContainer) {
        // The listener parameter is not stored here. Subclasses keep it themselves.
        this(context);
        this.items = items;
        this.mediaContainer = mediaContainer;
    }

    public BaseAdapter(Context context,
                       List<IModel> items) {
        this(context);
        this.items = items;
    }

    /**
     * Class Constructor
     */
    public BaseAdapter(Context context, List<IModel> items, MediaContainer container) {
        this(context);
        this.mediaContainer = container;
        this.items = items;
    }

    /**
     * Class Constructor
     */
    public BaseAdapter(List<String> items, Context context, MediaContainer container) {
        // items keeps its default empty list, so item-based binding sees no rows.
        this(context);
        this.mediaContainer = container;
        this.stringItems = items;
    }
}
