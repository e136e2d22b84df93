/*
 * Shows a dialog that asks the user to turn on the background player, with a Turn on button and an
 * underlined Cancel button. The view comes from a view binding, not from a layout id. OK closes
 * the dialog and then runs the callback given at creation, while Cancel only closes it.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.databinding.FragmentDialogMissingPermissionBinding;

import java.util.Locale;

public class MissingPermissionDialogFragment extends BaseDialogFragment {
    public FragmentDialogMissingPermissionBinding binding;
    /**
     * Held only in this field and not in the arguments, so a dialog re-created by the system has
     * none, and OK then only dismisses.
     */
    public Runnable callback;

    public static MissingPermissionDialogFragment newInstance(Runnable callback) {
        MissingPermissionDialogFragment fragment = new MissingPermissionDialogFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // Returns 0 because createDialogView supplies the view from the binding instead of a
        // layout resource.
        return 0;
    }

    @Override
    public View createDialogView(@NonNull LayoutInflater inflater) {
        binding = FragmentDialogMissingPermissionBinding.inflate(inflater, null, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps the Cancel label in u tags so Html.fromHtml renders it underlined; Locale.US keeps
        // the formatting independent of the device locale.
        String style = String.format(Locale.US, "<u>%s</u>", getString(R.string.cancel));

        binding.cancelButton.setText(Html.fromHtml(style));
        binding.okButton.setText(R.string.turn_on);
        binding.imageView.setImageResource(R.drawable.ic_background_service);
        binding.contentText.setText(R.string.turn_on_background_player_description);
        binding.okButton.setOnClickListener(this::onOkClicked);
        binding.cancelButton.setOnClickListener(this::dismissOnClick);
    }

    private void onOkClicked(View v) {
        // A rapid second tap is dropped, so the callback does not run twice.
        if (TimeUtil.isRapidTap()){
            return;
        }
        dismissAllowingStateLoss();
        if (callback != null) {
            callback.run();
        }
    }

    public final void dismissOnClick(View v) {
        dismissAllowingStateLoss();
    }
}
