/*
 * Abstract base for the "more" bottom sheets, adding a listener that receives button clicks and
 * the updated contents of a playlist.
 */
package com.zensatec.mytuber.ui.main.dialog;

import androidx.fragment.app.DialogFragment;

import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;

import java.util.List;

public abstract class MoreBottomSheetDialog extends BaseWTubeDialogBottomSheet {
    public interface OnMoreBottomSheetListener extends IBaseDialogBottomSheetListener {
        void onButtonClick(int viewId, DialogFragment dialog);
        void onPlaylistUpdated(List<IModel> contentList);
    }
}
