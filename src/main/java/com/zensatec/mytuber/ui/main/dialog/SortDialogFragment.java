/*
 * Sort picker holding two independent choices, a key from three ids and an order from two ids,
 * tracked in selectedSortKeyId and selectedOrderId. onViewCreated reads prefKey from the arguments
 * and restores the saved SortBy into check marks, labels and both ids, then wires the clickable
 * ids. Key and order taps only move marks; the v9 tap combines both through resolveSortBy, saves
 * the result under prefKey, dismisses and notifies an IOnSortApply listener.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltara.core.bmedia.pref.MPrefUtil;
import com.soltara.core.bmedia.task.SortTask;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;

import java.util.Objects;

public class SortDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These starting values are overwritten by restoreSortState whenever the view is created.
     */
    public int selectedSortKeyId = R.id.l8;
    public int selectedOrderId = R.id.Q0;
    /**
     * Also written into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public String prefKey;
    public SortTask.SortBy sortBy = SortTask.SortBy.SORT_BY_DATE_Z_A;

    public TextView titleText;
    public TextView subtitleText;

    public static SortDialogFragment newInstance(String prefKey) {
        SortDialogFragment f = new SortDialogFragment();
        f.prefKey = prefKey;
        Bundle args = new Bundle();
        args.putString("prefKey", prefKey);
        f.setArguments(args);
        return f;
    }

    /**
     * Each id receives this fragment as its click listener in onViewCreated.
     */
    public final int[] clickableIds = new int[]{R.id.A9, R.id.k8, R.id.l8,
            R.id.m8, R.id.C6, R.id.M6, R.id.v9};
    /**
     * Image views holding marks; onClick treats the first three as key marks and the last two as
     * order marks.
     */
    public final int[] checkableIds = new int[]{R.id.O0,
            R.id.P0, R.id.S0, R.id.Q0, R.id.R0};

    private void restoreSortState() {
        // With nothing saved, this falls back to SORT_BY_NAME_A_Z, not the field's starting
        // SORT_BY_DATE_Z_A.
        sortBy = MPrefUtil.getSortBy(context, prefKey, SortTask.SortBy.SORT_BY_NAME_A_Z);
        Objects.toString(sortBy);
        // -1 matches no id, so every mark is reset before the matching case sets one key mark and
        // one order mark.
        updateCheckMarks(-1, checkableIds);

        // Each case mirrors resolveSortBy. For example, SORT_BY_SIZE_A_Z marks S0 and R0 and sets
        // m8 with R0, which resolveSortBy maps back to SORT_BY_SIZE_A_Z.
        switch (sortBy) {
            case SORT_BY_DATE_Z_A:
                setDateLabels();
                updateCheckMarks(R.id.Q0, R.id.Q0);
                updateCheckMarks(R.id.O0, R.id.O0);
                selectedSortKeyId = R.id.k8;
                selectedOrderId = R.id.Q0;
                break;
            case SORT_BY_DATE_A_Z:
                setDateLabels();
                updateCheckMarks(R.id.R0, R.id.R0);
                updateCheckMarks(R.id.O0, R.id.O0);
                selectedSortKeyId = R.id.k8;
                selectedOrderId = R.id.R0;
                break;
            case SORT_BY_NAME_Z_A:
                setNameLabels();
                updateCheckMarks(R.id.Q0, R.id.Q0);
                updateCheckMarks(R.id.P0, R.id.P0);
                selectedSortKeyId = R.id.l8;
                selectedOrderId = R.id.Q0;
                break;
            case SORT_BY_NAME_A_Z:
                setNameLabels();
                updateCheckMarks(R.id.R0, R.id.R0);
                updateCheckMarks(R.id.P0, R.id.P0);
                selectedSortKeyId = R.id.l8;
                selectedOrderId = R.id.R0;
                break;
            case SORT_BY_SIZE_Z_A:
                setSizeLabels();
                updateCheckMarks(R.id.Q0, R.id.Q0);
                updateCheckMarks(R.id.S0, R.id.S0);
                selectedSortKeyId = R.id.m8;
                selectedOrderId = R.id.Q0;
                break;
            case SORT_BY_SIZE_A_Z:
                setSizeLabels();
                updateCheckMarks(R.id.R0, R.id.R0);
                updateCheckMarks(R.id.S0, R.id.S0);
                selectedSortKeyId = R.id.m8;
                selectedOrderId = R.id.R0;
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.k0;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closes without saving or notifying.
        if (id == R.id.A9) {
            dismiss();
        } else if (id == R.id.k8) {
            setDateLabels();
            // Key taps clear only the key marks and keep the order choice; nothing is saved until
            // v9.
            updateCheckMarks(-1, R.id.O0, R.id.P0, R.id.S0);
            updateCheckMarks(R.id.O0, R.id.O0);
            selectedSortKeyId = R.id.k8;
        } else if (id == R.id.l8) {
            setNameLabels();
            updateCheckMarks(-1, R.id.O0, R.id.P0, R.id.S0);
            updateCheckMarks(R.id.P0, R.id.P0);
            selectedSortKeyId = R.id.l8;
        } else if (id == R.id.m8) {
            setSizeLabels();
            updateCheckMarks(-1, R.id.O0, R.id.P0, R.id.S0);
            updateCheckMarks(R.id.S0, R.id.S0);
            selectedSortKeyId = R.id.m8;
        } else if (id == R.id.C6) {
            // Order taps likewise clear only the two order marks.
            updateCheckMarks(-1, R.id.Q0, R.id.R0);
            updateCheckMarks(R.id.Q0, R.id.Q0);
            selectedOrderId = R.id.Q0;
        } else if (id == R.id.M6) {
            updateCheckMarks(-1, R.id.Q0, R.id.R0);
            updateCheckMarks(R.id.R0, R.id.R0);
            selectedOrderId = R.id.R0;
        } else if (id == R.id.v9) {
            // Combines the pair, persists it under prefKey, then dismisses.
            sortBy = resolveSortBy(selectedSortKeyId, selectedOrderId);
            MPrefUtil.putSortBy(getContext(), prefKey, sortBy);
            Objects.toString(sortBy);
            dismiss();
        }
        // Sits outside the chain and re-checks the id, so it fires only for v9, after dismiss,
        // with the value just saved.
        if (listener != null && v.getId() == R.id.v9 && listener instanceof IOnSortApply) {
            ((IOnSortApply) listener).onSortApplied(sortBy, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleText = view.findViewById(R.id.x9);
        subtitleText = view.findViewById(R.id.S9);
        if (getArguments() != null) {
            // The argument overrides the field; the field is used when the key is absent.
            prefKey = getArguments().getString("prefKey", prefKey);
        }
        // Must run after titleText and subtitleText are found, because the label setters write to
        // them.
        restoreSortState();
        for (int clickableId : clickableIds) {
            findViewById2(clickableId).setOnClickListener(this);
        }
    }


    public final void setDateLabels() {
        subtitleText.setText(R.string.T4);
        titleText.setText(R.string.K5);
    }

    public final void setNameLabels() {
        subtitleText.setText(R.string.ua);
        titleText.setText(R.string.S);
    }

    public final void setSizeLabels() {
        subtitleText.setText(R.string.c1);
        titleText.setText(R.string.K);
    }

    /**
     * Passing -1 clears every listed mark; passing one id as both arguments marks just that view.
     * For example, (R.id.Q0, R.id.Q0) sets r2 on Q0.
     */
    public final void updateCheckMarks(int selectedMenuId, int... viewId) {
        for (int v : viewId) {
            ImageView iv = (ImageView) findViewById2(v);
            if (v == selectedMenuId) {
                iv.setImageResource(R.drawable.r2);
            } else {
                iv.setImageResource(R.drawable.z6);
            }
        }
    }

    /**
     * Six key and order pairs each map to one value; any other pair falls to SORT_BY_DATE_Z_A.
     */
    public final SortTask.SortBy resolveSortBy(int selectedKeyId, int selectedOrderId) {
        if (selectedKeyId == R.id.l8
                && (selectedOrderId == R.id.R0)) {
            return SortTask.SortBy.SORT_BY_NAME_A_Z;
        } else if (selectedKeyId == R.id.l8
                && (selectedOrderId == R.id.Q0)) {
            return SortTask.SortBy.SORT_BY_NAME_Z_A;
        } else if (selectedKeyId == R.id.k8
                && selectedOrderId == R.id.R0) {
            return SortTask.SortBy.SORT_BY_DATE_A_Z;
        } else if (selectedKeyId == R.id.k8
                && selectedOrderId == R.id.Q0) {
            return SortTask.SortBy.SORT_BY_DATE_Z_A;
        } else if (selectedKeyId == R.id.m8
                && selectedOrderId == R.id.R0) {
            return SortTask.SortBy.SORT_BY_SIZE_A_Z;
        } else if (selectedKeyId == R.id.m8
                && selectedOrderId == R.id.Q0) {
            return SortTask.SortBy.SORT_BY_SIZE_Z_A;
        }
        return SortTask.SortBy.SORT_BY_DATE_Z_A;
    }

    /**
     * Receives the saved value together with this dialog.
     */
    public interface IOnSortApply extends IBaseDialogListener {
        void onSortApplied(SortTask.SortBy sortBy, DialogFragment dialog);
    }
}
