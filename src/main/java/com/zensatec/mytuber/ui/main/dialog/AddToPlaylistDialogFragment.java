/*
 * Dialog whose two buttons both close it and report the click. onViewCreated routes both buttons
 * to this fragment, and onResume stretches the window to full width with content height. onClick
 * dismisses for either button id, then passes the clicked id to the inherited listener when that
 * listener implements BaseDialogFragment.OnButtonClick.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;

public class AddToPlaylistDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.G;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findViewById2(R.id.A9).setOnClickListener(this);
        findViewById2(R.id.K9).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sized in onResume, when the dialog and its window exist; this is repeated on every
        // resume.
        requireDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so the listener is notified while the dialog is
        // already closing.
        if (v.getId() == R.id.K9 || v.getId() == R.id.A9) {
            dismiss();
        }
        if (listener != null) {
            if (listener instanceof BaseDialogFragment.OnButtonClick) {
                ((BaseDialogFragment.OnButtonClick) listener).onButtonClick(v.getId(), this);
            }
        }
    }
}
