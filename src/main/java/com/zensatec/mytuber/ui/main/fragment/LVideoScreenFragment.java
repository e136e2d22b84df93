/*
 * Shows the local video tab: a tabbed pager of child pages, a horizontal strip of recent videos, a
 * permission panel and a native ad, all driven by the shared video container from BMediaHolder.
 * onCreate fills contentList and recentList from that container when the factory left them empty,
 * and onViewCreated builds the views and then observes the activity-scoped UpdateTabVM flags.
 * Getting access runs through GoSettingDialog: it either opens app settings, which sets
 * reloadPending, or requests media permissions through RxPermissions. Both paths end in
 * checkPermissionAndScan, which rescans through FileUtils; onModelScanned then refreshes the child
 * pages and hides the loading view. EventBus progress and removal messages reload or rebind the
 * recent strip.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dallavan.core.BUtils;
import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentLvideoBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.TypeUpdateProgress;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.model.StopMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.LVideoPagerAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.DeleteRecentDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.GoSettingDialog;
import com.zensatec.mytuber.ui.main.dialog.MoreLVideoBottomSheetDialog;
import com.zensatec.mytuber.ui.main.viewmodel.UpdateTabVM;
import com.zensatec.mytuber.util.FileUtils;
import com.zensatec.mytuber.util.IAPCallbackSingleton;
import com.zensatec.mytuber.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LVideoScreenFragment extends LocalMediaFragment {

    /**
     * Set to true when the user is sent to app settings. checkPermissionAndScan clears it once
     * access is found; otherwise onStop clears it and marks the container for RELOAD.
     * compareAndSet makes sure only one of these acts on a given true value.
     */
    public AtomicBoolean reloadPending = new AtomicBoolean(false);
    public UpdateTabVM viewModel;
    public FragmentLvideoBinding binding;
    public LVideoPagerAdapter pagerAdapter;
    public VideoAdapter videoAdapter;
    public List<String> paths;
    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires. Any result, including a cancel, leads to
     * checkPermissionAndScan, because the user may have changed access in settings whatever the
     * result code.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> checkPermissionAndScan()
            );

    public static void requestVideoPermission(WHomeActivity activity) {
        launchVideoPermission(activity);
    }

    /**
     * The host must be a WHomeActivity, since the request goes through its typed permission method
     * with the VIDEO type.
     */
    public static void launchVideoPermission(@NonNull WHomeActivity activity) {
        activity.requestTypedPermission(null, BaseActivity.TypePermission.VIDEO);
    }

    /**
     * The lists are stored as plain fields, not in the arguments bundle. When they are null or
     * empty, onCreate refills them from the shared video container.
     */
    public static Fragment newInstance(Bundle argument, List<IModel> video, List<IModel> recentList) {
        LVideoScreenFragment fragment = new LVideoScreenFragment();
        fragment.setArguments(argument);
        fragment.contentList = video;
        fragment.recentList = recentList;
        return fragment;
    }


    /**
     * Both LiveData come from the activity-scoped UpdateTabVM and are observed with the fragment's
     * view lifecycle as owner.
     */
    private void observeViewModel() {
        // Quan sát khi cần reload toàn bộ fragment
        viewModel.getUpdateAvailable().observe(
                getViewLifecycleOwner(),
                this::onReloadFlagChanged
        );

        // Same pattern as the reload flag, but this one only refreshes the loading indicator.
        viewModel.getUpdateInProgress().observe(
                getViewLifecycleOwner(),
                this::onVisibilityFlagChanged
        );
    }
    /**
     * The premium flag as it was last seen. It is set at construction and compared and replaced in
     * onResume.
     */
    public AtomicBoolean cachedState = new AtomicBoolean(MyApplication.isPremium());

    /**
     * Treats the LiveData as a one-shot signal: after handling it, the value is reset to FALSE,
     * and that change reaches this observer again and does nothing. The value is unboxed, so it
     * must not be null.
     */
    public final void onReloadFlagChanged(Boolean shouldReload) {
        if (shouldReload) {
            refreshContent();
            viewModel.getUpdateAvailable().setValue(Boolean.FALSE);
        }
    }

    public final void onVisibilityFlagChanged(Boolean visible) {
        if (visible) {
            updateProgressVisibility();
            viewModel.getUpdateInProgress().setValue(Boolean.FALSE);
        }
    }

    /**
     * On each page selection the adapter reloads that page, so a tab shows fresh data when it is
     * reached. The page limit of 1 keeps one neighbour on each side alive.
     */
    private void setupViewPager() {
        pagerAdapter = new LVideoPagerAdapter(this, mediaContainer);
        binding.viewpagerContent.setAdapter(pagerAdapter);
        binding.viewpagerContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null) {
                    pagerAdapter.reloadPage(position);
                }
            }
        });

        new TabLayoutMediator(
                binding.menuTablayout,
                binding.viewpagerContent,
                this::setTabTitle
        ).attach();
        binding.viewpagerContent.setOffscreenPageLimit(1);
    }

    public final void setTabTitle(TabLayout.Tab tab, int position) {
        // Titles are looked up by pager position, so titleResIds must have at least as many
        // entries as the adapter has pages.
        int titleResId = LVideoPagerAdapter.titleResIds[position];
        tab.setText(getString(titleResId));
    }

    @SuppressLint("CheckResult")
    private void setupClickListeners() {
        // The allow button asks the host activity for video permission, the delete button asks
        // before clearing recents, and the add button opens the settings or permission dialog.
        binding.tvAllow.setOnClickListener(
                this::onScanClick
        );
        binding.btnDelete.setOnClickListener(
                this::showDeleteRecentDialog
        );
        binding.btnAddVideo.setOnClickListener(
                this::showGoSettingDialog
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is the process-wide video container. onResume fetches it again if it is
        // null.
        mediaContainer = BMediaHolder.getInstance().getVideoContainer();
        paths = mediaContainer.getFolders();
        viewModel = new ViewModelProvider(requireActivity()).get(UpdateTabVM.class);
        // Fallback when the factory passed nothing usable. For example, an empty list from
        // newInstance is replaced by the container's items, and if those are null an empty list is
        // used so the adapters never get null.
        if (contentList == null || contentList.isEmpty()) {
            contentList = mediaContainer.getItems();
            if (contentList == null) {
                contentList = new ArrayList<>();
            }
        }
        // The recent list falls back to the container's cached items in the same way, to an empty
        // list at worst.
        if(mediaContainer != null && (recentList == null || recentList.isEmpty())) {
            recentList = mediaContainer.getCachedItems();
            if (recentList == null) {
                recentList = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because almost every later method changes views through
        // it.
        binding = FragmentLvideoBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mediaContainer == null) {
            mediaContainer = BMediaHolder.getInstance().getVideoContainer();
        }
        boolean isPremium = MyApplication.isPremium();
        // getAndSet returns the old value and stores the new one in one step. For example, if the
        // old value is false and the user is now premium, they differ: the ad is hidden, the pages
        // refresh and true is stored, so the next resume does nothing.
        if (cachedState.getAndSet(isPremium) != isPremium) {
            // Premium state changed since it was last seen: the native ad follows it and the pages
            // are refreshed
            binding.nativeAds.getRoot().setVisibility(isPremium ? View.GONE : View.VISIBLE);
            if (pagerAdapter != null) {
                pagerAdapter.refreshAll();
            }
        }
        // Posted to the main looper so the button state is computed after the current resume work.
        postPermissionButtonUpdate(Boolean.TRUE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // If the user went to settings and the fragment stops while the flag is still set, the
        // container is marked RELOAD once. The flag is cleared at the same time so a later stop
        // does not mark it again.
        if (reloadPending.compareAndSet(true, false)) {
            BMediaHolder.getInstance().getVideoContainer().setState(MediaContainer.ContainerState.RELOAD);
        }
    }

    public final void checkPermissionAndScan() {
        // Nothing happens without media permission. The pending reload is dropped because the scan
        // below replaces it, and a detached fragment with no activity is skipped by the Optional.
        if (PermissionUtils.hasMediaPermission(getContext())) {
            reloadPending.compareAndSet(true, false);
            Optional.ofNullable((WHomeActivity) getActivity())
                    .ifPresent(this::scanMediaFiles);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: setupRecentList creates videoAdapter before refreshList notifies it,
        // and the ViewModel is observed last so its callbacks only touch views that already exist.
        super.onViewCreated(view, savedInstanceState);
        setupClickListeners();
        updateNativeAd();
        setupViewPager();
        setupRecentList(binding.recentRecyclerView);
        refreshList();
        observeViewModel();
    }

    @SuppressLint("NonConstantResourceId")
    public final void showMoreDialog(
            int position,
            @NonNull IModel item,
            @NonNull List<IModel> list,
            BaseAdapter.AdapterType type
    ) {
        // The listener is attached after show. Each dialog button is forwarded with the item and
        // adapter type captured here.
        MoreLVideoBottomSheetDialog dialog = MoreLVideoBottomSheetDialog.newInstanceWithType(
                position,
                item,
                list,
                type
        );
        dialog.show(requireActivity().getSupportFragmentManager(), "TuberSongBottomSheetDialog");
        dialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (buttonId, dialogFragment) ->
                onMoreMenuItemClick(item, type, buttonId, dialogFragment)
        );
    }

    public final void updatePermissionButton(Boolean status) {
        Context context = getContext();

        // The add button can only appear on API 34 and above while READ_MEDIA_VIDEO is not
        // granted, and a null context counts as not granted. In that case status picks VISIBLE or
        // GONE; in every other case it is GONE, for example on API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                (context == null || !BUtils.hasPermission(context, "android.permission.READ_MEDIA_VIDEO"))) {
            if (status) {
                binding.btnAddVideo.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddVideo.setVisibility(View.GONE);
            }
        } else {
            binding.btnAddVideo.setVisibility(View.GONE);
        }
    }


    public final Unit requestMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                BVideoPlayerControlActivity.isInPipMode("requestPermission")) {
            WToast.showToastText(getContext(), getString(R.string.msg_grant_permission));
        }
        // requestEach emits one Permission per requested permission, and onPermissionGranted runs
        // for each whether or not it was granted. checkPermissionAndScan checks access again, so a
        // denial leads to no scan. The null return satisfies the Kotlin Unit callback type.
        new RxPermissions(this)
                .requestEach(PermissionUtils.getMediaPermissions())
                .subscribe(
                this::onPermissionGranted,
                        LVideoScreenFragment::ignoreRxError
                );
        return null;
    }

    public final void showGoSettingDialog(View v) {
        GoSettingDialog.newInstance(
                this::openAppSettings,
                this::requestMediaPermission
        ).show(getParentFragmentManager(), "GoSettingDialog");
    }

    public final Unit openAppSettings() {
        // The flag is set after the settings screen is launched, so a stop before the result
        // arrives still leads to a container reload.
        BUtils.openAppSettings(getContext(), settingsLauncher);
        reloadPending.set(true);
        return null;
    }

    @Override
    public void onMediaChanged() {
        // This can run before the view exists or after the fragment is detached; both are skipped.
        // Only the visible page is rebound, and any exception from that is swallowed.
        if (!isAdded() || pagerAdapter == null || binding == null) return;
        try {
            int pos = binding.viewpagerContent.getCurrentItem();
            pagerAdapter.notifyItemChanged(pos);
        } catch (Exception ignored) {}
    }

    public final void onScanClick(View view) {
        Optional.ofNullable((WHomeActivity) getActivity())
                .ifPresent(LVideoScreenFragment::requestVideoPermission);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage business) {
        if(videoAdapter == null) {
            return;
        }
        int indexRecent = PathUtilKt.indexOfUrl(business.url, recentList);
        if (PathUtilKt.isLocalProgress(business.type) && indexRecent != -1) {
            videoAdapter.notifyItemChanged(indexRecent, "PAYLOAD_CHANGE_PROGRESS");
        } else if (business.type == TypeUpdateProgress.DELETE_ITEM_LOCAL) {
            reloadRecentList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataRemove(@NonNull UpdateDataRemove business) {
        // Removals of type DELETE_ITEM_TOP are ignored; every other removal reloads the recent
        // strip.
        if(business.type == TypeUpdateProgress.DELETE_ITEM_TOP) return;
        reloadRecentList();
    }

    public final void reloadRecentList() {
        // Reads the container's cached items again and redraws the strip.
        recentList = mediaContainer.getCachedItems();
        refreshList();
    }

    @Override
    public void onRecentAdapterUpdate() {
        // Refreshes only while the inherited attached flag is set.
        if(attached.get())
            refreshList();
    }

    public static void ignoreError(Throwable ex) {
    }

    /**
     * Passed as the RxJava error consumer so a failed permission request is dropped instead of
     * reaching RxJava's default error handler.
     */
    public static void ignoreRxError(Throwable ex) throws Throwable {
    }

    @Override
    public void refreshContent() {
        updateProgressVisibility();
        refreshChildFragments();
    }

    public void refreshChildFragments() {
        // Only LocalMediaChildFragment children are refreshed; after that the recent strip is
        // redrawn as well.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof LocalMediaChildFragment) {
                ((LocalMediaChildFragment) fragment).refreshContent();
            }
        }
        refreshList();
    }

    /**
     * Scan callback. If the scanned model's file can no longer be read, its playback is stopped.
     * Any exception from that check is swallowed so the button, child pages and loading view below
     * still update.
     */
    public final Unit onModelScanned(WHomeActivity activity, IModel model) {
        try{
            if (model != null && !TextUtils.isEmpty(model.getPath())) {
                File file = new File(model.getPath());
                if (!file.canRead()) {
                    PlaybackController.getInstance().stop(
                            activity,
                            model,
                            StopMessage.createSecondMessage()
                    );
                }
            }
        } catch (Exception ex) {

        }
        postPermissionButtonUpdate(Boolean.TRUE);
        refreshChildFragments();
        binding.viewLoading.setVisibility(View.GONE);
        return null;
    }

    public final void scanMediaFiles(@NonNull WHomeActivity activity) {
        // The loading view stays visible until onModelScanned hides it.
        binding.viewLoading.setVisibility(View.VISIBLE);
        FileUtils
                .Companion
                .reloadVideoData(
                        model -> onModelScanned(activity, model)
                );
    }

    @Override
    public void refreshOverlays() {
        updateNativeAd();
        updateProgressVisibility();
    }

    @Override
    public void refreshAds() {
        updateNativeAd();
    }

    public final void onPermissionGranted(Permission permission) throws Throwable {
        checkPermissionAndScan();
    }

    public final void onSettingsResult(ActivityResult result) {
        checkPermissionAndScan();
    }

    public final void onMoreMenuItemClick(
            IModel item,
            BaseAdapter.AdapterType type,
            int buttonId,
            DialogFragment dialog
    ) {
        // Recent-strip menu handling: delete asks for confirmation, edit_playlist opens the
        // playlist dialog, and delete_in_playlist removes the item only for the recent adapter
        // type.
        if (buttonId == R.id.btn_handled_in_dialog) {
            // Nothing to do here for this option
        } else if (buttonId == R.id.delete) {
            DeleteFileDialogBottomSheet.newInstance(item).show(
                    requireActivity().getSupportFragmentManager(),
                    "DeleteFileDialogBottomSheet"
            );
        } else if (buttonId == R.id.edit_playlist) {
            new SyncList<>();
            showPlaylistDialog(item);
        } else if(buttonId == R.id.delete_in_playlist) {
            if(type == BaseAdapter.AdapterType.TYPE_RECENT) {
                // The item is removed from history and saved preferences before the events go out,
                // so listeners that reload from the cache no longer see it.
                BMediaHolder
                        .getInstance()
                        .removeHistoryItem(item);
                PrefUtil.removeModel(
                        requireContext(),
                        item
                );
                // A progress message for the item's path comes first, then a local-delete removal
                // carrying that single path. Both make subscribers that hold the item rebind or
                // reload.
                EventBus.getDefault().post(
                        new UpdateProgressMessage(
                        TypeUpdateProgress.UPDATE_PROGRESS_LOCAL,
                        item.getPath()
                ));
                ArrayList<String> removedPaths = new ArrayList<>();
                removedPaths.add(item.getPath());
                EventBus.getDefault().post(new UpdateDataRemove(
                        TypeUpdateProgress.DELETE_ITEM_LOCAL,
                        removedPaths
                ));
                refreshList();
            }
        }
    }

    public final void setupRecentList(RecyclerView recyclerView) {
        // The adapter gets the recentList reference it has at this moment. Its item clicks do not
        // play directly: the play action is stored in IAPCallbackSingleton and PremiumActivity is
        // shown, so playback runs only when that stored callback is invoked.
        videoAdapter = new VideoAdapter(
                getContext(),
                recentList,
                true,
                new BaseAdapter.OnItemClickListener() {
                    private Unit playItem(int number, IModel model, List<IModel> list) {
                        BaseFragment.playMediaFile(getActivity(), number, model, list);
                        return null;
                    }

                    @Override
                    public void onItemPlay(int number, IModel model, List<IModel> list) {
                        IAPCallbackSingleton.getInstance()
                                .setCallback(() -> playItem(number, model, list));
                        PremiumActivity.Companion.show(
                                getActivity(),
                                false,
                                RemoteConfigExt.getPercentShowIap()
                        );
                    }

                    @Override
                    public void onItemMenuClick(int number, IModel model, List<IModel> list) {
                        showMoreDialog(number, model, list, BaseAdapter.AdapterType.TYPE_RECENT);
                    }
                }
        );
        // A horizontal layout with a LinearSnapHelper, so a fling settles with one item aligned.
        recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(),
                RecyclerView.HORIZONTAL,
                false
        ));
        recyclerView.setAdapter(videoAdapter);
        new LinearSnapHelper()
                .attachToRecyclerView(recyclerView);
    }

    public void updateNativeAd() {
        // Access counts as granted if the activity's flag is set or storage permission is held.
        // Without access, the native ad loads with a shimmer and the permission panel is shown;
        // with access, the shimmer stops and the panel turns INVISIBLE, which keeps its layout
        // space.
        boolean granted = WHomeActivity.videoPermissionGranted.get() ||
                BaseActivity.hasStoragePermission(requireContext());

        if (!granted) {
            NativeAdHelper.loadWithShimmer(
                    getActivity(),
                    R.layout.layout_native_ad_list,
                    binding.nativeAds.shimmerLayout,
                    binding.nativeAds.layoutAd,
                    false,
                    true,
                    null,
                    getString(R.string.native_ad_id)
            );
            binding.viewPermiss.setVisibility(View.VISIBLE);
        } else {
            binding.nativeAds.shimmerLayout.hideShimmer();
            binding.viewPermiss.setVisibility(View.INVISIBLE);
        }
    }

    public void showContent() {
        binding.viewPermiss.setVisibility(View.INVISIBLE);
        binding.menuRecent.setVisibility(View.VISIBLE);
    }

    /**
     * An empty or null recent list hides the whole recent section.
     */
    public final void updateEmptyState() {
        if (recentList != null && !recentList.isEmpty()) {
            binding.menuRecent.setVisibility(View.VISIBLE);
        } else {
            binding.menuRecent.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshList() {
        // The visibility check is posted to the view's queue, so it runs after the current frame's
        // work, while the full rebind happens right away.
        binding.menuRecent.post(this::updateEmptyState);
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
    }

    public void updateProgressVisibility() {
        if (mediaContainer.isLoading()) {
            binding.viewLoading.setVisibility(View.VISIBLE);
        } else {
            binding.viewLoading.setVisibility(View.INVISIBLE);
        }
    }

    public final void clearAllMedia() {
        // The cached items are copied first, because clear() below empties the live cache. The
        // copy keeps the snapshot used for the event, history removal and preference removal.
        SyncList<IModel> total = new SyncList<>();
        total.addAll(BMediaHolder.getInstance().getVideoContainer().getCachedItems());
        List<String> removeList =
                total.stream()
                        .map(IModel::getPath)
                        .collect(Collectors.toList());
        EventBus.getDefault().post(new UpdateDataRemove(
                TypeUpdateProgress.DELETE_ITEM_LOCAL,
                removeList
        ));
        BMediaHolder
                .getInstance()
                .removeHistoryItems(total);
        PrefUtil.removeModels(requireContext(), total);
        BMediaHolder
                .getInstance()
                .getVideoContainer().getCachedItems().clear();
        refreshList();
    }

    public final void onDeleteRecentClick(int buttonId, DialogFragment dialogFragment) {
        // Only the confirm button clears; any other button only closes the dialog.
        if (buttonId == R.id.btn_delete) {
            clearAllMedia();
        }
    }

    public final void showDeleteRecentDialog(View buttonView) {
        DeleteRecentDialogBottomSheet dialog = new DeleteRecentDialogBottomSheet();
        dialog.listener = (BaseWTubeDialogBottomSheet.OnButtonClick) this::onDeleteRecentClick;
        dialog.show(requireActivity().getSupportFragmentManager(), "DeleteRecentDialogBottomSheet");
    }

    public final void postPermissionButtonUpdate(Boolean isVisible) {
        // Posting to the main looper lets scan callbacks call this from any thread; the view
        // change always runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> updatePermissionButton(isVisible));
    }
}
