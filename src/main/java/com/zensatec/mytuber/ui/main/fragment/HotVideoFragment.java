/*
 * Shows trending videos for one country code and one of three categories, reading cached lists
 * from HotVideoDataHolder keyed first by category and then by country. onCreate settles the
 * country code. onViewCreated builds the categories, wires both adapters and starts a background
 * fetch; the fetch callback clears the loading flag and repopulates on the main thread. Category
 * taps, country picks and the fetch callback all go through populateVideos, which does nothing
 * while loading is set. Event-bus progress messages redraw single rows by URL, and a premium
 * change seen in onResume hides the ad block.
 */
package com.zensatec.mytuber.ui.main.fragment;

import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.HotVideoDataHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopHotVideo;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.task.TopHotVideoTask;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.util.PrefUtil;
import com.zensatec.mytuber.common.AppUtils;
import com.zensatec.mytuber.common.PathUtilKt;
import com.zensatec.mytuber.databinding.FragmentHotVideoBinding;
import com.zensatec.mytuber.ext.FirebaseHelperExt;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.message.UpdateProgressMessage;
import com.zensatec.mytuber.model.Category;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;
import com.zensatec.mytuber.ui.main.adapter.CategoryAdapter;
import com.zensatec.mytuber.ui.main.adapter.VideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.TopCountryDialogFragment;
import com.zensatec.mytuber.ui.main.dialog.TuberSongBottomSheetDialog;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotVideoFragment extends BaseFragment {


    public static final int REQUEST_CODE = 0x1001;
    public FragmentHotVideoBinding binding;
    public CategoryAdapter categoryAdapter;
    public VideoAdapter videoAdapter;
    /**
     * populateVideos clears and refills this same list object rather than assigning a new one,
     * because videoAdapter was constructed with this reference.
     */
    public List<IModel> videoList = new SyncList<>();
    public List<Category> categoryList = new SyncList<>();
    public String countryCode;
    public int category;
    /**
     * True from the start of fetchTopHotVideos until its callback runs on the main thread. While
     * it is set, populateVideos returns early and onRefreshRequested will not start a second
     * fetch.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Premium state seen at construction or at the last onResume; onResume compares it with the
     * current value to detect a change.
     */
    public final AtomicBoolean loggedIn = new AtomicBoolean(MyApplication.isPremium());

    /**
     * Ids 0 to 2 match list positions, so a category index works both as an id and as an index for
     * getCategoryName and for the selection in onItemPlay. Clearing first keeps a recreated view
     * from holding six entries.
     */
    private void addCategories() {
        this.categoryList.clear();
        this.categoryList.add(new Category(0, this.getString(R.string.r2), R.drawable.F3));
        this.categoryList.add(new Category(1, this.getString(R.string.i8), R.drawable.b6));
        this.categoryList.add(new Category(2, this.getString(R.string.Y3), R.drawable.p4));
    }

    private void setupViews() {
        updateHeader();
        categoryAdapter = new CategoryAdapter(getContext(), categoryList, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel item, List<IModel> list) {
                // Tapping the category that is already selected does nothing, so it triggers no
                // reload and no analytics event.
                if (category != position) {
                    category = position;
                    categoryAdapter.setSelectedPosition(position);
                    updateHeader();
                    populateVideos(category, countryCode);
                    FirebaseHelperExt.logHotVideoScreen(category, countryCode);
                }
            }

            @Override
            public void onItemMenuClick(int position, IModel item, List<IModel> list) {

            }
        });
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setAdapter(categoryAdapter);

        videoAdapter = new VideoAdapter(getContext(), videoList, false, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemPlay(int position, IModel item, List<IModel> list) {
                // Builds a play queue with the tapped item first and the rest after it, dropping
                // any entry whose URL equals the tapped one. For example, tapping B in [A, B, C]
                // gives [B, A, C], and playback starts at index 0.
                List<IModel> copy = list.stream().filter(media -> !Objects.equals(media.getVideoUrl(), item.getVideoUrl())).collect(Collectors.toList());
                List<IModel> temp = new SyncList<IModel>() {
                    {
                        add(item);
                        addAll(copy);
                    }
                };
                SearchFragment.busy.set(true);
                playMediaFile(getActivity(), 0, item, temp);
            }

            @Override
            public void onItemMenuClick(int position, IModel item, List<IModel> currentList) {
                showSongDialog(position, item, currentList);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter.attachRecycler(binding.recyclerView, binding.recyclerView.getLayoutManager());
        videoAdapter.attachRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(videoAdapter);
        // The back icon requests an activity refresh. The search icon goes through onBackClicked,
        // which opens the home activity's search with an empty query.
        binding.ivBack.setOnClickListener(view -> notifyActivityRefresh());
        binding.ivSearch.setOnClickListener(this::onBackClicked);
        binding.rlTopSong.setOnClickListener(this::onCountryClicked);

        // The native ad loads only when the remote config flag is on. Otherwise the shimmer is
        // stopped and the whole ad container is removed from layout.
        if (RemoteConfigExt.isShowNativeYtb()) {
            NativeAdHelper.loadInFragment(getActivity(), this, R.layout.B2,
                    binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, null, getString(R.string.G4));
        } else {
            binding.nativeAds.shimmerLayout.hideShimmer();
            binding.nativeAds.rootView.setVisibility(View.GONE);
        }
    }

    private void onRefreshClicked(View view) {
        notifyActivityRefresh();
    }

    public static void openHomeTab(WHomeActivity context) {
        context.openSearch("");
        return;
    }

    /**
     * Optional skips the call when the fragment has no activity. A non-null host that is not a
     * WHomeActivity would throw ClassCastException at the cast.
     */
    private void onBackClicked(View view) {
        Optional.ofNullable((WHomeActivity) getActivity())
                .ifPresent(HotVideoFragment::openHomeTab);
    }

    private void onCountryClicked(View view) {
        showCountryDialog(this::onCountryChanged);
    }

    /**
     * Sets loading before the task starts, so populateVideos calls made during the fetch are
     * ignored. Success and failure take the same path: the result is not used, and the list is
     * read back from HotVideoDataHolder, so a failure shows whatever is already cached. Callbacks
     * are posted to the main looper because UI work must run there, and isAdded skips that work
     * once the fragment is detached.
     */
    private void fetchTopHotVideos() {
        loading.set(true);
        setLoadingVisible(true);
        setEmptyVisible(false);
        new BAsyncTask().execute(
                new TopHotVideoTask<>(getContext(), new MediaContainer(getContext(), new YtTopHotVideo()),
                        new YtTopHotVideo()),
                new BAsyncTask.Callback<IModel>() {
                    @Override
                    public void onSuccess(IModel t) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (isAdded()) {
                                loading.set(false);
                                populateVideos(category, countryCode);
                                setLoadingVisible(false);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (isAdded()) {
                                loading.set(false);
                                populateVideos(category, countryCode);
                                setLoadingVisible(false);
                            }
                        });
                    }
                });
    }


    /**
     * The country code goes into the arguments, which survive recreation, and also into the field,
     * so it is available before onCreate.
     */
    public static HotVideoFragment newInstance(String countryCode) {
        HotVideoFragment fragment = new HotVideoFragment();
        Bundle args = new Bundle();
        args.putString("key.country", countryCode);
        fragment.setArguments(args);
        fragment.countryCode = countryCode;
        return fragment;
    }

    /**
     * category must be a valid index into categoryList (0 to 2 after addCategories), or get throws
     * IndexOutOfBoundsException.
     */
    public final String getCategoryName(int category) {
        return categoryList.get(category).getCategoryName();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void populateVideos(int category, String countryCode) {
        if (loading.get())
            return;
        this.videoList.clear();
        Optional.ofNullable(HotVideoDataHolder.getInstance().getOrCreateTypeMap(category).get(countryCode))
                .ifPresent(this::addVideos);
        binding.recyclerView.scrollToPosition(0);
        if (videoAdapter != null)
            videoAdapter.notifyDataSetChangedAnimated();

        setEmptyVisible(videoList.size() == 0);
    }

    public final void addVideos(List<IModel> videos) {
        this.videoList.addAll(videos);
    }

    /**
     * Reloads using the fragment's current category with the new country; the category argument
     * passed in here is not read.
     */
    public final void onCountryChanged(int category, String countryCode) {
        this.countryCode = countryCode;
        updateHeader();
        populateVideos(this.category, this.countryCode);
    }


    public final void setTitleMaxWidth(@NonNull Activity context) {
        // Limits the title to three quarters of the screen width, so a 1080 px screen gives 810 px
        // and the marquee scrolls inside that width.
        int maxWidth = AppUtils.getScreenWidth(context) * 3 / 4;
        binding.txtTopVideo.setMaxWidth(maxWidth);
        return;
    }

    public final void onSongDialogButton(IModel iModel, int i, DialogFragment dialogFragment) {
        // Only this one button id opens the playlist dialog; every other id is ignored.
        if (i == R.id.O) {
            showPlaylistDialog(iModel);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Priority order for the country code: saved state, then the arguments, then a value
        // already set by newInstance. If that is still empty, the stored preference is used, and
        // last the preference's default.
        if (getArguments() != null) {
            this.countryCode = getArguments().getString("key.country", countryCode);
        }
        if (savedInstanceState != null) {
            this.countryCode = savedInstanceState.getString("countryCode", countryCode);
            this.category = savedInstanceState.getInt("category", category);
        }
        if (TextUtils.isEmpty(this.countryCode)) {
            this.countryCode = PrefUtil.getCountryCode(getContext());
        }
        if (TextUtils.isEmpty(this.countryCode)) {
            this.countryCode = PrefUtil.getCountryCodeOrDefault(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached, because the fragment manager attaches the
        // returned root itself.
        this.binding = FragmentHotVideoBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        try {
            // The exception is swallowed so that destroying a fragment whose view or binding was
            // never created still reaches super.onDestroy.
            binding.iLoading.lottieProgress.cancelAnimation();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when the premium state changed since the last check. Becoming premium rebinds
        // every row and hides the ads; losing premium only updates the stored flag.
        if (loggedIn.get() != MyApplication.isPremium()) {
            loggedIn.set(MyApplication.isPremium());
            if (MyApplication.isPremium()) {
                videoAdapter.notifyDataSetChanged();
                binding.nativeAds.rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys are read back in onCreate, where the saved values override the arguments.
        outState.putString("countryCode", this.countryCode);
        outState.putInt("category", this.category);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.addCategories();
        this.setupViews();
        this.fetchTopHotVideos();
        // Category -1 marks the initial screen open, separate from the 0 to 2 values logged on
        // category taps.
        FirebaseHelperExt.logHotVideoScreen(-1, countryCode);
    }

    public final void updateHeader() {
        // The header shows the raw country code. Marquee scrolling in a single-line TextView only
        // runs while the view is selected.
        binding.txtTopVideo.setText(countryCode);
        binding.txtTopVideo.setSingleLine();
        binding.txtTopVideo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        binding.txtTopVideo.setSelected(true);
        this.getOptionalActivity().ifPresent(this::setTitleMaxWidth);
    }

    @SuppressLint("NonConstantResourceId")
    public final void showSongDialog(int position, IModel model, List<IModel> list) {
        TuberSongBottomSheetDialog dialog = TuberSongBottomSheetDialog.newInstance(position, model, list);
        dialog.show(getChildFragmentManager(), TuberSongBottomSheetDialog.class.getSimpleName());
        dialog.setListener((BaseWTubeDialogBottomSheet.OnButtonClick) ((id, dialogFragment) -> onSongDialogButton(model, id, dialogFragment)));
    }

    public void showCountryDialog(TopCountryDialogFragment.OnCountryItemClick listener) {
        final FragmentManager fm = getParentFragmentManager();
        // Returns early if a country dialog is already in the parent manager, so repeated taps do
        // not stack dialogs.
        if (hasFragmentOfClasses(fm, TopCountryDialogFragment.class))
            return;

        // Uses the hot-video keys unless they are empty or fewer than the top-song group keys. For
        // example, 5 hot keys against 8 group keys shows the 8 group keys. A toast appears only
        // when both sources are empty.
        List<String> list = HotVideoDataHolder.getInstance().getSortedKeys();
        List<String> housekeeper = BMediaHolder.getInstance().getTopSongContainer().getGroupKeys();
        if (list.isEmpty() || list.size() < housekeeper.size())
            list = housekeeper;

        if (list.isEmpty()) {
            WToast.showToastText(getContext(), getString(R.string.H8));
            return;
        }
        Bundle data = new Bundle();
        data.putString("key.country", this.countryCode);
        TopCountryDialogFragment fragment = (TopCountryDialogFragment) TopCountryDialogFragment.newInstance(data, list, listener);
        fragment.show(fm, TopCountryDialogFragment.class.getSimpleName());
    }

    public final void setLoadingVisible(boolean isShow) {
        binding.iLoading.rootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProgress(UpdateProgressMessage uMessage) {
        // indexOfUrl returns -1 when no row has that URL. Passing a payload lets RecyclerView hand
        // it to the adapter's partial bind instead of doing a full rebind.
        int index = PathUtilKt.indexOfUrl(uMessage.url, videoList);
        if (index != -1) {
            if (videoAdapter != null) {
                videoAdapter.notifyItemChanged(index, "PAYLOAD_CHANGE_PROGRESS");
            }
        }
    }

    public final void setEmptyVisible(boolean isShow) {
        binding.iNoData.rootView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefreshRequested() {
        // Fetches again only when online, with nothing shown, and with no fetch already running.
        if (MyApplication.isNetworkConnected() && videoList.isEmpty() && !loading.get()) {
            fetchTopHotVideos();
        }
    }
}
