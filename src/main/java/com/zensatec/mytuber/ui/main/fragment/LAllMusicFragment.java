/*
 * Shows every item of the local audio container as a vertical list, with a shuffle button, a sort
 * dialog, a per-item menu and a throttled native ad slot. The container and its items come from
 * newInstance or, when missing, from the shared BMediaHolder audio container in onCreate.
 * onViewCreated then wires the clicks and builds the adapter. A tap on an item first registers a
 * playback callback and then opens the premium screen, so playback runs through that callback.
 * Refreshes either reload items from the container into the adapter (refreshContent) or only
 * redraw and hide the ad (onDataRefreshed).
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

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.task.SortTask;
import com.alroren.core.utils.FirebaseHelper;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentLallmusicBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.ui.main.adapter.AudioAdapter;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.dialog.MoreLMusicBottomSheetDialog;
import com.zensatec.mytuber.ui.main.dialog.SortDialogFragment;
import com.zensatec.mytuber.util.IAPCallbackSingleton;

import java.util.List;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

public class LAllMusicFragment extends LocalMediaChildFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; refreshOverlays reads it without a null check, so it may only run once
     * the view exists, while onMediaChanged checks for null first.
     */
    public FragmentLallmusicBinding binding;
    /**
     * Null until onViewCreated; refreshContent and onDataRefreshed check for that before using it.
     */
    public AudioAdapter audioAdapter;

    private FastScroller createFastScroller(@NonNull RecyclerView recyclerView) {
        return new FastScrollerBuilder(recyclerView).useMd2Style().build();
    }

    private void setupAdapter(RecyclerView contentRecycleView) {
        // The adapter gets the fragment's current items and the container; its listener routes
        // menu taps to the bottom sheet and play taps through the premium screen.
        audioAdapter = new AudioAdapter(getContext(), items, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemMenuClick(int pos, IModel iModel, List<IModel> iModelList) {
                showMoreBottomSheet(pos, iModel, iModelList);
            }

            @Override
            public void onItemPlay(int position, IModel iModel, List<IModel> iModelList) {
                // Playback starts once the premium screen hands control back
                IAPCallbackSingleton.getInstance().setCallback(() -> {
                    // The lambda captures the position, item and list at tap time, so a later sort
                    // or refresh does not change what this tap plays.
                    BaseFragment.playMediaFile(getActivity(), position, iModel, iModelList);
                    return null;
                });

                PremiumActivity.Companion.show(getActivity(), false, RemoteConfigExt.getPercentShowIap());
            }
        }, mediaContainer);

        // The layout manager is set first so that getLayoutManager() gives attachRecycler a
        // non-null manager.
        contentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        audioAdapter.attachRecyclerView(contentRecycleView);
        audioAdapter.attachRecycler(contentRecycleView, contentRecycleView.getLayoutManager());

        contentRecycleView.setAdapter(audioAdapter);
    }

    private void setupClickListeners() {
        binding.ivSort.setOnClickListener(this);
        binding.btnPlayShuffle.setOnClickListener(this::onActionButtonClick);
        // Resetting to 0 lets the next onMediaChanged call pass the 20-second check, so the first
        // ad load after the view is built is not throttled.
        lastRefreshTime = 0L;
    }

    private void onActionButtonClick(View v) {
        // Uses the fragment's items, which sortMusic does not reorder, rather than the adapter's
        // sorted copy.
        playRandomContent(items);
    }

    /**
     * The fields are set directly rather than through arguments, so a system-recreated instance
     * starts with them null and onCreate falls back to the holder's audio container. The container
     * must be non-null here, because getItems() is called on it.
     */
    public static LAllMusicFragment newInstance(MediaContainer mediaContainer) {
        LAllMusicFragment fragment = new LAllMusicFragment();
        fragment.mediaContainer = mediaContainer;
        fragment.items = mediaContainer.getItems();
        return fragment;
    }

    private void showMoreBottomSheet(int pos, IModel iModel, List<IModel> iModels) {
        MoreLMusicBottomSheetDialog moreMusicDialog = MoreLMusicBottomSheetDialog.newInstance(pos, iModel, iModels);
        // which is the id of the tapped button in the sheet; the tapped item is captured here and
        // passed along with it.
        moreMusicDialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (which, bottomSheetDialog) -> {
            onMoreMenuAction(iModel,which,bottomSheetDialog);
        });
        moreMusicDialog.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
    }

    @Override
    public void refreshContent() {
        // A null container only logs a container_null analytics event and leaves the items, the
        // adapter and the overlays as they were.
        final MediaContainer finalMediaContainer = mediaContainer;
        if (finalMediaContainer != null) {
            items = finalMediaContainer.getItems();
            if (audioAdapter != null) {
                audioAdapter.updateItems(items);
            }
            // Runs even when the adapter is not built yet, so it relies on binding already being
            // set.
            refreshOverlays();
        } else {
            FirebaseHelper.logEvent("container_null");
        }
    }

    @Override
    public void refreshOverlays() {
        // For a null or empty list, the recycler and the shuffle menu become INVISIBLE (they stay
        // laid out) and the no-data view is shown.
        if (items != null && items.size() > 0) {
            binding.contentRecyclerView.setVisibility(View.VISIBLE);
            binding.includeLayout.noDataView.setVisibility(View.INVISIBLE);
            binding.menuShuffle.setVisibility(View.VISIBLE);
        } else {
            binding.contentRecyclerView.setVisibility(View.INVISIBLE);
            binding.includeLayout.noDataView.setVisibility(View.VISIBLE);
            binding.menuShuffle.setVisibility(View.INVISIBLE);
        }
    }

    public final void sortMusic(SortTask.SortBy sortBy, DialogFragment dialogFragment) {
        // SortTask gets the fragment's items and runs through asyncTask. On success, only the
        // adapter receives the sorted list and is fully redrawn, while items keeps its old order,
        // and a later refreshContent replaces the sorted view with the container's order. On
        // failure the current order stays on screen. The dialogFragment argument is not used.
        asyncTask.execute(new SortTask(items, sortBy), new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> data) {
                audioAdapter.setItems(data);
                audioAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    public final void onMoreMenuAction(IModel item,
                                  int actionId,
                                  DialogFragment bottomSheetDialog) {
        // Only add-to-playlist is handled; any other action id from the sheet does nothing here.
        if (actionId == R.id.btn_add_playlist_local) {
            showPlaylistDialog(item);
        }
    }

    @Override
    public void onClick(View v) {
        // The sort dialog opens only for a view whose id is R.id.B4; the listener set on ivSort in
        // setupClickListeners arrives here.
        if (v.getId() == R.id.B4) {
            SortDialogFragment sortTuberSongDialogFragment = SortDialogFragment.newInstance("core.bmedia.PREF_KEY_AUDIO_SORTBY");
            sortTuberSongDialogFragment.setListener((SortDialogFragment.IOnSortApply) (sortBy, dialogFragment) -> {
                sortMusic(sortBy, dialogFragment);
            });
            sortTuberSongDialogFragment.show(requireActivity().getSupportFragmentManager(), "SortDialogFragment");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers a fresh instance built without newInstance and one recreated by the system, whose
        // directly set fields are lost. Items are reloaded only when null or empty, so a list
        // handed over by newInstance is kept.
        if (mediaContainer == null) {
            mediaContainer = BMediaHolder.getInstance().getAudioContainer();
        }
        if (mediaContainer != null) {
            if (items == null || items.isEmpty()) {
                items = mediaContainer.getItems();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent and not attached; the fragment manager attaches the returned
        // root.
        binding = FragmentLallmusicBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setup steps read binding, which onCreateView has just set.
        setupClickListeners();
        setupAdapter(binding.contentRecyclerView);
    }

    @Override
    public void onMediaChanged() {
        // Any exception raised below is swallowed, leaving the ad slot as it was.
        try {
            // Returns when the fragment is detached or before the view exists, because every later
            // step touches binding.
            if (!isAdded() || binding == null){
                return;
            }
            // For premium users the slot is hidden and nothing is loaded.
            if (MyApplication.isPremium()){
                binding.nativeAds.shimmerLayout.hideShimmer();
                binding.nativeAds.getRoot().setVisibility(View.GONE);
                return;
            }

            // Do not reload the native ad within 20 seconds of the last load
            if (System.currentTimeMillis() - lastRefreshTime< 20000){
                return;
            }
            // lastRefreshTime moves only when an ad actually loads, so after an error the next
            // call tries again at once. For example, after a load at t=100000 ms, a call at 115000
            // gives 15000 < 20000 and returns, while a call at 121000 loads again.
            NativeAdHelper.loadWithShimmer(getActivity(),  R.layout.z2, binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, new NativeAdHelper.OnNativeAdListener() {
                @Override
                public void onNativeAdLoaded() {
                    lastRefreshTime = System.currentTimeMillis();
                }

                @Override
                public void onNativeAdError(int errorCode) {

                }

                @Override
                public void onNativeAdClosed() {

                }
            },getString(R.string.I4));
        } catch (Exception e) {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataRefreshed() {
        // The ad slot is hidden only while the fragment is attached. All rows are then redrawn
        // without reloading items from the container.
        if (isAdded()) {
            binding.nativeAds.getRoot().setVisibility(View.GONE);
        }
        if (audioAdapter != null) {
            audioAdapter.notifyDataSetChanged();
        }
    }
}
