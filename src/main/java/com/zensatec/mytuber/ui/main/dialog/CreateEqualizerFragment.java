/*
 * Dialog that asks for an equalizer preset name and hands it to a listener, validating as the user
 * types and again on save. Its view comes from a generated binding. onViewCreated routes cancel
 * and save to this fragment, sets the counter limit and adds a text watcher. On every change the
 * watcher clears the input layout's error, then sets an empty-name or too-long error. That error
 * text is the only validation state: hasError reads it, restoreError re-sets it, and save proceeds
 * only when it is null. Cancel notifies an OnDialogEqualizerListener and dismisses. Save trims the
 * name, refuses an empty one with a toast and otherwise calls onSave without dismissing, so
 * closing is left to the listener.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltara.core.bmedia.WToast;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.base.BaseDialogFragmentKt;
import com.zensatec.mytuber.databinding.DialogSaveEquaFragmentBinding;

public class CreateEqualizerFragment extends BaseDialogFragmentKt<DialogSaveEquaFragmentBinding> implements View.OnClickListener {
    public CreateEqualizerFragment() {
    }

    /**
     * The counter only flags overflow: a longer name sets an error but is not truncated.
     */
    public final int maxNameLength = 15;

    @NonNull
    @Override
    public DialogSaveEquaFragmentBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return DialogSaveEquaFragmentBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.nameInputLayout.setCounterMaxLength(maxNameLength);
        binding.nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing on every change and re-checking in afterTextChanged means each edit
                // ends with only the error for the current text, so a corrected name drops a stale
                // error.
                clearError();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    binding.nameInputLayout.setError(getString(R.string.p4));
                } else {
                    // Example: 16 characters exceed the limit of 15 and set the too-long error,
                    // while 15 characters pass.
                    checkLengthLimit(s.length());
                }
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sizing waits for the show event, so it is applied to the window that is actually
        // displayed.
        dialog.setOnShowListener(dialog1 ->
                dialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (binding.cancelText.equals(v)) {
            if (listener instanceof OnDialogEqualizerListener) {
                ((OnDialogEqualizerListener) listener).cancel();
            }
            dismiss();

        } else if (binding.saveText.equals(v)) {
            // setText inside trimNameInput fires the watcher, so the error state is recomputed for
            // the trimmed text before the checks below; a whitespace-only name becomes empty here.
            trimNameInput();

            if (TextUtils.isEmpty(binding.nameEditText.getText())) {
                WToast.showToastText(requireContext(), getString(R.string.da));
                return;
            }

            // Example: a 16-character name still carries the too-long error from the watcher, so
            // the error is shown again and the save is refused.
            if (hasError()) {
                restoreError();
                return;
            }

            // The dialog stays open after onSave; the listener receives it and can dismiss it or
            // call setErrorText.
            if (listener instanceof OnDialogEqualizerListener) {
                ((OnDialogEqualizerListener) listener).onSave(this,
                        binding.nameEditText.getText().toString());
            }
        }
    }

    public void trimNameInput() {
        if (binding.nameEditText.getText() != null) {
            String trimmedText = String.valueOf(binding.nameEditText.getText()).trim();
            binding.nameEditText.setText(trimmedText);
            // setText resets the cursor, so it is moved back to the end of the trimmed text.
            binding.nameEditText.setSelection(trimmedText.length());
        } else {
            binding.nameEditText.setText("");
        }
    }

    // Clears the error and sets it again so the input layout shows it anew
    public void restoreError() {
        CharSequence error = binding.nameInputLayout.getError();
        clearError();
        binding.nameInputLayout.setError(error);
    }

    public void checkLengthLimit(int textLength) {
        // Compares against the layout's counter maximum, which onViewCreated set to maxNameLength.
        boolean isExceededLengthLimit = textLength > binding.nameInputLayout.getCounterMaxLength();
        if (isExceededLengthLimit) {
            binding.nameInputLayout.setError(getString(R.string.t4));
        }
    }

    public void clearError() {
        binding.nameInputLayout.setError(null);
    }

    public boolean hasError() {
        return binding.nameInputLayout.getError() != null;
    }

    /**
     * Lets a listener show its own message on the input, for example from onSave. The watcher
     * clears that message on the next change, including the setText done by trimNameInput on the
     * next save.
     */
    public void setErrorText(CharSequence text) {
        binding.nameInputLayout.setError(text);
    }

    /**
     * onSave receives the dialog and the trimmed, non-empty name; cancel fires only from the
     * cancel button.
     */
    public interface OnDialogEqualizerListener extends BaseDialogFragment.IBaseDialogListener {
        void onSave(CreateEqualizerFragment dialog, String name);

        void cancel();
    }
}
