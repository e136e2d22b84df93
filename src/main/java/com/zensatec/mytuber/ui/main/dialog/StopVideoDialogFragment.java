/*
 * Non-cancelable message dialog. Its content comes from view binding in createDialogView rather
 * than from a layout id, and onViewCreated shows the StopMessage text when there is one. The OK
 * button closes it with state loss allowed and first asks permissionListener for a permission
 * request, but only for CODE_THIRD messages.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.databinding.FragmentDialogStopVideoBinding;
import com.zensatec.mytuber.model.StopMessage;
import com.zensatec.mytuber.ui.main.adapter.BaseAdapter;

public class StopVideoDialogFragment extends BaseDialogFragment {
    /**
     * Set in createDialogView; onViewCreated relies on it being inflated already.
     */
    public FragmentDialogStopVideoBinding binding;

    public StopMessage stopMessage;
    public BaseAdapter.OnPermissionClick permissionListener;

    public static StopVideoDialogFragment newInstance(StopMessage stopMessage, BaseAdapter.OnPermissionClick permissionListener) {
        StopVideoDialogFragment fragment = new StopVideoDialogFragment();
        fragment.stopMessage = stopMessage;
        fragment.permissionListener = permissionListener;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // Returns 0 because the view comes from createDialogView instead.
        return 0;
    }

    private void onConfirm(View view) {
        // A permission request happens only for CODE_THIRD and only when a listener was given;
        // other codes just close.
        if (permissionListener != null && StopMessage.CODE_THIRD == stopMessage.getCode()) {
            permissionListener.onPermissionRequest();
        }
        // Unlike plain dismiss, this does not throw when the host has already saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public View createDialogView(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and unattached; the root is placed in the dialog by the base
        // class.
        binding = FragmentDialogStopVideoBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public boolean allowsCancel(Dialog dialog) {
        // Returns false unconditionally, reporting this dialog as not cancelable, so the OK button
        // is the way out here.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.okButton.setOnClickListener(this::onConfirm);
        // With no message, the layout's own text stays.
        if (stopMessage != null && stopMessage.getMessage() != null) {
            binding.contentText.setText(stopMessage.getMessage());
        }
    }
}
