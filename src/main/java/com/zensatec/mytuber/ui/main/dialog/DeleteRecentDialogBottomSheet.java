/*
 * Shows a confirmation bottom sheet for clearing recent items, with a native ad under the
 * native_fm_delete_recent string. The sheet deletes nothing itself: each button closes it and
 * passes the click id to an OnButtonClick listener, which does the work.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseWTubeDialogBottomSheet;

public class DeleteRecentDialogBottomSheet extends BaseWTubeDialogBottomSheet implements View.OnClickListener {

    public FrameLayout adContainer;
    @Override
    public void initViews() {
        adContainer = (FrameLayout) findViewById3(R.id.ly_ad_container);
    }

    @Override
    public void initListeners() {
        findViewById3(R.id.btn_unmute).setOnClickListener(this);
        findViewById3(R.id.btn_delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only these two buttons close the sheet, but the listener hears any click routed here.
        if (id == R.id.btn_delete || id == R.id.btn_unmute) {
            dismiss();
        }
        if (listener != null && listener instanceof OnButtonClick) {
            ((OnButtonClick) listener).onButtonClick(view.getId(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_bottom_sheet_more;
    }

    @Override
    public void setupData() {
        ShimmerFrameLayout shimmer = adContainer.findViewById(R.id.shimmer);
        NativeAdHelper.loadWithShimmer(
                getActivity(),
                R.layout.layout_native_ad_shimmer,
                shimmer,
                adContainer,
                true,
                false,
                null,
                getString(R.string.native_fm_delete_recent)
        );
    }
}
