/*
 * Shows a dialog with a media item's title, size, duration, modified date and path, each line
 * prefixed by its label. The model is set directly and also stored as a Parcelable argument, so
 * the dialog can restore it after the system re-creates it. The folder line is shown only for
 * paths ending in "hide".
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.FileUtil;
import com.soltara.core.bmedia.ui.custom.BTextView;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.common.Keys;
import com.zensatec.mytuber.common.Localization;
import com.zensatec.mytuber.player.helper.PlayerHelper;
import com.zensatec.mytuber.ui.main.cus.view.KExpandableTextView;

public class InfoDialogFragment extends BaseDialogFragment {
    public IModel model;
    public KExpandableTextView titleView;
    public TextView sizeView;
    public TextView durationView;
    public TextView dateView;
    public KExpandableTextView pathView;
    public KExpandableTextView folderView;

    @Override
    public int getLayoutResId() {
        return R.layout.local_info_layout;
    }

    public static void show(IModel model, FragmentManager manager) {
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(model);
        dialogFragment.show(manager, "InfoDialogFragment");
    }

    /**
     * The model also goes into the arguments, so a dialog re-created by the system shows it again.
     */
    public static InfoDialogFragment newInstance(IModel model) {
        final Bundle args = new Bundle();
        args.putParcelable(Keys.KEY_MODEL, model);
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.setArguments(args);
        fragment.model = model;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the window size in onResume, after the dialog window exists, so the dialog fills
        // the screen width and wraps its height.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After re-creation the field is null, so the model is read back from the arguments before
        // any text is bound.
        if (model == null && getArguments() != null) {
            model = getArguments().getParcelable(Keys.KEY_MODEL);
        }
        titleView = (KExpandableTextView) findViewById2(R.id.txt_vid_title);
        sizeView = (BTextView) findViewById2(R.id.txt_size);
        durationView = (BTextView) findViewById2(R.id.txt_duration);
        dateView = (BTextView) findViewById2(R.id.txt_date);
        pathView = (KExpandableTextView) findViewById2(R.id.txt_path_info);
        folderView = (KExpandableTextView) findViewById2(R.id.txt_folder_path_info);

        findViewById2(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        String tmp = getString(R.string.title) + ": " + model.getTitle();
        titleView.setText(tmp);

        tmp = getString(R.string.size) + ": " + FileUtil.formatFileSize(model.getSize());
        sizeView.setText(tmp);

        // The duration is in seconds and is scaled to milliseconds for formatTime; for example,
        // 125 s becomes 125000 ms.
        tmp = getString(R.string.duration) + ": " + PlayerHelper.formatTime(model.getDurationInSeconds() * 1000);
        durationView.setText(tmp);

        // Multiplying by 1000L makes the product a long, so epoch seconds such as 1700000000 do
        // not overflow int when turned into milliseconds.
        tmp = getString(R.string.date) + ": " + Localization.formatDateWithPattern("dd MMM yyyy HH:mm:ss", model.getDateModified() * 1000L,getContext());
        dateView.setText(tmp);

        tmp = getString(R.string.path) + ": " + model.getPath();
        pathView.setText(tmp);

        // At this point tmp holds the path line. The folder row appears only when the path ends in
        // "hide"; otherwise it keeps its layout visibility.
        if (tmp.endsWith("hide")) {
            tmp = getString(R.string.folder) + ": " + model.getFolderPath();
            folderView.setText(tmp);
            folderView.setVisibility(View.VISIBLE);
        }

    }

}
