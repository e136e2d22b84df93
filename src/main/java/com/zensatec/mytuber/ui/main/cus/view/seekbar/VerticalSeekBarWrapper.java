package com.zensatec.mytuber.ui.main.cus.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds an upright bar (VerticalSeekBar) in a layout.
 */
public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context) {
        super(context);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
