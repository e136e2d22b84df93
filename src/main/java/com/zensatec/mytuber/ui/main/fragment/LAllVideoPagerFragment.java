/*
 * Shows the local video container's items as a horizontal, ranked strip, with a per-item menu and
 * a native ad slot that loads as soon as the view is built. It keeps its own container and items2
 * fields, filled by newInstance or, in onCreate, from the shared BMediaHolder video container. A
 * tap on an item registers a playback callback, which also posts a recent-list update, and then
 * opens the premium screen. EventBus messages about removals and local progress are matched to a
 * row by path, and only that row is rebound. onResume hides and empties the ad slot once the user
 * has become premium.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentLAllVideoPagerBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.EventBusMessage;
import com.zensatec.mytuber.message.TypeUpdateProgress;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.local.LVideoAdapter;
import com.zensatec.mytuber.ui.main.cus.view.WrapContentLinearLayoutManager;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;
import com.zensatec.mytuber.util.IAPCallbackSingleton;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LAllVideoPagerFragment extends LocalMediaChildFragment {


    /**
     * Set in onCreateView; onResume and refreshOverlays read it without a null check.
     */
    public FragmentLAllVideoPagerBinding binding;
    public LVideoAdapter videoAdapter;
    public MediaContainer container;
    /**
     * The list behind the adapter; refreshContent reloads it from the container and passes it to
     * the adapter through updateData.
     */
    public List<IModel> items2;
    /**
     * Premium status seen at construction or at the last onResume; onResume compares it with the
     * live status so that it acts only on a change.
     */
    public AtomicBoolean premiumState = new AtomicBoolean(MyApplication.isPremium());

    /**
     * Resets the ad throttle and calls onMediaChanged right away, so a non-premium user gets an ad
     * load as soon as the view is built.
     */
    private void initViews() {
        setupRecyclerView(binding.rvContent);
        lastRefreshTime = 0L;
        onMediaChanged();
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        videoAdapter = new LVideoAdapter(recyclerView.getContext(), items2, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel item, List<IModel> itemList) {
                // Playback starts once the premium screen hands control back
                IAPCallbackSingleton.getInstance().setCallback(() -> {
                    // Posted inside the same callback that starts playback, just before
                    // playMediaFile.
                    EventBus.getDefault().post(new EventBusMessage.EventBusUpdateRecent(0));
                    BaseFragment.playMediaFile(getActivity(), position, item, itemList);
                    return null;
                });


                PremiumActivity.Companion.show(getActivity(), false, RemoteConfigExt.getPercentShowIap());
            }

            @Override
            public void onItemMenuClick(int pos, IModel item, List<IModel> itemList) {
                showMoreBottomSheet(pos, item, itemList);
            }
        }, 0);

        // Enables the adapter's rank option for this strip.
        videoAdapter.setUseRank(true);

        // The HORIZONTAL orientation lays the rows out as a sideways strip.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL));
        recyclerView.setAdapter(videoAdapter);
    }

    /**
     * The fields are set directly, so a system-recreated instance starts with them null and
     * onCreate falls back to the holder's video container. The container passed in must be
     * non-null.
     */
    public static LAllVideoPagerFragment newInstance(MediaContainer mediaContainer) {
        LAllVideoPagerFragment fragment = new LAllVideoPagerFragment();
        fragment.container = mediaContainer;
        fragment.items2 = mediaContainer.getItems();
        return fragment;
    }

    private void showMoreBottomSheet(int pos, IModel iModel, List<IModel> itemList) {
        MoreLVideoBottomSheetDialog moreMusicDialog = MoreLVideoBottomSheetDialog.newInstance(pos, iModel, itemList);
        moreMusicDialog.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
        // The listener is set after show(), yet it is in place before any tap, because show() only
        // commits a fragment transaction that runs later on the main thread.
        moreMusicDialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (which, bottomSheetDialog) -> onMoreMenuAction(iModel, which, bottomSheetDialog));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataRefreshed() {
        // Runs only while a container is present; it redraws every row without reloading items2.
        if (container != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshContent() {
        // With a null container this does nothing; otherwise the MediaContainer overload below
        // reloads items2.
        Optional.ofNullable(container).ifPresent(this::refreshContent);
    }

    @Override
    public void refreshOverlays() {
        // For a null or empty items2, the strip becomes INVISIBLE and the no-data view is shown.
        if (items2 != null && items2.size() > 0) {
            binding.rvContent.setVisibility(View.VISIBLE);
            binding.includeLayout.noDataView.setVisibility(View.INVISIBLE);
        } else {
            binding.includeLayout.noDataView.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.INVISIBLE);
        }
    }

    public final void refreshContent(MediaContainer mediaContainer) {
        items2 = mediaContainer.getItems();
        if (videoAdapter != null) {
            videoAdapter.updateData(items2);
        }
        // Called even when the adapter is not built, so binding must already be set.
        refreshOverlays();
    }

    public final void onMoreMenuAction(IModel item,
                                  int actionId,
                                  DialogFragment bottomSheetDialog) {
        // q7 is ignored on purpose. delete opens a confirmation sheet for the item, edit_playlist
        // opens the playlist dialog, and any other id does nothing.
        if (actionId != R.id.q7) {
            if (actionId == R.id.delete) {
                DeleteFileDialogBottomSheet deleteFileDialogBottomSheet = DeleteFileDialogBottomSheet.newInstance(item);
                deleteFileDialogBottomSheet.show(requireActivity().getSupportFragmentManager(), "DeleteFileDialogBottomSheet");
            } else if (actionId == R.id.edit_playlist) {
                showPlaylistDialog(item);
            }
        }
    }

    public void refreshItemByPath(String path) {
        if (videoAdapter == null) {
            return;
        }
        // The row is found by matching the path against the adapter's current items; -1 means the
        // path is not listed, and nothing is redrawn. The payload reaches onBindViewHolder with
        // the change, so the adapter can tell a progress change from a full rebind.
        int index = PathUtilKt.indexOfUrl(path, videoAdapter.getItems());
        if (index != -1) {
            videoAdapter.notifyItemChanged(index, "PAYLOAD_CHANGE_PROGRESS");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills container when newInstance was not used or the fragment was recreated. items2 is
        // reloaded only when null or empty, so a list given by newInstance is kept.
        if (container == null) {
            container = BMediaHolder.getInstance().getVideoContainer();
        }

        if (container != null) {
            if (items2 == null || items2.isEmpty()) {
                items2 = container.getItems();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = FragmentLAllVideoPagerBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only on a change since the last check. Becoming premium hides the ad slot and
        // removes its child views, while losing premium only records the new state.
        if (premiumState.get() != MyApplication.isPremium()) {
            premiumState.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                binding.nativeAds.getRoot().setVisibility(View.GONE);
                binding.nativeAds.getRoot().removeAllViews();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs binding from onCreateView, and it builds the adapter before starting the
        // ad load.
        initViews();
    }

    @Override
    public void onMediaChanged() {
        // Any exception raised below is swallowed.
        try {
            // Returns when the fragment is detached or before onCreateView, because every later
            // step touches binding.
            if (!isAdded() || binding == null){
                return;
            }
            if (MyApplication.isPremium()){
                binding.nativeAds.shimmerLayout.hideShimmer();
                binding.nativeAds.getRoot().setVisibility(View.GONE);
                return;
            }

            // Do not reload the native ad within 20 seconds of the last load
            if (System.currentTimeMillis() - lastRefreshTime< 20000){
                return;
            }
            // lastRefreshTime moves only on a successful load, so a failed load can be retried on
            // the next call. For example, a load at t=50000 ms blocks reloads until t=70000 ms.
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
            },getString(R.string.K4));
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataRemove(UpdateDataRemove updateDataRemove) {
        // DELETE_ITEM_TOP messages are ignored here. For any other removal, each listed path still
        // among the adapter's items has its row redrawn.
        if (updateDataRemove.type == TypeUpdateProgress.DELETE_ITEM_TOP) {
            return;
        }
        List<String> listPath = updateDataRemove.list;
        for (String path : listPath) {
            refreshItemByPath(path);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage updateProgressMessage) {
        // Messages can arrive before the view is built; without an adapter there is no row to
        // redraw.
        if (videoAdapter == null){
            return;
        }
        // Only local deletions, and the progress types that PathUtilKt classes as local, redraw
        // the row for the message's url.
        if (updateProgressMessage.type == TypeUpdateProgress.DELETE_ITEM_LOCAL || PathUtilKt.isLocalProgress(updateProgressMessage.type)) {
            refreshItemByPath(updateProgressMessage.url);
        }
    }
}
