package com.zensatec.mytuber.ui.main.viewpager_transition;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The incoming page grows to full size as it reaches the centre.
 */
public class Pager2_ZoomInTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 1 at the centre, 0 one page away on either side.
        float scale = Math.max(0f, 1f - Math.abs(position));
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(scale > 0f ? 1f : 0f);
    }
}
