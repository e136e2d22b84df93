/*
 * Shows the player's current queue in a vertical list and a collapsible horizontal panel of
 * pending items, inside a bottom sheet opened over BVideoPlayerActivity. refreshLists copies the
 * playlist, the current position and the pending list from the PlaybackController singleton into
 * playingList, currentIndex and videoList. The two adapters hold those same objects, so each
 * refresh ends by notifying both adapters. Refreshes happen on resume, after the overflow R.id.W
 * action and after the P or Q song-menu actions. Taps on queue items dismiss the sheet and pass
 * the choice to an OnPlayingListDialogListener, while EventBus player events, received between
 * onAttach and onDetach, only repaint the highlight of the playing row.
 */
package com.zensatec.mytuber.ui.main.dialog;

import com.obnoza.liblxaq.MediaPlayer;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.AnimationUtil;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.EventBusUtil;
import com.zensatec.mytuber.databinding.DialogBottomSheetPlayingListBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.PlayingListAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayingListDialogBottomSheetDialog extends BaseWTubeDialogBottomSheet
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * The host must be set as the base listener with this type for queue taps and clearing to
     * reach it; a listener of any other type gets neither call.
     */
    public interface OnPlayingListDialogListener extends IBaseDialogBottomSheetListener {
        void onItemPlayRequested(int position, IModel item, List<IModel> currentList);

        void onPlaylistCleared();
    }

    public DialogBottomSheetPlayingListBinding binding;
    /**
     * Shared by reference with the adapters built in setupData, so refreshLists clears and refills
     * it in place and never reassigns it.
     */
    public final List<IModel> playingList = new SyncList<>();
    public final List<IModel> videoList = new SyncList<>();
    /**
     * Index of the playing item in playingList, -1 until the first refreshLists;
     * PlayingListAdapter reads it to decide which row to highlight.
     */
    public final AtomicInteger currentIndex = new AtomicInteger(-1);
    public PlayingListAdapter playingAdapter;
    public VideoAdapter videoAdapter;
    /**
     * Set only by newInstance, so it is null on an instance the system re-creates; the playlist
     * flow checks it through Optional before attaching fragments.
     */
    public BVideoPlayerActivity playerActivity;

    /**
     * When true, showOverflowMenu hides the R.id.O entry.
     */
    public boolean isHideVideo = false;

    /**
     * The activity and the flag are plain fields, not arguments; the bundle may carry an int "pos"
     * that setupData uses for the initial scroll.
     */
    public static PlayingListDialogBottomSheetDialog newInstance(BVideoPlayerActivity activity, Bundle bundle, boolean isHideVideo) {
        PlayingListDialogBottomSheetDialog fragment = new PlayingListDialogBottomSheetDialog();
        fragment.setArguments(bundle);
        fragment.playerActivity = activity;
        fragment.isHideVideo = isHideVideo;
        return fragment;
    }

    public final PlayingListAdapter.OnItemClickListener itemClickListener =
            new PlayingListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, IModel item, List<IModel> currentList) {
                    // The sheet is dismissed before the host is told, so playback starts with the
                    // sheet already closing.
                    dismiss();
                    if (listener instanceof OnPlayingListDialogListener) {
                        ((OnPlayingListDialogListener) listener).onItemPlayRequested(position, item, currentList);
                    }
                }

                @Override
                public void onDragHandleTouched(RecyclerView.ViewHolder viewHolder) {
                    // no op
                }

                @Override
                public void onMoreClick(int position, IModel item) {
                    // Tuber items share their video URL as text, local music shares its content
                    // Uri, and any other kind of item does nothing.
                    if (item.isTuberModel()) {
                        AppUtils.shareText(requireContext(), item.getVideoUrl());
                    } else if (item.isLocalMusic()) {
                        AppUtils.shareUri(item.uri(), requireContext());
                    }
                }
            };

    @SuppressLint("NotifyDataSetChanged")
    public void refreshLists() {
        final PlaybackController controller = PlaybackController.getInstance();

        // Playing list
        playingList.clear();
        // The whole snapshot is replaced rather than diffed, which is why both adapters get
        // notifyDataSetChanged below.
        playingList.addAll(controller.getPlaylist());
        // Read right after the playlist so the index and the list come from the same refresh.
        currentIndex.set(controller.getPosition());

        // Pending (recommended) list
        videoList.clear();
        videoList.addAll(controller.getPendingList());

        // Notify adapters
        if (playingAdapter != null) {
            playingAdapter.notifyDataSetChanged();
        }
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }

        // Ẩn/hiện container recommend
        binding.recommendLayout.setVisibility(videoList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    // ====== Overflow menu ======
    public final void showOverflowMenu(View anchor) {
        // A new menu is inflated from R.menu.d on every tap, so the R.id.O visibility check is
        // applied fresh each time.
        PopupMenu popupMenu = new PopupMenu(requireContext(), anchor);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.d, popupMenu.getMenu());

        // Ẩn mục R.id.O khi video đang bị ẩn
        if (isHideVideo) {
            MenuItem btnClearItem = popupMenu.getMenu().findItem(R.id.O);
            btnClearItem.setVisible(false);
        }

        // Item clicks are handled by onMenuItemClick below.
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();

        // Asks the controller to keep only the current item, then re-reads its state so both lists
        // and the highlight follow.
        if (itemId == R.id.W) {
            PlaybackController.getInstance().keepOnlyCurrent(getContext());
            refreshLists();
        } else if (itemId == R.id.O) {
            // Clearing itself is left to the host listener; the sheet closes whether or not a
            // listener of that type exists.
            if (listener instanceof OnPlayingListDialogListener) {
                ((OnPlayingListDialogListener) listener).onPlaylistCleared();
            }
            dismiss();
        }
        return false;
    }

    public final FastScroller createFastScroller(@NonNull RecyclerView recyclerView) {
        // Builds a Material Design 2 styled fast-scroll thumb for the given RecyclerView.
        return new FastScrollerBuilder(recyclerView).useMd2Style().build();
    }

    /**
     * Slides recommendLayout vertically for 250 ms between the j0 dimension value and 0: extending
     * goes from j0 to 0, collapsing from 0 to j0, with the content visibility handled around the
     * slide.
     */
    public void animatePanel(boolean isExtend) {
        final float startRatio;
        final float endRatio;

        if (isExtend) {
            startRatio = getResources().getDimension(com.dallavan.core.R.dimen.j0);
            endRatio = 0f;
        } else {
            startRatio = 0f;
            endRatio = getResources().getDimension(com.dallavan.core.R.dimen.j0);
        }

        final Animation animation = AnimationUtil.createTranslateAnimation(
                0f, 0f, startRatio, endRatio, 250L);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When collapsing, the list and empty view turn INVISIBLE at once but keep their
                // space while the layout slides.
                if (!isExtend) {
                    binding.recommendList.setVisibility(View.INVISIBLE);
                    binding.noDataView.getRoot().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.recommendLayout.clearAnimation();

                // They become GONE only after the slide, so the layout does not shrink
                // mid-animation.
                if (!isExtend) {
                    binding.recommendList.setVisibility(View.GONE);
                    binding.noDataView.getRoot().setVisibility(View.GONE);
                }

                // Bottom padding of the queue becomes d5 when collapsed and Y0 when extended,
                // applied once the slide ends.
                binding.playingList.setPadding(0, 0, 0,
                        getResources().getDimensionPixelSize(!isExtend ? com.dallavan.core.R.dimen.d5 : com.dallavan.core.R.dimen.Y0));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Cancels a slide still running from an earlier toggle before the new one starts.
        binding.recommendLayout.clearAnimation();

        if (isExtend) {
            // When extending, content is shown before the slide starts; the empty view appears
            // only when there are no pending items.
            binding.recommendList.setVisibility(View.VISIBLE);
            binding.noDataView.getRoot().setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
        }

        binding.recommendLayout.startAnimation(animation);
    }

    public final void onPanelToggleClicked(View v) {
        // Taps that TimeUtil.isRapidTap reports as too quick are dropped, which limits overlapping
        // toggles.
        if (TimeUtil.isRapidTap()) return;

        // The container's selected state records whether the panel is extended, and it drives both
        // the slide and the arrow rotation.
        binding.recommendContainer.setSelected(!binding.recommendContainer.isSelected());
        animatePanel(binding.recommendContainer.isSelected());
        AnimationUtil.rotateArrow(binding.recommendArrow, binding.recommendContainer.isSelected());
    }

    /**
     * Xử lý EventBus messages
     * Khi nhận message 260 hoặc 261 → refresh highlight bài đang phát
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMessage(Message event) {
        // Only playing and paused events are handled, and they repaint the highlight without
        // re-reading the lists.
        if (event.what == MediaPlayer.Event.Playing
                || event.what == MediaPlayer.Event.Paused) {
            playingAdapter.refreshHighlight();
        }
    }

    // ====== Lifecycle ======
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The sheet behaviour is configured on the parent container before super runs, with the peek
        // given the full screen height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(AppUtils.getScreenHeight(getContext()));
        // Dragging is turned off, so the sheet cannot be swiped down.
        behavior.setDraggable(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.H;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // Both buttons go to onClick, which tells them apart by the ids R.id.iv_dimiss and
        // R.id.iv_more.
        binding.dismissButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads controller state on every resume, so changes made to playback while the sheet
        // was paused show up.
        refreshLists();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so events are delivered only while the fragment is
        // attached.
        EventBusUtil.register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_dimiss) {
            dismiss();
        } else if (id == R.id.iv_more) {
            showOverflowMenu(binding.moreButton);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusUtil.unregister(this);
    }

    @Override
    public void setupData() {
        // ===== Playing List =====
        playingAdapter = new PlayingListAdapter(getContext(), playingList, currentIndex, itemClickListener);
        binding.playingList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.playingList.setAdapter(playingAdapter);

        // Cuộn tới vị trí được truyền qua arguments
        int position = getArguments().getInt("pos", -1);
        // -1 means the "pos" argument was absent, so the list stays at its top.
        if (position != -1) {
            binding.playingList.scrollToPosition(position);
        }

        // ===== Recommended List =====
        videoAdapter = new VideoAdapter(getContext(), videoList, true, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel iModel, List<IModel> list) {
                // A play tap and a menu tap on a recommended item both open the song menu rather
                // than playing directly.
                showSongMenu(position, iModel, list);
            }

            @Override
            public void onItemMenuClick(int position, IModel iModel, List<IModel> models) {
                showSongMenu(position, iModel, models);
            }

            // Wraps the single item in a list and opens PlaylistBottomSheetDialog with addOne
            // true. The sheet is shown through the activity's fragment manager and is also passed
            // to playerActivity.attachFragment when the activity is known.
            private void addToPlaylist(IModel data) {
                SyncList<IModel> listModelData = new SyncList<>();
                listModelData.add(data);
                PlaylistBottomSheetDialog addPlaylistBottomSheet =
                        PlaylistBottomSheetDialog.newInstance(listModelData, true);
                addPlaylistBottomSheet.show(requireActivity().getSupportFragmentManager(),
                        "PlaylistBottomSheetDialog");
                // This callback fires from the playlist sheet's button clicks, and it opens the
                // create-new-playlist dialog for the same items.
                addPlaylistBottomSheet.setListener((PlaylistBottomSheetDialog.OnPlaylistDataAdded) (items, iDialog) ->
                        Optional.ofNullable(PlayingListDialogBottomSheetDialog.this.playerActivity)
                                .ifPresent(activity -> activity.attachFragment(
                                        CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, items)))
                );
                Optional.ofNullable(PlayingListDialogBottomSheetDialog.this.playerActivity)
                        .ifPresent(activity -> activity.attachFragment(addPlaylistBottomSheet));
            }

            @SuppressLint("NonConstantResourceId")
            private void showSongMenu(int position, IModel iModel, List<IModel> models) {
                // Shown on the child fragment manager, so the song menu belongs to this sheet.
                TuberSongBottomSheetDialog tuberSongBottomSheetDialog =
                        TuberSongBottomSheetDialog.newInstance(position, iModel, models);
                tuberSongBottomSheetDialog.show(getChildFragmentManager(),
                        "TuberSongBottomSheetDialog");
                tuberSongBottomSheetDialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (id, obj) -> {
                    // R.id.s0 plays the item with the list the adapter passed as its queue, R.id.O
                    // adds it to a playlist, and R.id.P or R.id.Q re-read controller state.
                    if (id == R.id.s0) {
                        BaseFragment.playMediaFile(getActivity(), position, iModel, models);
                    } else if (id == R.id.O) {
                        addToPlaylist(iModel);
                    } else if (id == R.id.P || id == R.id.Q) {
                        refreshLists();
                    }
                });
            }
        });

        // Native ads inside the recommended list are allowed only when the remote config flag
        // permits them.
        videoAdapter.setCanShowNativeAd(RemoteConfigExt.isShowNativeYtb());

        binding.recommendList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recommendList.setAdapter(videoAdapter);
        binding.recommendContainer.setOnClickListener(this::onPanelToggleClicked);
        // The panel always starts collapsed, and animatePanel(false) hides its content and sets
        // the collapsed padding.
        binding.recommendContainer.setSelected(false);
        animatePanel(binding.recommendContainer.isSelected());
        AnimationUtil.rotateArrow(binding.recommendArrow, binding.recommendContainer.isSelected());

        // Load Ad
        NativeAdHelper.loadWithShimmer(
                getActivity(),
                R.layout.z2,
                binding.nativeAdsView.shimmerLayout,
                binding.nativeAdsView.layoutAd,
                false,
                true,
                null,
                getString(R.string.u4));
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater) {
        // Stores the binding in the field the other methods use; it is inflated without a parent
        // because the dialog attaches the root itself.
        return (binding = DialogBottomSheetPlayingListBinding.inflate(inflater, null, false)).getRoot();
    }
}
