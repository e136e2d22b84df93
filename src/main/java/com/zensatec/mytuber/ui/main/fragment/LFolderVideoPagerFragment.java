/*
 * Shows the video container's folders in a grid, adding ad marker entries to the folder list when
 * the user is not Pro and cached native ads exist. The container comes from newInstance or,
 * failing that, from BMediaHolder's video container in onCreate or setupRecyclerView.
 * onViewCreated creates the adapter first and then calls buildItemList, which rebuilds folderPaths
 * from the container and hands it to the adapter; refreshContent and onDataRefreshed repeat that
 * rebuild and update the placeholder. Folder taps open the folder's video list with a full-screen
 * ad, the more button opens folder options, and onMediaChanged reloads the native ad at most every
 * 20 seconds.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.alroren.core.bads.NativeAdHolder;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.databinding.FragmentLAllVideoPagerBinding;
import com.zensatec.mytuber.ui.main.adapter.LFolderVideoAdapter;
import com.zensatec.mytuber.ui.main.dialog.MoreLFolderBottomSheetDialog;
import com.zensatec.mytuber.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import me.zhanghai.android.fastscroll.FastScroller;
import me.zhanghai.android.fastscroll.FastScrollerBuilder;

public class LFolderVideoPagerFragment extends LocalMediaChildFragment  {
    public LFolderVideoAdapter adapter;
    public List<String> folderPaths;
    public FragmentLAllVideoPagerBinding binding;
    /**
     * Source of folders and folder items; it may be null until onCreate or setupRecyclerView fills
     * it.
     */
    public MediaContainer container;

    /**
     * Pro state captured at construction; onResume compares it with the current state so that each
     * change is acted on once.
     */
    public AtomicBoolean proStateCache = new AtomicBoolean(MyApplication.isPro());

    public static LFolderVideoPagerFragment newInstance(MediaContainer mediaContainer) {
        LFolderVideoPagerFragment fragment = new LFolderVideoPagerFragment();
        fragment.container = mediaContainer;
        fragment.folderPaths = mediaContainer.getFolders();
        return fragment;
    }

    @Override
    public void refreshContent() {
        buildItemList();
        refreshOverlays();
    }

    @Override
    public void refreshOverlays() {
        // Ad markers are only inserted into lists of at least nine folders, so this emptiness
        // check matches whether the container has any folders.
        if (folderPaths == null || folderPaths.isEmpty()) {
            binding.includeLayout.noDataView.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.INVISIBLE);
        } else {
            binding.rvContent.setVisibility(View.VISIBLE);
            binding.includeLayout.noDataView.setVisibility(View.INVISIBLE);
        }
    }

    private void initViews() {
        setupRecyclerView(binding.rvContent);
        // Resetting the stamp means the first onMediaChanged for this view is not held back by the
        // 20-second debounce.
        lastRefreshTime = 0L;
    }



    @NonNull
    private FastScroller createFastScroller(@NonNull RecyclerView recyclerView) {
        return new FastScrollerBuilder(recyclerView)
                .useMd2Style()
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (container == null) {
            container = BMediaHolder.getInstance().getVideoContainer();
        }
        // Chỉ set folderPaths nếu chưa có
        if (container != null && (folderPaths == null || folderPaths.isEmpty())) {
            folderPaths = container.getFolders();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLAllVideoPagerBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a change since the last check is handled. A switch to Pro hides and empties the ad
        // slot, while a switch away from Pro leaves the slot for onMediaChanged to fill.
        if (proStateCache.get() != MyApplication.isPro()) {
            proStateCache.set(MyApplication.isPro());

            if (MyApplication.isPro()){
                binding.nativeAds.rootView.setVisibility(View.GONE);
                binding.nativeAds.rootView.removeAllViews();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The adapter from initViews must exist first, so the rebuilt list with ad markers reaches
        // it through setData.
        buildItemList(); // Gọi lần đầu sau khi views sẵn sàng
    }

    @Override
    public void onMediaChanged() {
        try {
            if (!isAdded() || binding == null) return;

            // 1. Kiểm tra Pro
            if (MyApplication.isPro()) {
                binding.nativeAds.shimmerLayout.hideShimmer();
                binding.nativeAds.rootView.setVisibility(View.GONE);
                return;
            }

            // 2. Debounce: Không refresh quá nhanh (cách nhau ít nhất 20 giây)
            if (System.currentTimeMillis() - lastRefreshTime < 20_000) return;

            // 3. Load quảng cáo
            NativeAdHelper.loadWithShimmer(getActivity(),
                    R.layout.z2,
                    binding.nativeAds.shimmerLayout,
                    binding.nativeAds.layoutAd,
                    true,
                    true,
                    new NativeAdHelper.OnNativeAdListener() {
                        @Override public void onNativeAdLoaded() { lastRefreshTime = System.currentTimeMillis(); }
                        @Override public void onNativeAdError(int error) {}
                        @Override public void onNativeAdClosed() {}
                    }, getString(R.string.K4));
        } catch (Exception ignored) {

        }
    }

    public void buildItemList() {
        // A new list is built each time, so the container's own list is never changed by the
        // marker insertions.
        folderPaths = new ArrayList<>();
        folderPaths.addAll(container.getFolders());

        // Thêm ads nếu không phải Pro
        if (!MyApplication.isPro() && !NativeAdHolder.isCacheEmpty()) {
            // Walking from the end inserts at higher indexes first, so lower indexes still point
            // at the same folders. With 20 folders, i=18 and then i=9 insert markers, giving 22
            // entries with markers at 9 and 19, one after every nine folders; with exactly 9
            // folders the marker is appended at the end.
            for (int i = folderPaths.size(); i > 0; i--) {
                if (i % 9 == 0) {
                    folderPaths.add(i, "com.wtuber.btech.model.ads");
                }
            }
        }

        // Before setupRecyclerView has run only the field changes; the adapter is built from it
        // later.
        if (adapter != null) {
            adapter.setData(folderPaths);
        }
    }


    /**
     * Passes folderPaths as it is at this moment; buildItemList later replaces it through setData.
     */
    public final void setupRecyclerView(RecyclerView rvFolder) {
        // Đảm bảo container không null
        if (container == null) {
            container = BMediaHolder.getInstance().getVideoContainer();
        }
        adapter = new LFolderVideoAdapter(container.getFolderItems(), getContext(), folderPaths, container, Boolean.FALSE,
                new LFolderVideoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, IModel item) {
                        Bundle bundle = new Bundle();
                        String folderBound = new File(item.getPath()).getParent();
                        bundle.putString("key.name", item.getFolderName());
                        bundle.putString("key.avatar", item.getAvatarUrl());
                        bundle.putString("key.parent", folderBound);
                        bundle.putString("key.path", item.getPath());
                        Fragment fragment = LVideoByFolderFragment.newInstance(bundle);
                        if (getActivity() instanceof BaseActivity) {
                            BaseActivity activity = (BaseActivity) getActivity();
                            activity.addFragment(fragment, R.id.q);
                            FullAdsExtKt.showFullAd(getActivity(), null);
                        }
                    }

                    @Override
                    public void onMoreClick(int position, IModel item) {
                        String folderBound = new File(item.getPath()).getParent();
                        // The folder items lookup is keyed by the clicked item's parent path, as
                        // in onItemClick.
                        MoreLFolderBottomSheetDialog dialog = MoreLFolderBottomSheetDialog.createInstance(container.getFolderItems().get(folderBound));
                        dialog.show(requireActivity().getSupportFragmentManager(), "MoreLFolderBottomSheetDialog");
                    }
                });

        rvFolder.setLayoutManager(ViewUtils.createGridLayoutManager(getContext()
                , adapter, 3, 3));
        rvFolder.setAdapter(adapter);
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onDataRefreshed() {
        // Khi data đã sẵn sàng -> refresh toàn bộ fragment
        this.refreshContent();
    }

}
