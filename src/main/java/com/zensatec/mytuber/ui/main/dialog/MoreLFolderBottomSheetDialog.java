/*
 * Shows a bottom sheet of actions for a folder of media, using the list of models given at
 * creation. Every click dismisses the sheet first. Play starts playback at the sheet's index,
 * while Play next and Add to queue go through BaseFragment.playListOrRun with a task that queues
 * the whole folder and shows a toast. The popup and open-with buttons only dismiss.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.view.View;

import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;
import com.zensatec.mytuber.bplayer.PlaybackController;

import java.util.List;

public class MoreLFolderBottomSheetDialog extends BaseWTubeDialogBottomSheet implements View.OnClickListener {

    public List<IModel> models;


    /**
     * Keeps the caller's list reference as it is; the sheet reads it later when a button is
     * clicked.
     */
    public static MoreLFolderBottomSheetDialog createInstance(List<IModel> models) {
        MoreLFolderBottomSheetDialog bottomSheetDialog = new MoreLFolderBottomSheetDialog();

        bottomSheetDialog.models = models;
        return bottomSheetDialog;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        findViewById3(R.id.btn_play).setOnClickListener(this);
        findViewById3(R.id.btn_play_next).setOnClickListener(this);
        findViewById3(R.id.btn_add_queue).setOnClickListener(this);
        findViewById3(R.id.btn_open_with).setOnClickListener(this);
        findViewById3(R.id.btn_open_popup).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before any action, so the action runs while the sheet is closing.
        dismiss();

        int id = view.getId();
        // Open-with and popup fall outside this branch, so they only dismiss; no listener is
        // called here.
        if (id != R.id.btn_open_popup && id != R.id.btn_open_with) {
            if (id == R.id.btn_add_queue) {
                // playListOrRun receives the folder list and the task; only the task shown here
                // queues the folder and shows the toast.
                BaseFragment.playListOrRun(getActivity(), models,
                        () -> appendFolderToQueue());
            } else if (id == R.id.btn_play_next) {
                BaseFragment.playListOrRun(getActivity(), models,
                        () -> insertFolderNext());
            } else if (id == R.id.btn_play) {
                // Plays the model at index and hands the whole folder list over as the playlist,
                // so index must lie within models.
                BaseFragment.playMediaFile(getActivity(), index, models.get(index),
                        models);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bottom_sheet_more_mus_folder;
    }

    @Override
    public void setupData() {

    }

    /**
     * Inserts every model of the folder as the next items to play and then confirms with a toast.
     */
    private void insertFolderNext() {
        PlaybackController.getInstance().addAllNext(getContext(), models);
        WToast.showToastText(requireContext(), getString(R.string.playing_next));
    }

    /**
     * Appends every model of the folder to the end of the queue and then confirms with a toast.
     */
    public final void appendFolderToQueue() {
        PlaybackController.getInstance().appendModels(getContext(), models);
        WToast.showToastText(requireContext(), getString(R.string.added_to_queue));
    }
}
