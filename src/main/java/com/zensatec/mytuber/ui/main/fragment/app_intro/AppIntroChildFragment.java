/*
 * Shows one intro page. The AppIntro travels in the fragment arguments, is read back in onCreate,
 * and is drawn onto the inflated binding in onViewCreated. For users who are not premium, the page
 * image also picks a native ad unit, which loads behind a shimmer. The ad area is hidden when the
 * user is premium or no unit matches.
 */
package com.zensatec.mytuber.ui.main.fragment.app_intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentAppIntroChildBinding;

import java.util.Optional;

public class AppIntroChildFragment extends BaseFragment {

    public static final String ARG_APP_INTRO = "key.app.intro.KEY_APP_INTRO";

    public AppIntro appIntro;
    public FragmentAppIntroChildBinding binding;

    public AppIntroChildFragment() {
    }

    /**
     * The intro goes in the arguments Bundle as a Parcelable rather than a field, so it is still
     * there when the system recreates the fragment with the empty constructor.
     */
    public static AppIntroChildFragment newInstance(AppIntro intro) {
        Bundle args = new Bundle();
        AppIntroChildFragment fragment = new AppIntroChildFragment();
        args.putParcelable(ARG_APP_INTRO, intro);
        fragment.setArguments(args);
        return fragment;
    }

    public final void readArguments(Bundle bundle) {
        appIntro = bundle.getParcelable(ARG_APP_INTRO);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, appIntro stays null, so onViewCreated leaves the texts unset and
        // hides the ad area.
        Optional.ofNullable(getArguments()).ifPresent(this::readArguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with no parent and without attaching; the fragment manager attaches the
        // returned root view.
        binding = FragmentAppIntroChildBinding.inflate(getLayoutInflater(), null, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (appIntro != null) {
            binding.imageView.setImageResource(appIntro.imageResId);
            binding.titleText.setText(appIntro.title);
            binding.descriptionText.setText(appIntro.description);
        }

        if (MyApplication.isPremiumUser()) {
            binding.nativeAdsBinding.rootView.setVisibility(View.GONE);
        } else {
            binding.nativeAdsBinding.rootView.setVisibility(View.VISIBLE);
            // The ad unit depends on the page image. Only three of the intro images map to an ad
            // string; any other image, or a missing intro, leaves keyId null.
            String keyId = null;
            if (appIntro == null) {
                keyId = null;
            } else if (appIntro.imageResId == R.drawable.W7) {
                keyId = getString(R.string.A4);
            } else if (appIntro.imageResId == R.drawable.Y7) {
                keyId = getString(R.string.B4);
            } else if (appIntro.imageResId == R.drawable.a8) {
                keyId = getString(R.string.C4);
            }

            if (keyId != null) NativeAdHelper.loadWithShimmer(getActivity(),
                    R.layout.B2,
                    binding.nativeAdsBinding.shimmerLayout,
                    binding.nativeAdsBinding.layoutAd,
                    true,
                    false,
                    null,
                    keyId
            );
            else binding.nativeAdsBinding.rootView.setVisibility(View.GONE);
        }

    }
}
