/*
 * Confirmation dialog that shows a message, loads a native ad beneath it and reports which button
 * was pressed. newInstance and showWithCallback put the message and listener straight into fields
 * before show. onViewCreated then writes the message into its text view, routes two buttons here
 * and starts an ad load behind a shimmer placeholder. Any click forwards the view id to a listener
 * that implements OnButtonClick and then dismisses.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseDialogFragment;

import java.util.Optional;

public class ConfirmRemoveDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public String message;

    public ConfirmRemoveDialogFragment() {
    }

    public static ConfirmRemoveDialogFragment newInstance(String message) {
        Bundle args = new Bundle();
        ConfirmRemoveDialogFragment fragment = new ConfirmRemoveDialogFragment();
        fragment.message = message;
        return fragment;
    }

    /**
     * This variant sets no message and no listener, so the text is set to null, which TextView
     * shows as empty, and clicks only dismiss.
     */
    public static ConfirmRemoveDialogFragment show(FragmentManager fm) {
        ConfirmRemoveDialogFragment dialogFragment = new ConfirmRemoveDialogFragment();
        dialogFragment.show(fm, "ConfirmRemoveDialogFragment");
        return dialogFragment;
    }

    public static ConfirmRemoveDialogFragment showWithCallback(FragmentManager fm, String message, IBaseDialogListener listener) {
        ConfirmRemoveDialogFragment dialogFragment = newInstance(message);
        // The listener is attached before show, so it is in place when the view is created and
        // clicked.
        dialogFragment.setListener(listener);
        dialogFragment.show(fm, "ConfirmRemoveDialogFragment");
        return dialogFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.L;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById2(R.id.hc).setOnClickListener(this);
        findViewById2(R.id.A9).setOnClickListener(this);

        // setContent is skipped when no view with that id is found.
        Optional.ofNullable(findViewById2(R.id.E9)).ifPresent(this::setContent);

        // Any exception from the ad load is caught here, so the dialog still shows, just without
        // the ad.
        try {
            NativeAdHelper.loadWithShimmer(
                    getActivity(),
                    R.layout.B2,
                    (ShimmerFrameLayout) findViewById2(R.id.d8),
                    (FrameLayout) findViewById2(R.id.z6),
                    true,
                    false,
                    null,
                    null
            );
        } catch (Exception ignored) {
        }

    }

    /**
     * The view passed in must be a TextView, or the cast throws.
     */
    public final void setContent(View view) {
        TextView textView = (TextView) view;
        textView.setText(message);
    }


    @Override
    public void onResume() {
        super.onResume();
        requireDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

    }


    @Override
    public void onClick(View v) {
        // Unlike AddToPlaylistDialogFragment, the callback runs before dismiss, and it runs for
        // both wired buttons.
        if (listener != null) {
            if (listener instanceof OnButtonClick) {
                ((OnButtonClick) listener).onButtonClick(v.getId(), this);
            }
        }

        dismiss();
    }
}
