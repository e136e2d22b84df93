/*
 * Confirmation dialog with a native ad slot. onViewCreated wires two buttons to onClick and starts
 * loading an ad into the container behind a shimmer placeholder. onClick forwards the tapped id to
 * an OnButtonClick listener and then dismisses, and onResume widens the window.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseDialogFragment;

public class ResetEqualizerDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public FrameLayout adContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.h0;
    }

    @Override
    public void onClick(View view) {
        // The view id lets the listener tell the two buttons apart; with no OnButtonClick
        // listener, including null, the dialog just closes.
        if (listener instanceof OnButtonClick) {
            ((OnButtonClick) listener)
                    .onButtonClick(view.getId(), this);
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so full width with wrapped height is re-applied each time the
        // dialog returns to the foreground.
        requireDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adContainer = (FrameLayout) findViewById2(R.id.z6);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById2(R.id.d8);
        findViewById2(R.id.A9).setOnClickListener(this);
        findViewById2(R.id.tb).setOnClickListener(this);
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.v2, shimmerFrameLayout, adContainer, false, true, null, null);
    }
}
