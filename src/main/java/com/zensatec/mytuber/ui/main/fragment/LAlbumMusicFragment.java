/*
 * Lists the album groups of the shared audio container and opens an album's songs on tap. onCreate
 * takes the audio container from BMediaHolder and reads its group keys. onViewCreated resets the
 * ad throttle and builds the adapter from the keys and the group map. refreshContent re-reads the
 * keys, passes them to the adapter and switches between the list and the empty view.
 * onMediaChanged hides ads for premium users and otherwise reloads a native ad at most once every
 * 20 seconds.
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
import com.soltara.core.bmedia.pref.ArtWorkUtil;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.FullAdsExtKt;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentLalbumMusicBinding;
import com.zensatec.mytuber.ui.main.adapter.LAlbumAdapter;

import java.util.List;

public class LAlbumMusicFragment extends LocalMediaChildFragment {
    public LAlbumAdapter albumAdapter;
    public List<String> albumNames;

    private void setupRecycler(RecyclerView contentRecycleView) {
        // The adapter receives the container's group map along with the album names, and a tap
        // reports the position and the model that was tapped.
        albumAdapter = new LAlbumAdapter(mediaContainer.getGroupMap(), getContext(), albumNames, mediaContainer, (i, iModel) -> openAlbumSongs(i, iModel));
        contentRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRecycleView.setAdapter(albumAdapter);
    }

    /**
     * Setting the time to 0 lets the first onMediaChanged after view creation pass the 20-second
     * throttle.
     */
    private void resetAdTimestamp() {
        lastRefreshTime = 0L;
    }

    /**
     * onCreate later replaces mediaContainer with BMediaHolder's audio container, so the container
     * passed here is kept only through items.
     */
    public static LAlbumMusicFragment newInstance(MediaContainer mediaContainer) {
        LAlbumMusicFragment fragment = new LAlbumMusicFragment();
        fragment.mediaContainer = mediaContainer;
        fragment.items = mediaContainer.getItems();
        return fragment;
    }

    @Override
    public void refreshContent() {
        // Before the view exists albumAdapter is null, and setupRecycler later builds it from the
        // refreshed albumNames.
        this.albumNames = mediaContainer.getGroupKeys();
        if (albumAdapter != null) {
            albumAdapter.setData(albumNames);
        }
        refreshOverlays();
    }

    @Override
    public void refreshOverlays() {
        // The binding is null before onCreateView. INVISIBLE rather than GONE keeps both views'
        // layout space.
        if (binding == null) return;
        if (albumNames != null && albumNames.size() > 0) {
            binding.rvLAlbum.setVisibility(View.VISIBLE);
            binding.includeLayout.noDataView.setVisibility(View.INVISIBLE);
        } else {
            binding.includeLayout.noDataView.setVisibility(View.VISIBLE);
            binding.rvLAlbum.setVisibility(View.INVISIBLE);
        }
    }

    public final void openAlbumSongs(int position, IModel item) {
        Bundle data = new Bundle();
        // The album name is passed under the artist key, and the TYPE_ALBUM cover type tells the
        // song screen to use album artwork built from the album id.
        data.putString("key.artist", item.getAlbumName());
        data.putParcelable("key.avatar",
                ArtWorkUtil.getAlbumArtUri(item.getAlbumId()));
        Fragment fragment = LSongByArtistFragment.newInstance(data, BaseFragment.CoverType.TYPE_ALBUM);
        // Navigation and the full-screen ad happen only when the host is a BaseActivity; any other
        // host ignores the tap.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addFragment(fragment, R.id.q);
            FullAdsExtKt.showFullAd(getActivity(), null);
        }
    }

    public FragmentLalbumMusicBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mediaContainer = BMediaHolder.getInstance().getAudioContainer();
        this.albumNames = mediaContainer.getGroupKeys();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLalbumMusicBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetAdTimestamp();
        setupRecycler(binding.rvLAlbum);
    }

    @Override
    public void onMediaChanged() {
        // Any exception from ad loading is swallowed, so a media-change callback cannot crash the
        // screen.
        try {
            if (isAdded() && binding != null) {
                if (MyApplication.isPremium()) {
                    binding.nativeAds.shimmerLayout.hideShimmer();
                    binding.nativeAds.rootView.setVisibility(View.GONE);
                } else {
                    // lastRefreshTime is set only on a successful load. With an ad loaded at t, a
                    // call at t+15 s returns and a call at t+25 s reloads, while a failed load
                    // allows an immediate retry.
                    if (System.currentTimeMillis() - lastRefreshTime < 20000) return;
                    NativeAdHelper.loadWithShimmer(getActivity(), R.layout.z2,
                            binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd, true, true, new NativeAdHelper.OnNativeAdListener() {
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
                            }, getString(R.string.I4));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDataRefreshed() {
        refreshContent();
        if (isAdded() && binding != null) {
            // The ad container is hidden after each data refresh; a later onMediaChanged may load
            // a new ad into it.
            binding.nativeAds.rootView.setVisibility(View.GONE);
        }
    }
}
