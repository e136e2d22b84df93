/*
 * Hosts the local music screen: a tabbed ViewPager2 of child pages built from the shared audio
 * container, a prompt asking for audio permission, a native ad slot and a loading indicator.
 * onCreate takes the audio container and its items. onViewCreated then wires the permission
 * button, the ad or permission view and the pager, in that order. refreshContent and
 * refreshOverlays later update the indicator, the child pages and the ad. onResume compares the
 * Pro state with the one captured at construction and, on a change, toggles the ad slot and
 * refreshes the pager's fragments.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.soltara.core.bmedia.BMediaHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.databinding.FragmentLmusicBinding;
import com.zensatec.mytuber.ui.main.adapter.local.LMusicPagerAdapter;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public class LMusicScreenFragment extends LocalMediaFragment {
    public FragmentLmusicBinding binding;
    public LMusicPagerAdapter pagerAdapter;
    public Boolean adFreeFlag = Boolean.FALSE;
    /**
     * Captured at construction and compared in onResume, which updates it on a change.
     */
    public AtomicBoolean lastProState = new AtomicBoolean(MyApplication.isPro());

    @Override
    public void refreshContent() {
       updateScanIndicator();
       refreshChildFragments();
    }

    @Override
    public void refreshOverlays() {
        loadBannerAd();
        updateScanIndicator();
    }

    @Override
    public void refreshAds() {
        loadBannerAd();
    }

    public static void requestAudioPermission(WHomeActivity activity) {
        activity.requestTypedPermission(null, BaseActivity.TypePermission.AUDIO);
    }

    public static Fragment newInstance(Bundle data) {
        Fragment fragment = new LMusicScreenFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Khởi tạo mediaContainer ngay từ đầu
        mediaContainer = BMediaHolder.getInstance().getAudioContainer();
        contentList = mediaContainer.getItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLmusicBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check Pro state
        boolean isPro = MyApplication.isPro();
        // getAndSet stores the new state and returns the old one in one step, so a change is
        // handled on the first resume after it and not again. Example: captured false, then Pro is
        // bought, so getAndSet(true) returns false, which differs, and the slot hides; the next
        // resume gets true back and does nothing.
        if (lastProState.getAndSet(isPro) != isPro) {
            // Pro state changed, rebuild
            if (binding != null) {
                // Runs on each resume whose Pro state differs from the captured one. The ad slot
                // follows the Pro state, and the pager's fragments are refreshed.
                binding.nativeAds.rootView.setVisibility(isPro ? View.GONE : View.VISIBLE);
            }
            if (pagerAdapter != null) {
                pagerAdapter.refreshFragments();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        loadBannerAd();
        setupViewPager();
    }

    public void refreshChildFragments() {
        // Falls back to the holder's audio container when onCreate has not set one.
        if (mediaContainer == null) {
            mediaContainer = BMediaHolder.getInstance().getAudioContainer();
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Only attached child pages of the local child type are refreshed; fragments of any
            // other type in the child manager are skipped.
            if (fragment instanceof LocalMediaChildFragment && fragment.isAdded()) {
                ((LocalMediaChildFragment) fragment).refreshContent();
            }
        }
    }

    private void bindClickListeners() {
        binding.tvAllow.setOnClickListener(this::onActionClick);
    }

    private void onActionClick(View view) {
        // When the fragment is detached getActivity is null and the click does nothing.
        Optional.ofNullable((WHomeActivity) getActivity())
                .ifPresent(activity -> requestAudioPermission(activity));
    }

    @Override
    public void onMediaChanged() {
        // Tells the pager adapter the current page again so it can react to changed media; skipped
        // before the view and the pager exist.
        if (isAdded() && pagerAdapter != null && binding != null) {
            try {
                pagerAdapter.notifyPageSelected(binding.viewPager.getCurrentItem());
            } catch (Exception ignored) {
                // Ignore exceptions during adapter updates
            }
        }
    }

    public void loadBannerAd() {
        // The native ad is only loaded while neither the audio flag nor storage permission is
        // present, and the permission view is shown with it. Once either is granted, the shimmer
        // stops and the prompt hides. Needs an attached context and the binding.
        if (WHomeActivity.audioPermissionGranted.get() || BaseActivity.hasStoragePermission(requireContext())) {
            binding.nativeAds.shimmerLayout.hideShimmer();
            binding.viewPermiss.setVisibility(View.INVISIBLE);
        } else {
            NativeAdHelper.loadWithShimmer(getActivity(),
                    R.layout.z2,
                    binding.nativeAds.shimmerLayout,
                    binding.nativeAds.layoutAd,
                    false,
                    true,
                    null, getString(R.string.I4));
            binding.viewPermiss.setVisibility(View.VISIBLE);
        }
    }

    private void setupViewPager() {
        // Built after onCreate so the pager shares the same audio container as this screen.
        pagerAdapter = new LMusicPagerAdapter(this, mediaContainer);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null) {
                    pagerAdapter.notifyPageSelected(position);
                }
            }
        });

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            configureTab(tab, position);
        }).attach();

        // Keeps up to three pages on each side of the current one alive, so nearby tabs keep their
        // state while off screen.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    public final void configureTab(TabLayout.Tab tab, int position) {
        // tabTitles must hold an entry for every page position, or this index fails.
        tab.setText(getString(LMusicPagerAdapter.tabTitles[position]));
    }


    private void updateScanIndicator() {
        // Cập nhật trạng thái loading dựa trên isScanning
        if (mediaContainer.isLoading()) {
            binding.viewLoading.setVisibility(View.VISIBLE);
        } else {
            binding.viewLoading.setVisibility(View.INVISIBLE);
        }
    }

}
