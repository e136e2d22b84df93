/*
 * Shows a playlist action sheet that handles none of the actions itself: each of its four rows
 * dismisses the sheet and passes the row's view id to the host's OnButtonClick listener.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.view.View;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;

public class MorePlaylistBottomSheetDialog extends BaseWTubeDialogBottomSheet
        implements View.OnClickListener {
    public MorePlaylistBottomSheetDialog() {}

    @Override
    public void initViews() {}

    @Override
    public void initListeners() {
        findViewById3(R.id.play_in_playlist).setOnClickListener(this);
        findViewById3(R.id.add_to_current_playlist).setOnClickListener(this);
        findViewById3(R.id.edit_playlist).setOnClickListener(this);
        findViewById3(R.id.delete_playlist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs first, so the listener sees a closed sheet. A listener of any other type
        // gets no callback.
        dismiss();
        if (listener != null && listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(v.getId(), this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_more_playlist;
    }

    @Override
    public void setupData() {}
}
