/*
 * Shows one tab of search results as a list of media rows, with a native ad block above or beside
 * it depending on the tab type. The caller builds it with newInstance, which shares its list with
 * the fragment. setupRecyclerView then wraps that same list in a VideoAdapter, so updateData and
 * clearData change what the adapter shows in place. Row taps either start playback or open a
 * bottom sheet chosen by the kind of media. Choices in that sheet come back through listeners that
 * play the item or delete it from the list. EventBus progress messages refresh single rows, and
 * onResume compares the ads flag with the value captured when the fragment was built.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentSearchChildBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchChildFragment extends BaseFragment {
    /**
     * Set in onCreateView, so every method that touches views needs the view to have been created
     * first.
     */
    public FragmentSearchChildBinding binding;
    public VideoAdapter adapter;
    public int type;
    /**
     * The adapter reads this same list object, so it must be changed in place (clear/addAll)
     * rather than reassigned once the view exists.
     */
    public List<IModel> items = new SyncList<>();
    /**
     * Captured when the fragment object is constructed, and compared in onResume to notice a
     * change in the app-wide ads setting.
     */
    public final AtomicBoolean lastAdsEnabled = new AtomicBoolean(MyApplication.isAdsEnabled());
    // VideoAdapter reads these for a search-title header row; no search code makes one, so no
    // row's id matches and the rank offset stays 0.
    public static long searchHeaderId = Long.MIN_VALUE;
    public static int searchHeaderOffset = 0;

    public SearchChildFragment() {
    }

    /**
     * The passed list is stored as is, not copied, so the caller and the fragment then hold the
     * same list.
     */
    public static SearchChildFragment newInstance(List<IModel> dataList, int type) {
        SearchChildFragment fragment = new SearchChildFragment();
        fragment.items = dataList;
        fragment.type = type;
        return fragment;
    }

    /**
     * Replaces the contents while keeping the list object the adapter holds; an empty result shows
     * the no-result group.
     */
    public void updateData(List<IModel> data) {
        items.clear();
        items.addAll(data);
        // The adapter is null until setupRecyclerView runs, so an update made before the view
        // exists only fills the list.
        Optional.ofNullable(adapter).ifPresent(BaseAdapter::notifyDataSetChangedAnimated);
        setNoResultVisible(items.size() == 0);
    }


    public final void showMusicMoreDialog(int pos, IModel iModel, List<IModel> list) {
        MoreLMusicBottomSheetDialog moreBottomSheetDialog = MoreLMusicBottomSheetDialog.newInstance(pos, iModel, list);
        moreBottomSheetDialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (id, dialog) -> handleMusicMoreClick(iModel, id, dialog));
        moreBottomSheetDialog.show(
                requireActivity().getSupportFragmentManager(),
                "TuberSongBottomSheetDialog"
        );
    }

    /**
     * Only one menu id acts here, and it plays the item as a one-element queue starting at index
     * 0.
     */
    private void handleMusicMoreClick(IModel iModel, int id, DialogFragment dialog) {
        if (id == R.id.g3) {
            playMediaFile(getActivity(), 0, iModel, Collections.singletonList(iModel));
        }
    }

    public int getType() {
        return type;
    }

    private void handleVideoMoreClick(IModel iModel, int id, DialogFragment dialog) {
        if (id == R.id.j3) {
            playMediaFile(getActivity(), 0, iModel, Collections.singletonList(iModel));
        } else if (id == R.id.delete) {
            // Opens a delete confirmation for the item, and its button result goes to
            // removeDeleted.
            DeleteFileDialogBottomSheet.newInstance(iModel).setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (button, d) -> removeDeleted(iModel, button)).show(
                    requireActivity().getSupportFragmentManager(),
                    "DeleteFileDialogBottomSheet"
            );
        }
    }

    private void removeDeleted(IModel iModel, int button) {
        // Only the delete button of the confirmation removes the row; any other button leaves the
        // list as it is.
        if (button != R.id.btn_delete) return;
        // A copy is needed because updateData clears items before adding the data back, so passing
        // items itself would empty it.
        List<IModel> rest = new ArrayList<>(items);
        rest.remove(iModel);
        updateData(rest);
    }

    /**
     * One id plays just this item; the other plays the whole given list starting at the tapped
     * position.
     */
    private void handleTuberSongMoreClick(int position, IModel iModel, List<IModel> list, int id, DialogFragment dialog) {
        if (id == R.id.g3) {
            playMediaFile(getActivity(), 0, iModel, Collections.singletonList(iModel));
        } else if (id == R.id.L3) {
            playMediaFile(getActivity(), position, iModel, list);
        }
    }

    public final void showVideoMoreDialog(int pos, IModel iModel, List<IModel> list) {
        MoreLVideoBottomSheetDialog moreBottomSheetDialog = MoreLVideoBottomSheetDialog.newInstance(pos, iModel, list);
        moreBottomSheetDialog.show(
                requireActivity().getSupportFragmentManager(),
                "TuberSongBottomSheetDialog"
        );
        // show() commits a fragment transaction that runs later, so the listener set afterwards is
        // already in place before any click can happen.
        moreBottomSheetDialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (id, dialog) -> handleVideoMoreClick(iModel, id, dialog));
    }

    @SuppressLint("NonConstantResourceId")
    public final void showTuberSongMoreDialog(int position, IModel iModel, List<IModel> list) {
        TuberSongBottomSheetDialog moreBottomSheetDialog = TuberSongBottomSheetDialog.newInstance(position, iModel, list);
        // Unlike the other two sheets, this one is hosted by the fragment's child manager, not the
        // activity's.
        moreBottomSheetDialog.show(
                getChildFragmentManager(),
                "TuberSongBottomSheetDialog"
        );
        moreBottomSheetDialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (id, dialog) -> handleTuberSongMoreClick(position, iModel, list, id, dialog));
    }

    public void setLoadingVisible(boolean isShow) {
        // Showing the loader also hides the no-result group, while hiding it leaves that group as
        // it was.
        binding.loadingBinding.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            binding.groupNoResult.getRoot().setVisibility(View.GONE);
        }

    }

    public final void setNoResultVisible(boolean isShow) {
        binding.groupNoResult.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchChildBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * EventBus calls this on the main thread, and only messages whose type passes
     * isLocalOrTopProgress are handled. A matching row is rebound with a payload so only its
     * progress part updates; index -1 means the URL is not in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage updateProgressMessage) {
        if (PathUtilKt.isLocalOrTopProgress(updateProgressMessage.type)) {
            if (adapter != null) {
                int index = PathUtilKt.indexOfUrl(updateProgressMessage.url, adapter.getItems());
                if (index != -1) {
                    adapter.notifyItemChanged(index, "PAYLOAD_CHANGE_PROGRESS");
                }
            }
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onResume() {
        super.onResume();
        // Acts only when the global flag differs from the stored one, then stores the new value.
        // The list refresh and the removal of the ad views happen only when the new value is true.
        if (lastAdsEnabled.get() != MyApplication.isAdsEnabled()) {
            lastAdsEnabled.set(MyApplication.isAdsEnabled());
            if (MyApplication.isAdsEnabled()) {
                Optional.ofNullable(adapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
                binding.nativeAdsBinding.getRootView().removeAllViews();
                binding.nativeAdsBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView(view);
    }

    /**
     * Unlike updateData, this does not touch the no-result group.
     */
    public void clearData() {
        items.clear();
        Optional.ofNullable(adapter).ifPresent(RecyclerView.Adapter::notifyDataSetChanged);
    }

    public final void setupRecyclerView(View view) {
        // The adapter is built on the fragment's own items list, which is the list later changed
        // by updateData and clearData.
        adapter = new VideoAdapter(getContext(), items, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int pos, IModel iModel, List<IModel> list) {
                if (iModel.isTuberModel()) {
                    // Put the clicked item first, followed by the other videos
                    List<IModel> newList = list.stream()
                            .filter(song -> isDifferentVideo(iModel, song))
                            .collect(Collectors.toList());
                    List<IModel> newDataset = new SyncList<IModel>() {{
                        add(iModel);
                        addAll(newList);
                    }};
                    // Sets the search screen's shared busy flag before starting playback of the
                    // reordered queue.
                    SearchFragment.busy.set(true);
                    playMediaFile(getActivity(), 0, iModel, newDataset);
                } else {
                    playMediaFile(getActivity(), pos, iModel, list);
                }
            }

            @Override
            public void onItemMenuClick(int pos, IModel iModel, List<IModel> list) {
                // The checks run in order: a tuber model gets the tuber sheet even if it is also
                // local music, and anything that is neither gets the video sheet.
                if (iModel.isTuberModel()) {
                    showTuberSongMoreDialog(pos, iModel, list);
                } else if (iModel.isLocalMusic()) {
                    showMusicMoreDialog(pos, iModel, list);
                } else {
                    showVideoMoreDialog(pos, iModel, list);
                }

            }

            private boolean isDifferentVideo(IModel iModel, IModel song) {
                return !Objects.equals(song.getVideoUrl(), iModel.getVideoUrl());
            }
        });
        // Type 1 always shows ads, type 0 only when remote config allows, and other types never
        // (the native ad load below). VideoAdapter has no ads switch, so the call setting one was
        // dropped.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.attachRecycler(binding.recyclerView, binding.recyclerView.getLayoutManager());
        adapter.attachRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        if (type == 1 || (RemoteConfigExt.isShowNativeYtb() && type == 0)) {
            NativeAdHelper.loadWithShimmer(getActivity(), R.layout.m5, binding.nativeAdsBinding.shimmerLayout, binding.nativeAdsBinding.layoutAd
                    , true, true, null, getString(R.string.wb));
        } else {
            // When no ad is loaded, the shimmer is stopped and the whole ad container is removed
            // from the layout.
            binding.nativeAdsBinding.shimmerLayout.hideShimmer();
            binding.nativeAdsBinding.getRoot().setVisibility(View.GONE);
        }
    }

}
