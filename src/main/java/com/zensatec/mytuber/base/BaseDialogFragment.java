package com.zensatec.mytuber.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;

import java.util.Optional;

/**
 * Base for plain dialogs: the view comes from createDialogView() or else getLayoutResId(), a tap
 * on the root dismisses, and dismissal restores landscape edge-to-edge in the video player.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Context context = null;
    @Nullable
    public IBaseDialogListener listener;

    /**
     * Resets edge-to-edge for the video player after a dialog was dismissed.
     */
    public static void dismissActivityDialog(FragmentActivity activity) {
        dismissBVideoPlayerDialog(activity);
    }

    /**
     * Does nothing unless the host is BVideoPlayerActivity in landscape, so other hosts and
     * portrait keep their system bars.
     */
    public static void dismissBVideoPlayerDialog(FragmentActivity activity) {
        if (activity instanceof BVideoPlayerActivity) {
            BVideoPlayerActivity bVideoPlayerActivity = (BVideoPlayerActivity) activity;
            if (bVideoPlayerActivity.isLandscape("onDismiss.BaseDialogFragment")) {
                bVideoPlayerActivity.hideSystemBarsEdgeToEdge();
            }
        }
    }


    public View findViewById2(int searchId) {
        return requireView().findViewById(searchId);
    }

    /**
     * Override to provide custom dialog view.
     * If not overridden, the layout from getLayoutResId() will be used.
     * Cancel behavior is handled automatically by configureDialog().
     */
    public View createDialogView(@NonNull LayoutInflater inflater) {
        return null;
    }

    /**
     * Override to return the layout resource ID.
     * Used when createDialogView() returns null.
     */
    public abstract int getLayoutResId();

    /**
     * Override to allow dismissing by touching outside or back button.
     * When false, dialog cannot be dismissed by user interaction.
     * Default is true.
     */
    public boolean allowsCancel(Dialog dialog) {
        return true;
    }

    /**
     * Applies standard dialog configuration.
     * Called from onCreateView via Optional.ofNullable(getDialog()).
     */
    public final void configureDialog(Dialog dialog) {
        // A window feature must be requested before the dialog gets its content, which is why this
        // runs from onCreateView and not later.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Apply cancel behavior
        if (!allowsCancel(dialog)) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Dismiss the dialog when clicked.
     */
    private void dismissOnClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Configure dialog with Optional, then create view
        Optional.ofNullable(getDialog()).ifPresent(this::configureDialog);

        View view = createDialogView(inflater);
        if (view != null) {
            return view;
        }
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the root that no child consumes close the dialog; the state-loss variant
        // avoids an exception after state is saved.
        view.setOnClickListener(this::dismissOnClick);
    }

    /**
     * Handle dismiss - reset edge-to-edge for landscape mode.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reset edge-to-edge for landscape mode using Optional
        Optional.ofNullable(getActivity())
                .ifPresent(BaseDialogFragment::dismissActivityDialog);
    }



    public BaseDialogFragment setListener(IBaseDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnButtonClick extends IBaseDialogListener {
        void onButtonClick(int buttonId, DialogFragment dialogFragment);
    }

    public interface IBaseDialogListener {
    }


}
