/*
 * Shows the songs of one playlist in a header and list. The header has the title, a cover from the
 * first song and a song count. Tapping a row plays it, its menu opens a bottom sheet chosen by the
 * model's kind, and there are buttons for in-order and shuffled play. newInstance sets fields
 * only. onViewCreated either calls notifyActivityRefresh when no playlist is given, or builds the
 * views and shows a loading shimmer for two seconds before revealing the list. The play buttons
 * are ignored while the shimmer runs. EventBus messages refresh the cover, the count and per-row
 * progress, and dialog callbacks replace items with the updated list or leave the screen when the
 * list is empty.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.util.GlideUtil;
import com.zensatec.mytuber.common.HTextUtils;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentVideoByArtistBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MoreBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MSongByPlaylistFragment extends BaseFragment {
    public static final String PLAYLIST_DATA_KEY = "key.playlist.data";
    public static final String CONTENT_LIST_KEY = "key.content.list";

    public FragmentVideoByArtistBinding binding;
    public VideoAdapter videoAdapter;
    /**
     * The songs shown on screen. The async load and the dialog callbacks replace it, and
     * updateCover and updateSongCount read it.
     */
    public List<IModel> items;
    public String playlistTitle;
    public BaseAdapter.AdapterType adapterType;
    /**
     * When this is null, onViewCreated builds no views and calls notifyActivityRefresh instead.
     */
    public BMediaHolder.PlaylistData playlistData;

    /**
     * Premium state captured at construction; onResume updates it so the ad removal runs once for
     * each change to premium.
     */
    public final AtomicBoolean lastPremiumState = new AtomicBoolean(MyApplication.isPremium());


    /**
     * Builds a Material Design 2 style fast scroller bound to the given RecyclerView.
     */
    private FastScroller createFastScroller(@NonNull RecyclerView recyclerView) {
       return  new FastScrollerBuilder(recyclerView)
                .useMd2Style()
                .build();
    }
    private void setupSongList(RecyclerView contentRecycleView) {
        (videoAdapter = new VideoAdapter(getContext(), items, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel item, List<IModel> iModelList) {
                playMediaFile(getActivity(), position, item, iModelList);
            }

            @Override
            public void onItemMenuClick(int position, IModel item, List<IModel> iModelList) {
                // Checked in order: Tuber models first, then local music, then local video. A
                // model matching none of them gets no menu.
                if (item.isTuberModel()) {
                    MSongByPlaylistFragment.this.showTuberSongDialog(item, playlistData);
                } else if (item.isLocalMusic()) {
                    MSongByPlaylistFragment.this.showMusicMoreDialog(position, item, iModelList);
                } else if (item.isLocalVideo()) {
                    MSongByPlaylistFragment.this.showVideoMoreDialog(position, item, iModelList);
                }

            }
        })).setCanShowNativeAd(RemoteConfigExt.isShowNativeYtb());

        // The layout manager is set before attachRecycler, which receives it through
        // getLayoutManager().
        contentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter.attachRecycler(contentRecycleView, contentRecycleView.getLayoutManager());
        videoAdapter.attachRecyclerView(contentRecycleView);
        contentRecycleView.setAdapter(videoAdapter);
    }
    private void setupViews() {
        // Relies on playlistData being non-null, which onViewCreated checks. An empty title leaves
        // both text views as they are in the layout.
        playlistTitle = playlistData.getName();
        if (!TextUtils.isEmpty(playlistTitle)) {
            binding.artistName.setText(playlistTitle);
            binding.artistName2.setText(playlistTitle);
        }
        updateCover();
        binding.ivAddPlaylist.setVisibility(View.GONE);
        // The back icon goes to onPlayAllClick, which leaves the screen. btnPlayAll goes to
        // onPlayClick, which plays in order, and btnPlayShuffle goes to onOptionsButtonClick,
        // which plays in random order.
        binding.ivBack.setOnClickListener(this::onPlayAllClick);
        binding.btnPlayAll.setOnClickListener(this::onPlayClick);
        binding.btnPlayShuffle.setOnClickListener(this::onOptionsButtonClick);
        setupSongList(binding.contentRecyclerView);
    }

    private void onPlayAllClick(View view) {
        // Leaves the screen through the activity's back handling, and only while attached.
        Optional.ofNullable(getActivity())
                .ifPresent(FragmentActivity::onBackPressed);
    }

    private void playAllSongs() {
        playContentInOrder(items);
    }


    private void onPlayClick(View view) {
        // Ignored while the shimmer is running, which covers the first two seconds after the view
        // is created.
        runIfNotLoading(() -> playAllSongs());
    }

    private void onOptionsButtonClick(View view) {
        runIfNotLoading(() -> playRandomList());
    }

    // Keeps the loading shimmer on screen for a moment before the list is shown
    private List<IModel> loadItemsDelayed() throws Exception {
        TimeUnit.MILLISECONDS.sleep(2000);
        return items;
    }

    private void loadItemsAsync() {
        // INVISIBLE rather than GONE, so the list keeps its space while the shimmer covers it.
        binding.contentRecyclerView.setVisibility(View.INVISIBLE);
        binding.includeShimmer.shimmerLayout.setVisibility(View.VISIBLE);
        binding.includeShimmer.shimmerLayout.showShimmer(true);

        // getAsyncTask().execute runs loadItemsDelayed and reports its result to this callback.
        getAsyncTask().execute(this::loadItemsDelayed, new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> result) {
                // After the two-second wait the fragment may already be detached; in that case
                // nothing is touched.
                if (isAdded()) {
                    // This is a reference comparison. loadItemsDelayed returns the field itself,
                    // so the adapter is reset only if items was replaced after that read.
                    if (items != result) {
                        items = result;
                        videoAdapter.updateData(result);
                        updateCover();
                    }
                    binding.contentRecyclerView.setVisibility(View.VISIBLE);
                    binding.includeShimmer.shimmerLayout.setVisibility(View.GONE);
                    // Stopping the shimmer makes isShimmerStarted() false, and from then on
                    // runIfNotLoading lets the play buttons work.
                    binding.includeShimmer.shimmerLayout.stopShimmer();

                    // The count and the no-file label are set only here and on playlist events, so
                    // before the first load they keep their layout state.
                    updateSongCount();
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    public static MSongByPlaylistFragment newInstance(BMediaHolder.PlaylistData playlistData, List<IModel> iModelList, BaseAdapter.AdapterType adapterType) {
        // No arguments Bundle is set; items, adapterType and playlistData exist only in these
        // fields.
        MSongByPlaylistFragment fragment = new MSongByPlaylistFragment();
        fragment.items = iModelList;
        fragment.adapterType = adapterType;
        fragment.playlistData = playlistData;
        return fragment;
    }

    private void showMusicMoreDialog(int position, IModel model, List<IModel> iModelList) {
        MoreLMusicBottomSheetDialog dialog = MoreLMusicBottomSheetDialog.newInstanceWithPlaylist(position, model, adapterType, playlistData, iModelList);
        dialog.setListener(new MoreBottomSheetDialog.OnMoreBottomSheetListener() {
            @Override
            public void onButtonClick(int id, DialogFragment dialogFragment) {

            }

            @Override
            public void onPlaylistUpdated(List<IModel> arrayList) {
                // A non-empty list replaces items and the adapter data. A null or empty list means
                // the playlist is now empty, so the screen goes back. The same rule applies in the
                // other two dialog listeners below.
                if (arrayList != null && arrayList.size() != 0) {
                    items = arrayList;
                    if (videoAdapter != null) {
                        videoAdapter.updateData(arrayList);
                    }
                    return;
                }
                requireActivity().onBackPressed();
            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), "MoreLMusicBottomSheetDialog");
    }

    private void updateSongCount() {
        if (items != null && !items.isEmpty()) {
            binding.noFile.setVisibility(View.GONE);
        } else {
            binding.noFile.setVisibility(View.VISIBLE);
        }
        // A null list is counted as 0 items.
        binding.songNumber.setText(HTextUtils.formatItemCount(getContext(), items == null ? 0 : items.size()));
    }

    public final void updateCover() {
        // The cover comes from the first song; for example, a three-song list shows the thumbnail
        // of items.get(0), and an empty or null list shows ic_default_cover.
        if (items != null && items.size() > 0) {
            IModel contentModel = items.get(0);
            contentModel.getVideoUrl();
            GlideUtil.loadThumbnail(requireContext(), contentModel, binding.ivCover);
        } else {
            binding.ivCover.setImageResource(R.drawable.ic_default_cover);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangePlaylist(EventBusMessage.EventBusPlaylist eventBusPlaylist) {
        // Playlist events can arrive while the fragment is detached, and those events are ignored.
        if (isAdded()) {
            updateCover();
            updateSongCount();
        }
    }

    public final void playRandomList() {
        // Shuffled play is delegated to BaseFragment.playRandomContent with the current items.
        playRandomContent(items);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaContainer = BMediaHolder.getInstance().getMediaContainer();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager adds rootView to the
        // container.
        binding = FragmentVideoByArtistBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lastPremiumState.get() != MyApplication.isPremium()) {
            lastPremiumState.set(MyApplication.isPremium());
            // Only a change to premium acts: the rows are rebound and the native ad container is
            // emptied and hidden.
            if (MyApplication.isPremium()) {
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
                binding.nativeAds.rootView.removeAllViews();
                binding.nativeAds.rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (playlistData == null) {
            notifyActivityRefresh();
        } else {
            // setupViews creates videoAdapter, which must happen first because the load callback
            // calls videoAdapter.updateData.
            setupViews();
            loadItemsAsync();
            NativeAdHelper.loadWithShimmer(getActivity(), R.layout.native_ad_scale_height,   binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, null, getString(R.string.native_ad_placement));
        }
    }

    public void runIfNotLoading(Runnable runnable) {
        // The shimmer's running state serves as the loading flag for both play buttons.
        if (!binding.includeShimmer.shimmerLayout.isShimmerStarted()) {
            runnable.run();
        }
    }

    public final void showVideoMoreDialog(int position, IModel model, List<IModel> iModelList) {
        MoreLVideoBottomSheetDialog moreLVideoBottomSheetDialog = MoreLVideoBottomSheetDialog.newInstanceWithPlaylist(position, model, iModelList, adapterType, playlistData);
        // Shown under the tag "TuberSongBottomSheetDialog", the same tag the Tuber song sheet
        // uses.
        moreLVideoBottomSheetDialog.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
        moreLVideoBottomSheetDialog.setListener(new MoreBottomSheetDialog.OnMoreBottomSheetListener() {
            @Override
            @SuppressLint({"NonConstantResourceId"})
            public void onButtonClick(int i, DialogFragment dialogFragment) {
                // Rename does nothing on this screen. Delete opens a DeleteFileDialogBottomSheet
                // for the model.
                if (i != R.id.action_rename) {
                    // Delete opens a DeleteFileDialogBottomSheet built for the tapped model, and
                    // edit_playlist opens the playlist dialog for it.
                    if (i == R.id.delete) {
                        DeleteFileDialogBottomSheet deleteFileDialogBottomSheet = DeleteFileDialogBottomSheet.newInstance(model);
                        deleteFileDialogBottomSheet.show(MSongByPlaylistFragment.this.requireActivity().getSupportFragmentManager(), "DeleteFileDialogBottomSheet");
                    } else if (i == R.id.edit_playlist) {
                        MSongByPlaylistFragment.this.showPlaylistDialog(model);
                    }
                }
            }

            @Override
            public void onPlaylistUpdated(List<IModel> arrayList) {
                if (arrayList != null && arrayList.size() != 0) {
                    items = arrayList;
                    if (videoAdapter != null) {

                        videoAdapter.updateData(arrayList);
                    }
                    return;
                }
                requireActivity().onBackPressed();
            }
        });
    }






    public final void showTuberSongDialog(IModel model ,BMediaHolder.PlaylistData playlistData) {
        TuberSongBottomSheetDialog tuberSongBottomSheetDialog = TuberSongBottomSheetDialog.newInstanceForPlaylist(model, adapterType, playlistData);
        // Uses the child fragment manager, whereas the other sheets on this screen use the
        // activity's manager.
        tuberSongBottomSheetDialog.show(getChildFragmentManager(), "TuberSongBottomSheetDialog");
        tuberSongBottomSheetDialog.setListener(new MoreBottomSheetDialog.OnMoreBottomSheetListener() {

            @Override
            public void onButtonClick(int i, DialogFragment dialogFragment) {

            }

            @Override
            public void onPlaylistUpdated(List<IModel> arrayList) {
                if (arrayList != null && arrayList.size() != 0) {
                    items = arrayList;
                    if (videoAdapter != null) {
                        videoAdapter.updateData(arrayList);
                    }
                    return;
                }
                requireActivity().onBackPressed();
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage updateProgressMessage) {
        // Progress events can arrive before setupSongList has created the adapter; those events
        // are dropped.
        if (videoAdapter == null) {
            return;
        }
        if (PathUtilKt.isLocalOrTopProgress(updateProgressMessage.type)) {
            // indexOfUrl returns -1 when the URL is not in the adapter's items, and in that case
            // no row changes.
            int index = PathUtilKt.indexOfUrl(updateProgressMessage.url, videoAdapter.getItems());
            if (index != -1) {
                // Passing a payload to notifyItemChanged hands the string to the adapter's partial
                // bind for that one row, instead of a full rebind.
                videoAdapter.notifyItemChanged(index, "PAYLOAD_CHANGE_PROGRESS");
            }
        }
    }
}
