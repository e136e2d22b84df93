/*
 * Shows the audio container's folders as a vertical list, with a placeholder when there are none
 * and a native ad slot. onCreate takes the shared audio container from BMediaHolder and its folder
 * list. onViewCreated builds the adapter from that list, and refreshContent and onDataRefreshed
 * later push a new or stored folder list into the adapter. Tapping a folder opens its song list in
 * the activity's container and shows a full-screen ad, and the more button opens a folder options
 * sheet. onMediaChanged reloads the native ad at most once every 20 seconds while the user is not
 * Pro.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.databinding.FragmentLfoldermusicBinding;
import com.zensatec.mytuber.ui.main.adapter.local.LFolderMusicAdapter;
import com.zensatec.mytuber.ui.main.dialog.MoreLFolderBottomSheetDialog;

import java.io.File;
import java.util.List;

public class LFolderMusicFragment extends LocalMediaChildFragment {
    public LFolderMusicAdapter adapter;
    public List<String> folderPaths;
    public FragmentLfoldermusicBinding binding;

    /**
     * Stores the given container and its items, but onCreate later replaces mediaContainer with
     * the shared audio container, so the given one is only used until then.
     */
    public static LFolderMusicFragment newInstance(MediaContainer mediaContainer) {
        LFolderMusicFragment fragment = new LFolderMusicFragment();
        fragment.mediaContainer = mediaContainer;
        fragment.items = mediaContainer.getItems();
        return fragment;
    }

    /**
     * Re-reads the folder list from the container, so later calls to refreshOverlays and
     * onDataRefreshed use this latest list; before the adapter exists only the field is updated.
     */
    @Override
    public void refreshContent() {
        // Lấy danh sách folder từ MediaContainer
        List<String> folders = mediaContainer.getFolders();
        this.folderPaths = folders;

        // Cập nhật adapter
        if (adapter != null) {
            adapter.updateFolders(folders);
        }

        refreshOverlays();
    }

    @Override
    public void refreshOverlays() {
        // Null and empty lists both show the placeholder. Before onCreateView there is no binding
        // and nothing is shown.
        if (binding == null) return;
        if (folderPaths != null && folderPaths.size() > 0) {
            binding.contentRecyclerView.setVisibility(View.VISIBLE);
            binding.includeLayout.noDataView.setVisibility(View.INVISIBLE);
        } else {
            binding.includeLayout.noDataView.setVisibility(View.VISIBLE);
            binding.contentRecyclerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must run after onCreate has set mediaContainer and folderPaths and after the binding exists;
     * the adapter gets the folder items lookup, the path list and the container together.
     */
    public void setupRecyclerView(RecyclerView contentRecycleView) {
        adapter = new LFolderMusicAdapter(mediaContainer.getFolderItems(), getContext(), folderPaths, mediaContainer, new LFolderMusicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, IModel item) {
                Bundle bundle = new Bundle();
                // The parent of the item's path is used both as the parent key here and as the
                // lookup key in onItemMoreClick; for a path "/a/b/c" it is "/a/b", and it is null
                // when the path has no parent part.
                String folderBound = new File(item.getPath()).getParent();
                bundle.putString("key.name", item.getFolderName());
                bundle.putString("key.avatar", item.getAvatarUrl());
                bundle.putString("key.parent", folderBound);
                bundle.putString("key.path", item.getPath());
                Fragment fragment = LSongByFolderFragment.newInstance(bundle);
                // Navigation and the full-screen ad only happen when the host is a BaseActivity;
                // otherwise the tap does nothing.
                if (getActivity() instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.addFragment(fragment,R.id.q);
                    FullAdsExtKt.showFullAd(getActivity(), null);
                }

            }

            @Override
            public void onItemMoreClick(int position, IModel item) {
                String folderBound = new File(item.getPath()).getParent();
                // The folder items lookup is keyed by the parent path, so the sheet receives the
                // entry stored for the clicked item's parent folder.
                MoreLFolderBottomSheetDialog dialog = MoreLFolderBottomSheetDialog.createInstance( mediaContainer.getFolderItems().get(folderBound));
                dialog.show(requireActivity().getSupportFragmentManager(), "MoreLFolderBottomSheetDialog");
            }
        });

        contentRecycleView.setLayoutManager(new LinearLayoutManager(requireContext()));
        contentRecycleView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Khởi tạo mediaContainer và folderPaths ngay từ đầu
        mediaContainer = BMediaHolder.getInstance().getAudioContainer();
        folderPaths = mediaContainer.getFolders();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentLfoldermusicBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Zeroing the debounce stamp lets the first onMediaChanged after a new view load an ad at
        // once.
        lastRefreshTime = 0L;
        setupRecyclerView(binding.contentRecyclerView);
    }

    @Override
    public void onDataRefreshed() {
        if (adapter != null) {
            // Pushes the stored list, not a fresh read from the container; refreshContent is what
            // picks up new folders.
            adapter.updateFolders(folderPaths);
        }
        if (isAdded()) {
            // The ad slot is hidden and emptied here; a later onMediaChanged can fill it again.
            binding.nativeAds.rootView.setVisibility(View.GONE);
            binding.nativeAds.rootView.removeAllViews();
        }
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
                        @Override
                        public void onNativeAdLoaded() {
                            lastRefreshTime = System.currentTimeMillis();
                        }

                        @Override
                        public void onNativeAdError(int error) {
                        }

                        @Override
                        public void onNativeAdClosed() {
                        }
                    }, getString(R.string.I4));
        } catch (Exception ignored) {

        }
    }
}
