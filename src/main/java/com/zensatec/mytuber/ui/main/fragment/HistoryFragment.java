/*
 * Runs a home-tab screen that shows a horizontal strip of recent history items, a three-column
 * grid of shortcut entries (playlists, favourites, passcode screen, downloads, hot videos),
 * feedback and rating buttons, and a native ad slot. The history, favourite and playlist lists
 * come from newInstance, or from BMediaHolder in onCreate when they are missing or empty.
 * onViewCreated then builds the adapter and header and subscribes to UpdateTabVM. UpdateTabVM and
 * EventBus messages later refresh the adapter. Child MFavHisFragment screens report changes back
 * through the OnFavHisFragmentListener callbacks, and the bottom-sheet listener acts on
 * selectedPlaylist.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.core.BUtils;
import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.LegacyUserClassifier;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentHistoryBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.LanguageActivity;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.CenterControlAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.cus.view.WrapContentLinearLayoutManager;
import com.zensatec.mytuber.ui.main.dialog.CreatePlaylistDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.DeleteFileDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.RenameDialogFragment;
import com.zensatec.mytuber.ui.main.fragment.passcode.PasswordFragment;
import com.zensatec.mytuber.ui.main.viewmodel.UpdateTabVM;
import com.zensatec.mytuber.util.IAPCallbackSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnFavHisFragmentListener so the history and favourite screens it opens can push
 * changes back to this strip.
 */
public class HistoryFragment extends BaseFragment implements View.OnClickListener, MFavHisFragment.OnFavHisFragmentListener {

    // --- Vars ---
    public List<IModel> historyList;
    public List<IModel> favoriteList;

    /**
     * Holds string resource ids in the order added in onCreate; a grid position from
     * CenterControlAdapter is an index into this list, so reordering the adds changes which entry
     * each cell opens.
     */
    public List<Integer> menuIds = new ArrayList<>();

    /**
     * Snapshot of MyApplication.I() taken at construction; onResume compares it with the current
     * value and acts only when the two differ.
     */
    public final AtomicBoolean premiumState = new AtomicBoolean(MyApplication.I());
    public FragmentHistoryBinding binding;
    public VideoAdapter adapter;

    public CenterControlAdapter centerAdapter;
    public static final int MAX_HISTORY_ITEMS = 5;
    public static final int MAX_FAVORITE_ITEMS = 5;
    public static final int MAX_PLAYLIST_ITEMS = 5;


    public HistoryFragment() {
    }

    /**
     * The lists are assigned to fields, not put in the bundle, so onCreate's fallback supplies
     * them whenever they arrive null or empty.
     */
    public static Fragment newInstance(Bundle bundle, List<IModel> historyList, List<IModel> favoriteList, List<BMediaHolder.PlaylistData> playlistData) {
        HistoryFragment fragmentGG = new HistoryFragment();
        fragmentGG.setArguments(bundle);
        fragmentGG.historyList = historyList;
        fragmentGG.favoriteList = favoriteList;
        fragmentGG.playlistData = playlistData;
        return fragmentGG;
    }

    @Override
    public void onHistoryChanged(List<IModel> historyData) {
        // The adapter exists only after onViewCreated, so updates arriving before the view is
        // built are dropped.
        if (adapter != null) {
            adapter.updateData(historyData);
            updateEmptyState();
        }
    }


    @Override
    public void onFavoriteChanged(List<IModel> arrFavourite) {

    }


    @Override
    public void onMediaChanged() {
        try {
            // Returns early when the fragment is detached or its view is gone, since the ad views
            // live in binding.
            if (!isAdded() || binding == null) return;
            if (MyApplication.I()) {
                binding.nativeAds.shimmerLayout.stopShimmer();
                binding.nativeAds.getRoot().setVisibility(View.GONE);
            } else {
                // Skip reloading if a native ad was loaded within the last 20 seconds
                if((System.currentTimeMillis() - lastAdTime) < 20*1000) return;
                NativeAdHelper.loadWithShimmer(getActivity(), R.layout.z2, binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, new NativeAdHelper.OnNativeAdListener() {
                    @Override
                    public void onNativeAdClosed() {

                    }

                    @Override
                    public void onNativeAdLoaded() {
                        // Only a successful load stamps lastAdTime, so an error does not start the
                        // 20-second window and the next call tries again.
                        setLastAdTime(HistoryFragment.this, System.currentTimeMillis());
                    }

                    @Override
                    public void onNativeAdError(int errorCode) {
                    }
                }, getString(R.string.H4));
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onPlaylistAdapterUpdate() {
        onDataRefresh();
    }


    @Override
    public void onFavouriteAdapterUpdate() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRecentAdapterUpdate() {
        // Re-reads the history from BMediaHolder, and only while the attached flag inherited from
        // BaseFragment is set.
        if ( attached.get()) {
            List<IModel> newHistory = BMediaHolder.getInstance().getHistoryList();
            if (adapter != null) {
                adapter.updateData(newHistory);
                updateEmptyState();
            }
        }
    }

    private void rateApp(View view) {
        try {
            BUtils.openStorePage(getContext());
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Not found application", Toast.LENGTH_SHORT).show();
        }
    }

    private void enableLegacyTrick(View v) {
        LegacyUserClassifier userManager = LegacyUserClassifier.INSTANCE;
        userManager.setLegacyFlag(true);
        Toast.makeText(getContext(), "trick lỏ thành công", Toast.LENGTH_SHORT).show();
    }

    private void sendFeedback(View view) {
        AppUtils.sendFeedbackEmail(getActivity(), getString(R.string.E), "support@mail.example");
    }

    private void openLanguage(View view) {
        Intent intent = new Intent(getActivity(), LanguageActivity.class);
        // finish() removes the current activity, so going back from LanguageActivity does not
        // return to it; the button is hidden in onViewCreated.
        startActivity(intent);
        getActivity().finish();
    }

    private void setupHeader() {
        // Wrapping the label in an anchor makes Html.fromHtml render it as a link; the click
        // itself is handled by onClick.
        String html = String.format(Locale.US, "<a href='#'>%s</a>", getString(R.string.G7));
        binding.tvSeeAllHis.setText(Html.fromHtml(html));
        binding.tvSeeAllHis.setOnClickListener(this);
        binding.btnLanguage.setOnClickListener(this::openLanguage);
        binding.btnFeedback.setOnClickListener(this::sendFeedback);
        binding.btnRate.setOnClickListener(this::rateApp);

        String version = "7.9";
        binding.tvVersion.setText(String.format("%s v%s", getString(R.string.I9), version));
        setupCenterControls();
    }

    public final void setupCenterControls() {
        // The click callback receives a grid position; with five ids and three columns the grid
        // shows a row of 3 and a row of 2.
        centerAdapter = new CenterControlAdapter(requireContext(), menuIds, new ArrayList<>(), this ::onCenterItemClick);
        binding.rvControlCenter.setAdapter(centerAdapter);
        binding.rvControlCenter.setLayoutManager(new GridLayoutManager(requireContext(), 3));
    }

    public final Unit onCenterItemClick(Integer integer) {
        openCenterItem(integer);
        // Returns null to satisfy the Kotlin Unit return type of the callback passed to
        // CenterControlAdapter.
        return null;
    }

    /**
     * Example: position 2 reads menuIds.get(2), which is R.string.g3 from onCreate's order, and
     * opens hot videos when the host is WHomeActivity. Ids not listed below fall through and do
     * nothing.
     */
    public void openCenterItem(int i) {
        // i is a position in menuIds, and the stored value is a string resource id used as the
        // item key.
        int value = menuIds.get(i).intValue();
        if (value == R.string.u6) {
            // onDataRefresh is passed as the refresh callback for the playlist screen.
            MPlaylistFragment playlistFragment = MPlaylistFragment.newInstance(playlistData, this::onDataRefresh);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).addFragment(playlistFragment,R.id.q);
            }
            // A full-screen ad follows only the playlist and favourites entries; the passcode,
            // downloads and hot-video entries show none.
            FullAdsExtKt.showFullAd(getActivity(), null);
            return;
        } else if (value == R.string.Y1) {
            MFavHisFragment favouritesFragment = MFavHisFragment.newInstance(new SyncList<>(), BaseAdapter.AdapterType.TYPE_FAVORITE);
            favouritesFragment.setListener(this);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) requireActivity()).addFragment(favouritesFragment,R.id.q);
            }
            FullAdsExtKt.showFullAd(getActivity(), null);
            return;
        } else if (value == R.string.H2) {
            // The storage check runs only when the host is WHomeActivity; any other host skips it
            // and goes straight to the passcode screen.
            if (getActivity() instanceof WHomeActivity && !BaseActivity.hasStoragePermission(requireContext())) {
                ((WHomeActivity) requireActivity()).showAllPermissionDialog();
                return;
            }
            PasswordFragment passwordFragment = PasswordFragment.create(false, false, false);
            if (getActivity() instanceof BaseActivity) {
                 ((BaseActivity) requireActivity()).replaceFragmentAnimatedTransaction(passwordFragment, R.id.q, false);
            }
            return;
        } else if (value == R.string.y1) {
            if (getActivity() instanceof WHomeActivity) {
                ((WHomeActivity) getActivity()).openDownloadsWithPermission();
                return;
            }
            return;
        } else if (value == R.string.g3) {
            if (getActivity() instanceof WHomeActivity) {
                ((WHomeActivity) getActivity()).openHotVideos();
                return;
            }
            return;
        } else {
            return;
        }
    }

    /**
     * Playlists handed to MPlaylistFragment; set by newInstance or by the onCreate fallback.
     */
    public List<BMediaHolder.PlaylistData> playlistData;

    public final void openCreatePlaylistFromFragment() {
        // getActivity() is null once the fragment is detached, and in that case the dialog is
        // skipped.
        Optional.ofNullable( getActivity()). ifPresent(context -> {
            showNewPlaylistDialog(context);
        });
    }

    public final void setupVideoList(RecyclerView recyclerView) {
        // Runs before the adapter exists; it needs only binding and historyList.
        updateEmptyState();
        adapter = new VideoAdapter(getContext(), this.historyList, true, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int index, IModel fileInfor, List<IModel> listItems) {
                // Playback is stored as a deferred callback in IAPCallbackSingleton before
                // PremiumActivity is shown, so the item plays only when that callback is invoked.
                IAPCallbackSingleton.getInstance().setCallback(()->{
                    playMediaFile(getActivity(), index, fileInfor, listItems);
                    return null;
                });
                PremiumActivity.Companion.show(getActivity(), false,RemoteConfigExt.getPercentShowIap());
            }

            @Override
            public void onItemMenuClick(int index, IModel fileInfor, List<IModel> listItems) {
            }
        }){
            @Override
            public void onHolderBound(@NonNull MyViewHolder holder) {
                // Hides the check icon on every bound row of this strip.
                holder.checkIcon.setVisibility(View.GONE);
            }
        };
        // Caps the strip at 5 items; the full list opens through the see-all link in onClick.
        adapter.setMaxItemShow(5);

        // Orientation 0 is RecyclerView.HORIZONTAL, giving a sideways-scrolling strip.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this.getContext(), 0, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static void launchCreatePlaylist(FragmentActivity activity) {
        showNewPlaylistDialog(activity);
    }

    /**
     * Starts from an empty SyncList, so the new playlist is created with no items pre-added. It is
     * static so an activity can open it through launchCreatePlaylist.
     */
    public static void showNewPlaylistDialog(FragmentActivity activity) {
        SyncList<IModel> dataAdd = new SyncList<>();
        CreatePlaylistDialogFragment.showAddToNewPlaylist(activity, dataAdd);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Drops clicks that come too quickly after a previous one, so the same screen is not
        // pushed twice.
        if (TimeUtil.isRapidTap()) {
            return;
        }
        switch (v.getId()) {
            case R.id.xb:
                // Hiển thị toàn bộ History
                MFavHisFragment historyFragment = MFavHisFragment.newInstance(historyList, BaseAdapter.AdapterType.TYPE_HISTORY);
                historyFragment.setListener(this);
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) requireActivity()).addFragment(historyFragment,R.id.q);
                }
                FullAdsExtKt.showFullAd(getActivity(), null);
                break;
            case R.id.O:
                // Tạo một Playlist mới
                openCreatePlaylistFromFragment();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataRefresh() {

    }


    // Playlist Dialog
    public BMediaHolder.PlaylistData selectedPlaylist;

    @SuppressLint("NonConstantResourceId")
    public BaseWTubeDialogBottomSheet.OnButtonClick listener = (id, dialog) -> {
        if (id == R.id.q7) {
            onRenameClicked();
        } else if (id == R.id.l1) {
            showDeleteDialog();
        } else if (id == R.id.U6) {
            if (selectedPlaylist != null) {
                PlaybackController.getInstance().addAllNext(getContext(), selectedPlaylist.getModels());
                WToast.showToastText(requireContext(), getString(R.string.k));
            }
        }
    };

    public final void onRenameClicked() {
        Optional.ofNullable(getActivity()).ifPresent(activity -> {
            showRenameDialog(activity);
        });
    }

    public final void showRenameDialog(FragmentActivity activity) {
        RenameDialogFragment.showRenamePlaylist(activity, selectedPlaylist);
    }

    public final void showDeleteDialog() {
        // Passes this fragment as the sheet's callback target along with the activity's fragment
        // manager.
        DeleteFileDialogBottomSheet.Customize.showDeleteSheet(getContext(), requireActivity().getSupportFragmentManager(), selectedPlaylist, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After super.onCreate, it takes the shared media container from BMediaHolder and fills
        // menuIds in grid order.
        super.onCreate(savedInstanceState);
        this.mediaContainer = BMediaHolder.getInstance().getMediaContainer();
        menuIds.add(R.string.u6);
        menuIds.add(R.string.Y1);
        menuIds.add(R.string.g3);
        menuIds.add(R.string.H2);
        menuIds.add(R.string.y1);

        // Each of the three lists falls back to BMediaHolder data when null or empty, and then to
        // a new ArrayList if BMediaHolder returns null, so later code never sees null.
        if (historyList == null || historyList.isEmpty()) {
            historyList = BMediaHolder.getInstance().getHistoryList();
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
        }

        if (favoriteList == null || favoriteList.isEmpty()) {
            favoriteList = BMediaHolder.getInstance().getFavourites();
            if (favoriteList == null) favoriteList = new ArrayList<>();
        }

        if (playlistData == null || playlistData.isEmpty()) {
            playlistData = BMediaHolder.getInstance().getPlaylists();
            if (playlistData == null) {
                playlistData = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment manager attaches the returned
        // root.
        binding = FragmentHistoryBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinds the whole list on return, since history may have changed while the fragment
            // was paused.
            adapter.notifyDataSetChanged();
        }

        updateEmptyState();
        // Acts only on a change since the last check, and only hides the ad; a switch back to
        // false does not show it again.
        if (premiumState.get() != MyApplication.I()) {
            premiumState.set(MyApplication.I());
            if (MyApplication.I()) {
                binding.nativeAds.getRoot().setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so the flag is shared with other fragments. It
        // must be set before observeUpdates runs.
        viewModel = new ViewModelProvider(requireActivity()).get(UpdateTabVM.class);
        setupVideoList(binding.contentRecyclerViewHis);
        setupHeader();
        binding.btnLanguage.setVisibility(View.GONE);
        binding.viewLine.setVisibility(View.GONE);
        observeUpdates();

        // Zeroing lastAdTime makes the next onMediaChanged load an ad at once, because the elapsed
        // time then equals the current clock and is far above 20000 ms.
        resetAdTime();
    }

    private void resetAdTime() {
        lastAdTime = 0L;
    }

    public UpdateTabVM viewModel;

    public final void observeUpdates() {
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed. onMediaStateChanged still guards against a missing adapter.
        viewModel.getUpdateFinished().observe(getViewLifecycleOwner(), this::onMediaStateChanged);
    }

    /**
     * Resets the flag to false after refreshing, so each true value is handled once; if the
     * adapter is missing, the flag stays true.
     */
    public final void onMediaStateChanged(Boolean value) {
        if (value) {
            if (adapter == null) return;
            refreshAdapter();
            viewModel.getUpdateFinished().setValue(false);
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshAdapter() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Shows the "more history" menu only when historyList holds at least one item; it touches
     * binding, so it is valid only after onCreateView.
     */
    public void updateEmptyState() {
        if (historyList != null && !historyList.isEmpty()) {
            binding.menuMoreHistory.setVisibility(View.VISIBLE);
        } else {
            binding.menuMoreHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Epoch milliseconds of the last successful native-ad load, and 0 after resetAdTime.
     */
    public Long lastAdTime = 0L;

    public static void setLastAdTime(HistoryFragment fragment, Long lastAdTime) {
        fragment.lastAdTime = lastAdTime;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage event) {
        if(adapter == null) return;
        // For local or top progress types, only the matching row is rebound with a progress
        // payload. A -1 index means the URL is not in the strip, so nothing changes. Any other
        // type triggers a full refresh.
        if(PathUtilKt.isLocalOrTopProgress(event.getType())){
            int i = PathUtilKt.indexOfUrl(event.getUrl(), adapter.getItems());
            if(i != -1){
                adapter.notifyItemChanged(i, "PAYLOAD_CHANGE_PROGRESS");;
            }
        }else {
            refreshAdapter();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDelete(UpdateDataRemove event) {
        // Any removal message triggers a full rebind and an empty-state update; the event's
        // contents are not read.
        refreshAdapter();
    }
}
