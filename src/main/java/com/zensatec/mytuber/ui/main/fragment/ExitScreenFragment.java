/*
 * Exit confirmation screen: it shows a message built from three string resources, loads a native
 * ad into the included ad layout with a shimmer placeholder, and wires two buttons, one finishing
 * the host activity and one forwarding a back press to it.
 */
package com.zensatec.mytuber.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.databinding.FragmentExitScreenBinding;

import java.util.Locale;

public class ExitScreenFragment extends BaseFragment {
    public FragmentExitScreenBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExitScreenBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // The result joins the first two strings with a space, adds a period, then a space and
        // line break before the third string.
        String statement = String.format(Locale.US, "%s %s. \n%s",
                getString(R.string.l4),
                getString(R.string.E),
                getString(R.string.m4)
        );
        binding.tvContent.setText(statement);
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.B2,
                binding.nativeAds.shimmerLayout, binding.nativeAds.layoutAd,
                true, true, null,
                getString(R.string.w4));
        binding.btnExitApp.setOnClickListener(this::onPositiveClicked);
        binding.btnStayApp.setOnClickListener(this::onNegativeClicked);
    }

    /**
     * When the fragment has no host activity the Optional is empty and the click does nothing; the
     * same holds for the stay button.
     */
    private void onPositiveClicked(View v) {
        // finish activity
        getOptionalActivity().ifPresent(activity -> activity.finish());
    }

    private void onNegativeClicked(View v) {
        // onBackPressed() equivalent
        getOptionalActivity().ifPresent(activity -> activity.onBackPressed());
    }
}
