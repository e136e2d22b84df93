/*
 * Shows a bottom sheet with a media item's title, size, duration, modified date and path, and
 * closes it when the close button is pressed. The model is kept in both a field and the arguments,
 * and initViews restores it after re-creation. For Tuber models the whole info block is hidden and
 * no text is set.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltara.core.bmedia.SimpleDateFormatUtils;
import com.soltara.core.bmedia.TimeUtils;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.FileUtil;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;

public class MoreBVPlayerDialogBottomSheet extends BaseWTubeDialogBottomSheet implements View.OnClickListener {

    public TextView sizeView;
    public TextView durationView;
    public TextView dateView;
    public TextView pathView;
    public TextView titleView;

    public static final String KEY_MODEL = "dialog.key.model";

    /**
     * Left empty so the system can re-create the sheet; the model then comes back from the
     * arguments in initViews.
     */
    public MoreBVPlayerDialogBottomSheet() {
    }

    /**
     * The model also goes into the arguments, so a sheet re-created by the system shows it again.
     */
    public MoreBVPlayerDialogBottomSheet(IModel model) {
        this.model = model;
        Bundle args = new Bundle();
        args.putParcelable(KEY_MODEL, model);
        setArguments(args);
    }

    @Override
    public void initViews() {
        // initViews restores the model before setupData calls bindInfo, which reads it through
        // getModel().
        if (model == null && getArguments() != null) {
            model = getArguments().getParcelable(KEY_MODEL);
        }
        titleView = (TextView) findViewById3(R.id.txt_vid_title);
        sizeView = (TextView) findViewById3(R.id.txt_size);
        durationView = (TextView) findViewById3(R.id.txt_duration);
        dateView = (TextView) findViewById3(R.id.txt_date);
        pathView = (TextView) findViewById3(R.id.txt_path_info);
    }

    @Override
    public void initListeners() {
        findViewById3(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            dismiss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bottom_sheet_more_bv_player;
    }

    @Override
    public void setupData() {
        bindInfo();
    }

    public final void bindInfo() {
        // Tuber models hide the whole info block, so the text views are left unset.
        if (getModel().isTuberModel())
            findViewById3(R.id.ll_info_root).setVisibility(View.GONE);
        else {

            String tmp = getString(R.string.title) + ": " + getModel().getDisplayName();
            titleView.setText(tmp);

            tmp = getString(R.string.size) + ": " + FileUtil.formatFileSize(getModel().getSize());
            sizeView.setText(tmp);

            // This formatter takes seconds directly, while InfoDialogFragment converts them to
            // milliseconds first.
            tmp = getString(R.string.duration) + ": " + TimeUtils.formatMinutesSeconds(getModel().getDurationInSeconds());
            durationView.setText(tmp);

            // The modified date is in epoch seconds and is scaled to milliseconds before it is
            // formatted with the day, month, date and two-digit year pattern.
            tmp = getString(R.string.date) + ": " + SimpleDateFormatUtils.createFormat("EEE, MMM d, ''yy").format(getModel().getDateModified() * 1000L);
            dateView.setText(tmp);

            tmp = getString(R.string.path) + ": " + getModel().getPath();
            pathView.setText(tmp);

        }
    }
}
