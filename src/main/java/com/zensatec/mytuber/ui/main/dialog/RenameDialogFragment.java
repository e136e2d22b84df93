/*
 * Renames a playlist through a subclass of the create-playlist dialog, reusing its input binding
 * and validation. showRenamePlaylist resolves the strings up front and opens the dialog with a
 * callback into showRenameToast. That method renames through the media holder singleton, shows a
 * result toast and posts a playlist event. onClick trims and validates the input, then hands the
 * old and new names to an IRenameListener before dismissing. checkDuplicateName lets the unchanged
 * name pass.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.message.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

public class RenameDialogFragment extends CreatePlaylistDialogFragment {

    /**
     * Pre-fills the input and is exempt from the duplicate check; newInstance sets it.
     */
    public String oldName;

    public static RenameDialogFragment newInstance(String title, String oldValue) {
        RenameDialogFragment f = new RenameDialogFragment();
        f.oldName = oldValue;
        f.title = title;
        return f;
    }

    public static void showRenamePlaylist(FragmentActivity context, BMediaHolder.PlaylistData playlistData) {
        // Strings are resolved here, so the lambda below closes over plain values and the activity
        // only.
        String title = context.getString(R.string.c7);
        String successRet = context.getString(R.string.e7);
        String failRet = context.getString(R.string.d7);
        String oldToolbarTitle = context.getString(R.string.s4);
        String oldName = playlistData.getName();

        showRenameDialog(context, title, oldName,
                (old, name) -> showRenameToast(
                        context, oldToolbarTitle, successRet, failRet, old, name));
    }

    public static void showRenameDialog(FragmentActivity context, String title, String value,
                                        IRenameListener listener) {
        RenameDialogFragment createFolderDialog = RenameDialogFragment.newInstance(title, value);
        createFolderDialog.setListener(listener);
        createFolderDialog.show(context.getSupportFragmentManager(), "RenameDialogFragment");
    }

    public static void showRenameToast(FragmentActivity context, String oldToolbarTitle,
                                       String successRet, String failRet,
                                       String old, String name) {
        // An unchanged name skips the rename and shows the s4 string instead.
        if (!old.equals(name)) {
            boolean success = BMediaHolder.getInstance().renamePlaylist(old, name);
            WToast.showToastText(context, success ? successRet : failRet);
            // Posted after both success and failure, so listeners refresh either way.
            EventBus.getDefault().post(new EventBusMessage.EventBusPlaylist(0));
        } else {
            WToast.showToastText(context, oldToolbarTitle);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Any view other than create_text skips to dismiss without calling the listener.
        switch (v.getId()) {
            case R.id.create_text:
                trimNameInput();
                // Read after trimming, so the listener receives the trimmed text.
                CharSequence newNameSeq = binding.nameInput.getText();
                // Validation comes from the parent; on any reported error, restoreError runs and
                // the dialog stays open.
                checkEmptyName();
                if (newNameSeq != null) checkDuplicateName(newNameSeq);
                if (hasError()) {
                    restoreError();
                    return;
                }

                // Only an IRenameListener gets the callback; other listener types are skipped.
                if (listener != null && listener instanceof IRenameListener) {
                    ((IRenameListener) listener).onRenamed(oldName, newNameSeq.toString());
                }
                break;
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty old name leaves the input as the parent set it.
        if (!TextUtils.isEmpty(oldName)) {
            binding.nameInput.setText(oldName);
        }
        ((TextView) findViewById2(R.id.create_text)).setText(R.string.a7);
    }

    @Override
    public void checkDuplicateName(@NonNull CharSequence nameStr) {
        // Returns early when the input equals the old name, so keeping the current name is not
        // flagged as a duplicate; every other value goes through the parent's check.
        if (oldName.contentEquals(nameStr)) return;
        super.checkDuplicateName(nameStr);
    }

    public interface IRenameListener extends BaseDialogFragment.IBaseDialogListener {
        void onRenamed(String oldName, String name);
    }
}
