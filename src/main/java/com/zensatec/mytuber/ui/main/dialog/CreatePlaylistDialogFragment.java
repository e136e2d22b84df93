/*
 * Dialog that asks for a new playlist name and passes it, together with a list of items, to a
 * creation callback. newInstance and show put the title, item list and listener into fields before
 * showing. showAddToNewPlaylist supplies a ready callback that stores the playlist in
 * BMediaHolder, posts an EventBus playlist event and shows a toast. The view comes from a binding
 * built in createDialogView. onViewCreated routes both buttons here, sets the counter limit, shows
 * the title and adds a watcher that keeps the input layout's error current. That error text is the
 * validation state: on create, the name is trimmed and checked for empty and duplicate values, and
 * the callback runs only when no error remains.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.WToast;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.databinding.DialogCreateToPlaylistBinding;
import com.zensatec.mytuber.message.EventBusMessage;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class CreatePlaylistDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * A longer name gets the too-long error; the input is not truncated.
     */
    public final int maxNameLength = 40;
    public String title;
    /**
     * Passed unchanged to the callback when a name is accepted.
     */
    public List<IModel> listToAdd;
    /**
     * Assigned in createDialogView; onViewCreated and every validation helper read it.
     */
    public DialogCreateToPlaylistBinding binding;

    public CreatePlaylistDialogFragment() {
    }

    public static CreatePlaylistDialogFragment newInstance(String title, List<IModel> listToAdd) {
        CreatePlaylistDialogFragment fragment = new CreatePlaylistDialogFragment();
        fragment.title = title;
        fragment.listToAdd = listToAdd;
        return fragment;
    }

    public static Fragment show(FragmentActivity activity, String title, List<IModel> listToAdd
            , ICreateListener callback) {
        CreatePlaylistDialogFragment dialogFragment = newInstance(title, listToAdd);
        dialogFragment.setListener(callback);
        dialogFragment.show(activity.getSupportFragmentManager(), "CreatePlaylistDialogFragment");
        return dialogFragment;
    }

    public static Fragment showAddToNewPlaylist(FragmentActivity activity,
                                                List<IModel> listToAdd) {
        String title=activity.getString(R.string.D0);
        String emptyError=activity.getString(R.string.E0);
        // The %%s becomes a literal %s between the two resource strings, and
        // addToPlaylistAndNotify fills it with the name. With strings A and B the template is "A
        // %s B", and the name Mix gives "A Mix B".
        String successText=String.format(
                Locale.US,"%s %%s %s",
                activity.getString(R.string.i),
                activity.getString(R.string.C8)
        );

        // The lambda is the ICreateListener and captures the activity and the prepared texts.
        return show(activity,
                title,
                listToAdd,
                (dialog, name, list) ->
                        addToPlaylistAndNotify(activity,emptyError,successText,dialog,name,list)
        );
    }

    public static void addToPlaylistAndNotify(
            FragmentActivity activity,
            String emptyError,
            String successText,
            CreatePlaylistDialogFragment dialog,
            String name,
            List list) {

        // The playlist is stored and EventBusPlaylist(0) is posted even when the list is empty;
        // only the toast text depends on the list size.
        BMediaHolder.getInstance().updatePlaylist(name, list,false);
        EventBus.getDefault().post(new EventBusMessage.EventBusPlaylist(0));
        if (list.size()==0){
            WToast.showToastText(activity, emptyError);
        }else {
            WToast.showToastText(activity, String.format(Locale.US,successText,name));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.M;
    }

    @NonNull
    @Override
    public View createDialogView(@NonNull LayoutInflater inflater) {
        // The root of this binding is the dialog's content view, and the same binding is kept for
        // all later lookups.
        binding = DialogCreateToPlaylistBinding.inflate(inflater, null, false);
        return binding.getRoot();
    }

    @Override
    public boolean allowsCancel(Dialog dialog) {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cancelText.setOnClickListener(this);
        binding.createText.setOnClickListener(this);
        binding.nameInputLayout.setCounterMaxLength(maxNameLength);
        binding.nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Here the error is cleared before each change and re-checked after it, so every
                // edit ends with just the error for the new text.
                clearError();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    showEmptyError();
                } else {
                    checkLengthLimit(s.length());
                }
            }
        });

        // A null title is set as null, which TextView shows as empty.
        binding.contentText.setText(title);
    }

    @Override
    public void onResume() {
        super.onResume();
        requireDialog().getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the create button validates and notifies. Every other registered click, including
        // cancel, just dismisses.
        if (v.getId() == R.id.create_text) {
            // The setText inside trimNameInput runs the watcher, which already sets an empty or
            // too-long error for the trimmed text.
            trimNameInput();
            CharSequence name = binding.nameInput.getText();
            checkEmptyName();

            if (name != null) {
                // A duplicate error overwrites any earlier one. Example: a 41-character name that
                // matches an existing playlist ends with the duplicate message; either way
                // creation is blocked.
                checkDuplicateName(name);
            }

            // Any remaining error keeps the dialog open and skips the callback; restoreError shows
            // the message again.
            if (hasError()) {
                restoreError();
                return;
            }

            if (listener instanceof ICreateListener) {
                ((ICreateListener) listener).onPlaylistCreated(this, name.toString(), listToAdd);
            }
        }

        // Reached after a successful create or after any other click, so a created playlist has
        // already been reported when the dialog closes.
        dismiss();
    }

    public void trimNameInput() {
        if (binding.nameInput.getText() != null) {
            String trimmedText = String.valueOf(binding.nameInput.getText()).trim();
            binding.nameInput.setText(trimmedText);
            binding.nameInput.setSelection(trimmedText.length());
        } else {
            binding.nameInput.setText("");
        }
    }

    // Clears the error and sets it again so the input layout shows it anew
    public void restoreError() {
        CharSequence error = binding.nameInputLayout.getError();
        clearError();
        binding.nameInputLayout.setError(error);
    }

    public void checkLengthLimit(int textLength) {
        boolean isExceededLengthLimit = textLength > binding.nameInputLayout.getCounterMaxLength();
        if (isExceededLengthLimit) {
            showTooLongError();
        }
    }

    public void checkEmptyName() {
        // Trims again, so a name made only of spaces counts as empty.
        boolean isOnlySpace = TextUtils.isEmpty(String.valueOf(binding.nameInput.getText()).trim());
        if (isOnlySpace) {
            showEmptyError();
        }
    }

    public void checkDuplicateName(@NonNull CharSequence name) {
        // The names are collected fresh from BMediaHolder's playlists on every call.
        List<String> names = BMediaHolder.getInstance().getPlaylists()
                .stream()
                .map(BMediaHolder.PlaylistData::getName)
                .collect(Collectors.toList());
        // An exact, case-sensitive match against the names of BMediaHolder's playlists; "Rock"
        // and "rock" both pass.
        if (names.contains(name.toString())) {
            showDuplicateError();
        }
    }

    public void clearError() {
        binding.nameInputLayout.setError(null);
    }

    public boolean hasError() {
        return binding.nameInputLayout.getError() != null;
    }

    public void showEmptyError() {
        binding.nameInputLayout.setError(getString(R.string.p4));
    }

    public void showTooLongError() {
        binding.nameInputLayout.setError(getString(R.string.t4));
    }

    public void showDuplicateError() {
        binding.nameInputLayout.setError(getString(R.string.q4));
    }

    /**
     * Receives the dialog, the trimmed name and the list given to newInstance; it is called only
     * when validation leaves no error.
     */
    public interface ICreateListener extends IBaseDialogListener {
        void onPlaylistCreated(CreatePlaylistDialogFragment dialog, String name, List<IModel> models);
    }
}
