/*
 * Shows a country's top-song list in a vertical RecyclerView under a horizontal, snapping row of
 * recently played items, with a header that opens a country picker and a delete button that clears
 * the recent row. onCreate fills contentList and recentList from the top-song container of
 * BMediaHolder when newInstance did not supply them. onViewCreated then builds both adapters, the
 * header and the delete button, and refreshEmptyState hides or shows the recent section. Removals
 * go through BMediaHolder and PrefUtil and are broadcast as UpdateDataRemove events on the default
 * EventBus. The two main-thread subscribers react to those events and to UpdateProgressMessage by
 * redrawing matching content rows with a progress payload and reloading the recent list from the
 * container.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentScreenSlideBinding;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.TypeUpdateProgress;
import com.zensatec.mytuber.message.UpdateDataRemove;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.DeleteRecentDialogBottomSheet;
import com.zensatec.mytuber.ui.main.dialog.TopCountryDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;
import com.zensatec.mytuber.util.IAPCallbackSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import kotlin.Unit;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopSongScreenFragment extends BaseFragment {


    /**
     * Argument key holding the initial country; both setupHeader and onCreate read it.
     */
    public static final String countryKey = "key.country";
    /**
     * Both lists may be handed in by newInstance as plain fields, not arguments, so a fragment
     * rebuilt by the system starts with them null and onCreate fills them from the container.
     */
    public List<IModel> recentList;
    public List<IModel> contentList;

    public VideoAdapter recentAdapter;
    public FragmentScreenSlideBinding binding;
    public VideoAdapter contentAdapter;
    /**
     * Premium flag captured when the fragment is constructed; onResume compares it with the
     * current value to catch a change made while away, such as in PremiumActivity.
     */
    public final AtomicBoolean premiumState = new AtomicBoolean(MyApplication.isPremium());

    private FastScroller createFastScroller(@NonNull RecyclerView recyclerView) {
        return new FastScrollerBuilder(recyclerView).useMd2Style().build();
    }

    /**
     * Clears the whole recent row: each item leaves history and prefs with postEvent false, then
     * one combined event carries every URL. For example, three cached items give three removeItem
     * calls, no per-item events, and one UpdateDataRemove with three URLs.
     */
    private void removeAllItems() {
        // Snapshot taken first so the clear of the cached items below does not empty the list the
        // loop and the final event still need.
        SyncList<IModel> list = new SyncList<>();
        list.addAll(BMediaHolder.getInstance().getTopSongContainer().getCachedItems());

        for (IModel model : list) {
            removeItem(model, false);
        }

        BMediaHolder.getInstance().removeHistoryItems(list);
        BMediaHolder.getInstance().getTopSongContainer().getCachedItems().clear();
        refreshEmptyState();
        postDeleteEvent(list.stream().map(IModel::getVideoUrl).collect(Collectors.toList()));
    }

    private void setupRecentList(RecyclerView recentRecycleView) {
        recentAdapter = new VideoAdapter(this.getContext(), recentList, true, new BaseAdapter.OnItemClickListener() {
            // Returns null because the IAP callback is typed to return Kotlin Unit and is written
            // here in Java.
            private Unit playItem(int position, IModel item, List<IModel> allList) {
                playMediaFile(getActivity(), position, item, allList);
                return null;
            }

            @Override
            public void onItemPlay(int position, IModel item, List<IModel> allList) {
                // Only a non-null tuber item with isPlayYtbInApp false plays at once. Every other
                // case, including a null item, stores playback as the IAPCallbackSingleton
                // callback and opens PremiumActivity instead.
                if (item != null && item.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
                    playMediaFile(getActivity(), position, item, allList);
                    return;
                }
                IAPCallbackSingleton.getInstance().setCallback(() -> {
                    return this.playItem(position, item, allList);
                });
                PremiumActivity.Companion.show(getActivity(), false, RemoteConfigExt.getPercentShowIap());
            }

            @Override
            public void onItemMenuClick(int position, IModel item, List<IModel> allList) {
                showSongBottomSheet(position, item, allList, BaseAdapter.AdapterType.TYPE_RECENT);
            }
        });
        // The recent row scrolls sideways, and LinearSnapHelper settles it on the item nearest the
        // centre after a fling.
        recentRecycleView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recentRecycleView.setAdapter(recentAdapter);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recentRecycleView);
    }

    private void setupHeader() {
        // Expects arguments to be present, as newInstance always sets them; with no country the
        // title keeps its layout text.
        String country = getArguments().getString(countryKey, null);
        if (!TextUtils.isEmpty(country)) {
            setCountryTitle(country);
        }

        binding.rlTopSong.setOnClickListener(this::onCountryClick);
        // The native ad is hidden when remote config turns it off or the user is premium;
        // otherwise it loads behind a shimmer.
        if (!RemoteConfigExt.isShowNativeYtb() || MyApplication.isPremium()) {
            binding.nativeAds.getRoot().setVisibility(View.GONE);
        } else {
            NativeAdHelper.loadWithShimmer(getActivity(), R.layout.native_ads_list_music, binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, false, true, null, getString(R.string.native_list_music_ad_id));
        }
    }

    private void onCountryClick(View view) {
        showCountryDialog(this::onCountrySelected);
    }

    /**
     * The lists are kept by reference, so the adapters show whatever the caller later changes in
     * them.
     */
    public static Fragment newInstance(Bundle args, List<IModel> allList, List<IModel> recentList) {
        TopSongScreenFragment fragment = new TopSongScreenFragment();
        fragment.setArguments(args);
        fragment.recentList = recentList;
        fragment.contentList = allList;
        return fragment;
    }

    @Override
    public void onRecentAdapterUpdate() {
        // Runs only while the base class reports the fragment attached, since refreshEmptyState
        // works on binding.
        if (attached.get()) {
            refreshEmptyState();
        }
    }

    /**
     * A single removal posts its own event with one URL, while removeAllItems passes false and
     * posts once for the batch.
     */
    public final void removeItem(IModel item, Boolean postEvent) {
        BMediaHolder.getInstance().removeHistoryItem(item);
        PrefUtil.removeModel(requireContext(), item);

        if (postEvent) {
            List<String> urls = new ArrayList<>();
            urls.add(item.getVideoUrl());
            postDeleteEvent(urls);
        }
    }

    public final void setupDeleteButton() {
        binding.btnDelete.setOnClickListener(this::onDeleteClick);
    }

    public final void setupContentList(RecyclerView contentRecycleView) {
        contentAdapter = new VideoAdapter(this.getContext(), contentList, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel item, List<IModel> allList) {
                if (item != null && item.isTuberModel() && !RemoteConfigExt.isPlayYtbInApp()) {
                    playMediaFile(getActivity(), position, item, allList);
                    return;
                }
                IAPCallbackSingleton.getInstance().setCallback(() -> {
                    return this.playItem(position, item, allList);
                });
                PremiumActivity.Companion.show(getActivity(), false, RemoteConfigExt.getPercentShowIap());
            }

            private Unit playItem(int position, IModel item, List<IModel> allList) {
                playMediaFile(getActivity(), position, item, allList);
                return null;
            }

            @Override
            public void onItemMenuClick(int position, IModel item, List<IModel> allList) {
                showSongBottomSheet(position, item, allList, BaseAdapter.AdapterType.TYPE_NORMAL);
            }
        });
        // The content list scrolls vertically; the adapter is linked to the RecyclerView and its
        // layout manager before setAdapter.
        contentRecycleView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        contentAdapter.attachRecycler(contentRecycleView, contentRecycleView.getLayoutManager());
        contentAdapter.attachRecyclerView(contentRecycleView);
        contentRecycleView.setAdapter(contentAdapter);
    }

    public final void onDeleteConfirmed(int resId, DialogFragment dialogFragment) {
        // Only the dialog's delete button confirms; any other button id leaves the recent row as
        // it is.
        if (resId == R.id.btn_delete) {
            removeAllItems();
        }
    }

    public final void showDeleteRecentDialog(FragmentManager fragmentManager) {
        // Returns early when such a sheet is already in the manager, so a quick double tap opens
        // only one.
        if (hasFragmentOfClasses(fragmentManager, DeleteRecentDialogBottomSheet.class)) {
            return;
        }

        DeleteRecentDialogBottomSheet bottomSheetDialog = new DeleteRecentDialogBottomSheet();
        bottomSheetDialog.listener = (BaseWTubeDialogBottomSheet.OnButtonClick) this::onDeleteConfirmed;

        bottomSheetDialog.show(fragmentManager, "DeleteRecentDialogBottomSheet");
    }

    public final void onDeleteClick(View view) {
        // getActivity is null once detached, and then no dialog is shown.
        Optional.ofNullable(getActivity())
                .map(FragmentActivity::getSupportFragmentManager)
                .ifPresent(this::showDeleteRecentDialog);
    }

    public final void onCountrySelected(int position, String countryTitle) {
        // The title changes even for a country with no group. The saved code and the list change
        // only when the group map has that key; picking a country missing from the map keeps the
        // old songs under the new title.
        setCountryTitle(countryTitle);
        if (mediaContainer.getGroupMap().containsKey(countryTitle)) {
            PrefUtil.setCountryCode(TopSongScreenFragment.this.getContext(), countryTitle);
            contentAdapter.updateData(mediaContainer.getGroupMap().get(countryTitle));
        }
    }

    public void showCountryDialog(TopCountryDialogFragment.OnCountryItemClick listener) {
        // The country dialog goes on the parent fragment manager, while song sheets use the child
        // manager.
        FragmentManager fragmentManager = getParentFragmentManager();
        if (hasFragmentOfClasses(fragmentManager, TopCountryDialogFragment.class)) {
            return;
        }

        List<String> list = mediaContainer.getGroupKeys();
        TopCountryDialogFragment.newInstance(new Bundle(), list, listener).show(fragmentManager, "TopCountryDialogFragment");
    }

    public final void setCountryTitle(String countryTitle) {
        // Builds the title as the top_songs string, a space, then the country, formatted with
        // Locale.US; it scrolls as a marquee when too long.
        binding.txtTopSong.setText(String.format(Locale.US, "%s %s", getString(R.string.top_songs), countryTitle));
        binding.txtTopSong.setSingleLine();
        binding.txtTopSong.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.txtTopSong.setSelected(true);
        getOptionalActivity().ifPresent(this::updateTitleWidth);
    }

    public final void updateTitleWidth(Activity activity) {
        // Caps the title at three quarters of the screen width, multiplying before dividing: a
        // width of 1081 px gives 3243 / 4 = 810 px.
        binding.txtTopSong.setMaxWidth(3 * AppUtils.getScreenWidth(activity) / 4);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showSongBottomSheet(int position, IModel item, List<IModel> allList, BaseAdapter.AdapterType adapterType) {
        TuberSongBottomSheetDialog dialog = TuberSongBottomSheetDialog.newInstance(position, item, allList);
        dialog.adapterType = adapterType;
        dialog.show(getChildFragmentManager(), "TuberSongBottomSheetDialog");
        // The listener captures item and adapterType, so the action handler knows which list the
        // menu came from.
        dialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) (i, dialogFragment) -> onSongActionSelected(item, adapterType, i, dialogFragment));
    }

    public final void onSongActionSelected(IModel item, BaseAdapter.AdapterType adapterType, int id, DialogFragment dialogFragment) {
        // R.id.O opens the playlist dialog for the item. R.id.x0 removes it only when the menu
        // came from the recent row; content rows ignore it.
        if (id == R.id.O) {
            showPlaylistDialog(item);
        } else if (id == R.id.x0) {
            if (adapterType == BaseAdapter.AdapterType.TYPE_RECENT) {
                removeItem(item, true);
            }
        }
    }

    /**
     * Both adapters are checked because the same URL can be shown in the content list and in the
     * recent row.
     */
    public void updateProgressForUrl(String url) {
        updateContentProgress(url);
        updateRecentProgress(url);
    }


    // Cập nhật progress bar cho contentAdapter
    public void updateContentProgress(String mediaUrl) {
        // Progress events can arrive before onViewCreated has built the adapter.
        if (contentAdapter == null) return;

        // Searches a copy of the adapter's items; -1 means the URL is not shown, and the named
        // payload lets the row rebind only its progress.
        int position = PathUtilKt.indexOfUrl(
                mediaUrl,
                new ArrayList<>(contentAdapter.getItems())
        );

        if (position != -1) {
            contentAdapter.notifyItemChanged(position, "PAYLOAD_CHANGE_PROGRESS");
        }
    }

    // Cập nhật progress bar cho recentAdapter
    public void updateRecentProgress(String mediaUrl) {
        // Same lookup as updateContentProgress, applied to the recent row.
        if (recentAdapter == null) return;
        int position = PathUtilKt.indexOfUrl(
                mediaUrl,
                new ArrayList<>(recentAdapter.getItems())
        );

        if (position != -1) {
            recentAdapter.notifyItemChanged(position, "PAYLOAD_CHANGE_PROGRESS");
        }
    }

    public final void postDeleteEvent(List<String> urls) {
        // Tagged DELETE_ITEM_TOP; updateDataRemove ignores only DELETE_ITEM_LOCAL, so this
        // fragment also handles its own deletes.
        EventBus.getDefault().post(new UpdateDataRemove(TypeUpdateProgress.DELETE_ITEM_TOP, urls));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mediaContainer = BMediaHolder.getInstance().getTopSongContainer();

        // Country comes first from arguments, then from the saved country code. An unknown
        // country, or none at all, leaves an empty list rather than null.
        if (contentList == null || contentList.isEmpty()) {
            String country = null;
            if (getArguments() != null) {
                country = getArguments().getString(countryKey, null);
            }
            if (TextUtils.isEmpty(country)) {
                country = PrefUtil.getCountryCode(getContext());
            }

            if (!TextUtils.isEmpty(country)) {
                contentList = mediaContainer.getGroupMap().get(country);
            }
            if (contentList == null) {
                contentList = new ArrayList<>();
            }
        }

        // The recent list falls back to the container's cached items and then to an empty list, so
        // refreshEmptyState can always read it.
        if (mediaContainer != null && (recentList == null || recentList.isEmpty())) {
            recentList = mediaContainer.getCachedItems();
            if (recentList == null) {
                recentList = new ArrayList<>();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        binding = FragmentScreenSlideBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the flag changed. Becoming premium redraws content rows and removes the
        // ad views, while losing premium only records the new state.
        if (premiumState.get() != MyApplication.isPremium()) {
            premiumState.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                contentAdapter.notifyDataSetChanged();
                binding.nativeAds.getRoot().setVisibility(View.GONE);
                binding.nativeAds.getRoot().removeAllViews();
            }
        }
        refreshEmptyState();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recentRecycleView = binding.recentRecyclerView;
        RecyclerView contentRecycleView = binding.contentRecyclerView;

        // The adapters are created before refreshEmptyState so the recent adapter exists when it
        // is notified.
        setupRecentList(recentRecycleView);
        setupContentList(contentRecycleView);
        setupHeader();
        setupDeleteButton();
        refreshEmptyState();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshEmptyState() {
        if (recentAdapter != null) {
            // The recent adapter is redrawn on every call, then menuRecent is hidden when there is
            // nothing to show.
            recentAdapter.notifyDataSetChangedAnimated();
        }
        if (recentList == null || recentList.isEmpty()) {
            binding.menuRecent.setVisibility(View.GONE);
        } else {
            binding.menuRecent.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDataRemove(UpdateDataRemove message) {
        // Local-file deletes do not concern the top-song lists.
        if (message.type == TypeUpdateProgress.DELETE_ITEM_LOCAL) return;

        // Iterates a copy of the message list, redrawing each URL that the content list still
        // shows.
        new ArrayList<>(message.list).forEach(url -> updateContentProgress(url));
        // Re-reads the cached items so the recent row reflects the removal before the refresh.
        recentList = mediaContainer.getCachedItems();
        refreshEmptyState();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage event) {
        // Top-song deletes touch only the content row and reload the recent list; every other type
        // refreshes the URL in both adapters.
        if (event.type == TypeUpdateProgress.DELETE_ITEM_TOP) {
            updateContentProgress(event.url);
            recentList = mediaContainer.getCachedItems();
            refreshEmptyState();
        } else {
            updateProgressForUrl(event.url);
        }

    }
}
