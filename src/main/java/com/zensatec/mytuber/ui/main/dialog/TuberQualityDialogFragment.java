/*
 * Lists resolution strings in a dialog through TuberQualityAdapter, with one index preselected. A
 * pick goes first to the optional callback. After that, for non-VIP users, RequireVipUtils decides
 * whether a 720p or 1080p choice opens PremiumActivity in place of the usual path, which counts
 * the choice. The usual path closes the dialog after 500 ms.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.bplayer.util.TimeUtil;
import com.zensatec.mytuber.ui.main.adapter.TuberQualityAdapter;
import com.zensatec.mytuber.util.RequireVipUtils;

import java.util.Optional;

public class TuberQualityDialogFragment extends BaseDialogFragment {

    public String[] resolutions;
    public int selectedIndex = 0;
    /**
     * newInstance replaces this with Optional.ofNullable, so a null callback becomes an empty
     * Optional.
     */
    public Optional<IOnSelectQualityListener> callback = null;

    public static TuberQualityDialogFragment newInstance(String[] resolutions, int selectedIndex, IOnSelectQualityListener callback) {
        TuberQualityDialogFragment dialogFragment = new TuberQualityDialogFragment();
        dialogFragment.resolutions = resolutions;
        dialogFragment.selectedIndex = selectedIndex;
        dialogFragment.callback = Optional.ofNullable(callback);
        return dialogFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.Q;
    }

    @Override
    public void onResume() {
        super.onResume();
        requireDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recycler = (RecyclerView) findViewById2(R.id.p7);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(new TuberQualityAdapter(requireContext(), resolutions, selectedIndex, this::handleQualitySelection));
    }

    public final void handleQualitySelection(int clickedIndex, String[] listResolutions) {
        // The callback fires before the VIP check, so it sees the choice even when the premium
        // screen opens.
        if (TimeUtil.isRapidTap()) return;
        callback.ifPresent(i -> i.onQualitySelected(clickedIndex, listResolutions));

        // Non-VIP users are sent to the premium screen when the chosen HD quality is locked
        if (!MyApplication.isVip()) {
            // && binds tighter than ||, so this reads as (label has "1080p" and 1080p requires
            // VIP) or (720p requires VIP and label has "720p").
            if ((listResolutions[clickedIndex].contains("1080p") &&
                    RequireVipUtils.INSTANCE.requiresVip1080p(getContext())) ||
                    (RequireVipUtils.INSTANCE.requiresVip720p(getContext())) && listResolutions[clickedIndex].contains("720p")) {
                // The dialog closes right away and the return skips both the counters and the
                // delayed dismissal.
                dismiss();
                startActivity(new Intent(getContext(), PremiumActivity.class));
                return;
            }
            // This matches "720" without the "p", so any label containing those digits is counted.
            if (listResolutions[clickedIndex].contains("720")) {
                RequireVipUtils.INSTANCE.incrementCount720p(getContext());
            }
            if (listResolutions[clickedIndex].contains("1080p")) {
                RequireVipUtils.INSTANCE.incrementCount1080p(getContext());
            }
        }
        // Waits 500 ms before dismissing; the Handler uses the looper of the thread that handled
        // the click.
        new Handler().postDelayed(
                this::dismissAllowingStateLoss, 500);
    }

    public interface IOnSelectQualityListener extends IBaseDialogListener {
        void onQualitySelected(int selectedIndex, String[] listResolutions);
    }
}
