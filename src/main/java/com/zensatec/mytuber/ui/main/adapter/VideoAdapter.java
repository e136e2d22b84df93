/*
 * Binds a list of IModel entries into RecyclerView rows that are either search headers or media
 * items (local videos, local music or tracks). getItemViewType classifies each row and
 * onCreateViewHolder inflates a layout for that type. The full onBindViewHolder then fills text,
 * saved watch progress, rank, folder name, stats, native ad, thumbnail and the check or menu icon.
 * Click handlers re-read the holder's adapter position at click time and forward to the
 * OnItemClickListener, OnItemInfoClickListener or TextTrendingClick callbacks. The payload
 * overload redraws only the check icon or progress bar when notifyItemChanged is called with one
 * of the payload constants.
 */
package com.zensatec.mytuber.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.model.IModel;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.peanut.libsimplefastscroll.views.FastScrollRecyclerView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.bplayer.util.FileUtil;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.bplayer.util.YoutubeUtil;
import com.zensatec.mytuber.common.HideVideoUtil;
import com.zensatec.mytuber.common.Localization;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.player.helper.PlayerHelper;
import com.zensatec.mytuber.ui.main.fragment.SearchChildFragment;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

public class VideoAdapter extends BaseAdapter<VideoAdapter.MyViewHolder> implements FastScrollRecyclerView.SectionedAdapter {

    public static final boolean ENABLED = true;
    public static final int DEFAULT_LIMIT = 2000;
    /**
     * Payload markers for partial rebinds. The payload overload of onBindViewHolder compares them
     * with ==, so callers must pass these exact constants to notifyItemChanged rather than equal
     * strings built elsewhere.
     */
    public static final String checkBoxPayload = "PAYLOAD_CHANGE_CHECK_BOX";
    public static final String progressPayload = "PAYLOAD_CHANGE_PROGRESS";
    public static final String realTimeProgressPayload = "PAYLOAD_CHANGE_PROGRESS_REAL_TIME";
    public OnItemClickListener itemClickListener;
    public OnItemInfoClickListener infoClickListener;
    /**
     * Chooses between the two layout variants for media rows in onCreateViewHolder.
     */
    public boolean vertical;
    /**
     * When true, the rank label shows the model's own rank plus one instead of the row position
     * plus one.
     */
    public boolean useRank = false;
    /**
     * Selection mode: the check icon shows a checked or unchecked image, rapid-tap filtering is
     * skipped, and clicks redraw the icon through checkBoxPayload.
     */
    public boolean showCheckBox = false;
    public boolean showInfo = false;
    public TextTrendingClick trendingClickListener;
    /**
     * Cleared through setCanShowNativeAd to stop media rows from filling their native ad view.
     */
    public boolean showNativeAd = true;

    public VideoAdapter(Context context, List<IModel> data, boolean layoutVertical, OnItemClickListener itemClickListener) {
        super(context, data);
        this.itemClickListener = itemClickListener;
        this.vertical = layoutVertical;
    }

    public VideoAdapter(Context context, List<IModel> data, boolean layoutVertical, boolean useCheckBox,
                        OnItemClickListener itemClickListener) {
        super(context, data);
        this.itemClickListener = itemClickListener;
        this.vertical = layoutVertical;
        this.showCheckBox = useCheckBox;
    }

    public VideoAdapter(Context context, List<IModel> data, boolean layoutVertical,
                        boolean useCheckBox, boolean showInfo,
                        OnItemClickListener itemClickListener,
                        OnItemInfoClickListener infoItemClickListener) {
        super(context, data);

        this.itemClickListener = itemClickListener;
        this.vertical = layoutVertical;
        this.showCheckBox = useCheckBox;
        this.showInfo = showInfo;
        this.infoClickListener = infoItemClickListener;
    }


    @NonNull
    @Override
    public String getSectionName(int position) {
        return "";
    }

    @Override
    public void setItems(List<IModel> models) {
        this.items = models;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return Math.min(maxItemShow, items.size());
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (items != null && SearchChildFragment.searchHeaderId == items.get(position).getId()){
            if(TextUtils.isEmpty(items.get(position).getTitleTextSearch())){
                return 3;
            }
            else  return 4;
        } else {
            return 1;
        }
    }

    /**
     * Fills a non-track row: title, duration converted from seconds to milliseconds for
     * formatting, formatted file size and folder name. The music icon and the track duration label
     * are hidden.
     */
    public final void bindVideoItem(IModel model, MyViewHolder myViewHolder, int position) {
        myViewHolder.titleText.setText(model.getTitle());
        myViewHolder.timeText.setText(PlayerHelper.formatTime(model.getDurationInSeconds() * 1000L));
        myViewHolder.musicIcon.setVisibility(View.GONE);
        myViewHolder.durationText.setVisibility(View.GONE);
        myViewHolder.timeText.setVisibility(View.VISIBLE);
        String size = String.format(Locale.US, "%s", com.soltara.core.bmedia.pref.FileUtil.formatFileSize(model.getSize()));
        myViewHolder.infoText.setText(size);
        if (myViewHolder.folderText != null)
            myViewHolder.folderText.setText(model.getFolderName());
        if (myViewHolder.detailView != null)
            myViewHolder.detailView.setVisibility(View.VISIBLE);
    }

    /**
     * Fills a track row with track and artist names. A positive duration shows the formatted
     * duration label, while zero or a negative one shows the music icon instead.
     */
    public final void bindTrackItem(IModel model, MyViewHolder myViewHolder, int position) {
        myViewHolder.titleText.setText(model.getTrackName());
        myViewHolder.infoText.setText(model.getArtistName());
        myViewHolder.timeText.setVisibility(View.GONE);
        if (myViewHolder.detailView != null)
            myViewHolder.detailView.setVisibility(View.GONE);
        if (model.getDurationInSeconds() > 0) {
            myViewHolder.musicIcon.setVisibility(View.GONE);
            myViewHolder.durationText.setVisibility(View.VISIBLE);
            myViewHolder.durationText.setText(TimeUtil.formatDuration(model.getDurationInSeconds()));
        } else {
            myViewHolder.musicIcon.setVisibility(View.VISIBLE);
            myViewHolder.durationText.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<IModel> models) {
        setItems(models);
        notifyDataSetChangedAnimated();
    }

    /**
     * Hook called at the end of a full bind of a media row, after all listeners are set; header
     * rows never reach it. It is empty here so subclasses can adjust the holder.
     */
    public void onHolderBound(MyViewHolder holder) {

    }

    public List<IModel> getItems() {
        return this.items;
    }

    /**
     * Looks up every view the layouts may contain, and a layout without a given id leaves that
     * field null. This is why folderText, detailView, rankText and moreIcon are null-checked
     * before use, and the search title and stats views are held in Optional.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ProgressBar progressBar;
        public TextView rankText;
        public TextView titleText;
        public TextView infoText;
        public TextView folderText;
        public TextView durationText;
        public ImageView thumbnail;
        public ImageView musicIcon;
        public TextView timeText;
        public ImageView checkIcon;
        public ImageView moreIcon;
        public View detailView;
        public NativeAdView adView;
        public ImageView headerIcon;
        public TextView headerText;
        public Optional<TextView> searchTitleText;
        public Optional<TextView> viewsText;
        public MyViewHolder(View view) {
            super(view);
            root = view;
            progressBar = view.findViewById(R.id.b7);
            rankText = view.findViewById(R.id.Ka);
            titleText = view.findViewById(R.id.P8);
            infoText = view.findViewById(R.id.x8);
            folderText = view.findViewById(R.id.B1);
            durationText = view.findViewById(R.id.Z9);
            thumbnail = view.findViewById(R.id.I2);
            musicIcon = view.findViewById(R.id.u2);
            timeText = view.findViewById(R.id.Y9);
            checkIcon = view.findViewById(R.id.S3);
            moreIcon = view.findViewById(R.id.L3);
            detailView = view.findViewById(R.id.d5);
            adView = view.findViewById(R.id.p);
            headerIcon = view.findViewById(R.id.a3);
            headerText = view.findViewById(R.id.k9);
            searchTitleText = Optional.ofNullable(view.findViewById(R.id.fa));

            viewsText = Optional.ofNullable(view.findViewById(R.id.y8));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(myViewHolder, position, payloads);
        Iterator listIterator = payloads.iterator();
        while (listIterator.hasNext()) {
            Object next = listIterator.next();
            if (next == checkBoxPayload) {
                bindCheckIcon(myViewHolder, position);
            } else if (next == progressPayload) {
                //update progress
                IModel model = items.get(position);
                bindSavedProgress(myViewHolder, model);
            } else if (next == realTimeProgressPayload) {
                IModel model = items.get(position);
                bindRealTimeProgress(myViewHolder, model);
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // Positions outside the list return at once, leaving the row with whatever it showed
        // before.
        if (position < 0 || position >= items.size()) return;
        IModel model = items.get(position);
        if (getItemViewType(position) == 3) {
            int color;
            // Header icon tint depends only on the row position: positions 1 and 2 each get their
            // own color, and every other position gets the third.
            if (position == 1) color = R.color.L;
            else if (position == 2) color = R.color.V;
            else color = R.color.E;
            myViewHolder.headerIcon.setColorFilter(ContextCompat.getColor(context, color),
                    PorterDuff.Mode.SRC_IN);
            myViewHolder.headerText.setText(model.getHeader());
            // Tapping a type 3 header reports the position captured at bind time and its model to
            // trendingClickListener, if one is set.
            myViewHolder.root.setOnClickListener(v -> {
                notifyTrendingClick(position, model, myViewHolder.root);
            });
        }
        else if (getItemViewType(position) == 4) {
            myViewHolder.headerText.setText(model.getTitleTextSearch());
        }
        else {
            // Tracks and other models use different text bindings. Both then share the progress,
            // rank, ad, icon and click setup below.
            if (model.isTuberModel()) {
                bindTrackItem(model, myViewHolder, position);
            } else {
                bindVideoItem(model, myViewHolder, position);
            }

            bindSavedProgress(myViewHolder, model);
            if (myViewHolder.rankText != null) {

                // Rank is one-based and shown with two digits: position 4 without useRank gives 5,
                // shown as "05". When the first row is a type 4 search header, searchHeaderOffset
                // plus 2 is also subtracted from every rank.
                int rank = (useRank ? model.getRank() : position) + 1;
                if(this.getItemViewType(0) == 4) {
                    rank = rank - SearchChildFragment.searchHeaderOffset - 2;
                }
                myViewHolder.rankText.setText(String.format(Locale.US, "%02d", rank));
            }

            // Local videos with a path show the name of their parent directory, so
            // /sdcard/Movies/clip.mp4 shows Movies. For a path ending in hide, the model's folder
            // path is used instead. Other models hide the view.
            myViewHolder.searchTitleText.ifPresent(searchTitleView -> {
                if (model.isLocalVideo() && model.getPath() != null) {
                    searchTitleView.setVisibility(View.VISIBLE);
                    String path = null;
                    if (model.getPath().endsWith("hide"))
                        path = model.getFolderPath();
                    else path = model.getPath();
                    if (path != null)
                        Optional.ofNullable(new File(path).getParentFile()).map(File::getName).ifPresent(s -> searchTitleView.setText(s));
                } else {
                    searchTitleView.setVisibility(View.GONE);
                }
            });

            // stats: views + date
            myViewHolder.viewsText.ifPresent(viewTextView -> {
                // Joins the view count and upload date. An empty result hides the view, so a
                // recycled row does not keep older stats.
                String viewsAndDate = Localization.joinStrings(
                        model.getViewsCount(), model.getUploadedDate());
                if (!TextUtils.isEmpty(viewsAndDate)) {
                    viewTextView.setText(viewsAndDate);
                    viewTextView.setVisibility(View.VISIBLE);
                } else {
                    viewTextView.setVisibility(View.GONE);
                }
            });

            // Ads go into local video and music rows, and into track rows only when the remote
            // config flag allows them.
            if (showNativeAd && (model.isLocalVideo() || model.isLocalMusic() || (RemoteConfigExt.isShowNativeYtb() && model.isTuberModel()))) {
                NativeAdHelper.showCachedAd(context, myViewHolder.adView, false, false, null);
            }

            GlideUtil.loadThumbnail(context, model, myViewHolder.thumbnail);

            bindCheckIcon(myViewHolder, position);

            // Applies only to local videos whose layout has both views. Info mode swaps the detail
            // view for a more icon whose click goes to infoClickListener with the bound position.
            if (myViewHolder.detailView != null && myViewHolder.moreIcon != null && model.isLocalVideo()) {
                if (showInfo) {
                    myViewHolder.detailView.setVisibility(View.GONE);
                    myViewHolder.moreIcon.setVisibility(View.VISIBLE);
                    myViewHolder.moreIcon.setOnClickListener(v -> notifyInfoClick(position, model, v));
                } else {
                    myViewHolder.detailView.setVisibility(View.VISIBLE);
                    myViewHolder.moreIcon.setVisibility(View.GONE);
                }
            }

            // Tracks that are not played in the app get no check icon and no icon click handler.
            // The listener is cleared so a recycled holder does not keep one from an earlier row.
            if(model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
                myViewHolder.checkIcon.setVisibility(View.GONE);
                myViewHolder.checkIcon.setOnClickListener(null);
            } else {
                myViewHolder.checkIcon.setVisibility(View.VISIBLE);
                myViewHolder.checkIcon.setOnClickListener(v -> {
                    // The adapter position is read at click time because the position bound
                    // earlier can be stale after insertions or removals. A value of -1 (no
                    // position), positions past the list and, outside selection mode, rapid
                    // repeated taps are dropped.
                    final int absAdapterPosition = myViewHolder.getAbsoluteAdapterPosition();
                    if ((TimeUtil.isRapidTap() && !showCheckBox) || absAdapterPosition >= getItems().size()
                            || absAdapterPosition < 0) {
                        return;
                    }
                    if (itemClickListener != null)
                        itemClickListener.onItemMenuClick(absAdapterPosition, model, items);

                    // In selection mode the row is rebound with checkBoxPayload, so only the icon
                    // redraws against the current selection list.
                    if (showCheckBox) {
                        notifyItemChanged(absAdapterPosition, checkBoxPayload);
                    }
                });
            }

            myViewHolder.root.setOnClickListener(v -> {
                final int absAdapterPosition = myViewHolder.getAbsoluteAdapterPosition();
                if ((TimeUtil.isRapidTap() && !showCheckBox) || absAdapterPosition >= getItems().size()
                        || absAdapterPosition < 0) {
                    return;
                }
                WLog.logFormatted("BVP videoUrl = %s", model.getVideoUrl(), 1);
                // Tracks not played in the app go to onItemPlay when a listener is set, and
                // otherwise their video URL opens through YoutubeUtil. All other rows go to
                // onItemPlay and, in selection mode, redraw the check icon.
                if (model.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemPlay(absAdapterPosition, model, items);
                    } else {
                        YoutubeUtil.openYoutubeVideo(context, model.getVideoUrl());
                    }
                } else {
                    if (itemClickListener != null)
                        itemClickListener.onItemPlay(absAdapterPosition, model, items);
                    if (showCheckBox) {
                        notifyItemChanged(absAdapterPosition, checkBoxPayload);
                    }
                }
            });

            onHolderBound(myViewHolder);
        }
    }

    private void notifyTrendingClick(int position, IModel pos, View view) {
        if (trendingClickListener != null) {
            trendingClickListener.onTrendingClick(position, pos);
        }
    }

    private void notifyInfoClick(int position, IModel model, View view) {
        infoClickListener.onItemInfoClick(position, model);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layout) {
        int layoutx;
        switch (layout) {
            case 2:
                layoutx = vertical ? R.layout.w : R.layout.u;
                break;
            case 3:
                layoutx = R.layout.O2;
                break;
            case 4:
                layoutx = R.layout.l1;
                break;
            default:
                layoutx = vertical ? R.layout.v : R.layout.t;
        }
        return new MyViewHolder(inflater.inflate(layoutx, parent, false));
    }

    /**
     * Sets the maximum before the progress so the new value is measured against the new range.
     */
    public final void updateProgress(MyViewHolder myViewHolder, int current, int max) {
        myViewHolder.progressBar.setMax(max);
        myViewHolder.progressBar.setProgress(current);
    }

    /**
     * Shows live progress: the maximum is the duration in milliseconds and the progress is the
     * model's last played time cast to int. Any exception leaves the bar as it was.
     */
    public final void bindRealTimeProgress(MyViewHolder myViewHolder, IModel model) {
        try {
            myViewHolder.progressBar.setMax(model.getDurationInSeconds() * 1000);
            myViewHolder.progressBar.setProgress((int) model.getLastTimePlayed());
            myViewHolder.progressBar.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the saved watch time keyed by a track's video URL or an item's file path. An empty
     * location or a stored 0 hides the bar. Otherwise the maximum is duration × 1000, so a 240 s
     * video with 60000 stored shows a quarter full. Exceptions are swallowed, leaving the bar
     * unchanged.
     */
    public final void bindSavedProgress(MyViewHolder myViewHolder, IModel model) {
        boolean isVideo = model.isTuberModel();
        String location = isVideo ? model.getVideoUrl() : model.getPath();
        if (TextUtils.isEmpty(location)) {
            myViewHolder.progressBar.setVisibility(View.GONE);
        } else {
            try {
                int progress = (int) PrefUtil.getLong(context, PathUtilKt.toWatchedTimeKey(location), 0L);
                if (progress != 0) {
                    myViewHolder.progressBar.setMax(model.getDurationInSeconds() * 1000);
                    myViewHolder.progressBar.setProgress(progress);
                    myViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.progressBar.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Tracks not played in the app get a hidden icon. In selection mode the icon is checked or
     * unchecked depending on whether HideVideoUtil's model list contains this row's model by
     * equals. Otherwise a third fixed image is shown.
     */
    public void bindCheckIcon(MyViewHolder myViewHolder, int position) {
        if(position >= 0 && position < items.size() &&
                items.get(position).isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
            myViewHolder.checkIcon.setVisibility(View.GONE);
            return;
        } else if (showCheckBox) {
            boolean isChecked = HideVideoUtil.getModelList()
                    .contains(items.get(position));
            myViewHolder.checkIcon.setImageResource(isChecked ? R.drawable.o6 : R.drawable.E4);
        } else {
            myViewHolder.checkIcon.setImageResource(R.drawable.l4);
        }
    }

    public void setShowCheckBox(boolean b) {
        this.showCheckBox = b;
    }

    public void setTrendingClickListener(TextTrendingClick textTrendingClick) {
        this.trendingClickListener = textTrendingClick;
    }

    public void setUseRank(boolean b) {
        this.useRank = b;
    }

    /**
     * Callback for taps on type 3 header rows, registered through setTrendingClickListener.
     */
    public interface TextTrendingClick {
        void onTrendingClick(int position, IModel model);
    }

    public void  setCanShowNativeAd(boolean can) {
        showNativeAd = can;
    }
}
