package com.zensatec.mytuber.ui.main.cus.view.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An upright bar for one equalizer gain. Gains run from -20 dB to +20 dB in tenths of a dB, so the
 * bar's progress runs from 0 to 400 with 200 at 0 dB.
 */
public class EqualizerSeekBar extends VerticalSeekBar {

    public static final int RANGE_DB = 20;
    public static final int STEPS_PER_DB = 10;

    public EqualizerSeekBar(Context context) {
        super(context);
        setMax(2 * RANGE_DB * STEPS_PER_DB);
    }

    public EqualizerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(2 * RANGE_DB * STEPS_PER_DB);
    }

    public EqualizerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(2 * RANGE_DB * STEPS_PER_DB);
    }

    /**
     * The gain in dB that a progress stands for: 0 gives -20, 200 gives 0, 400 gives +20.
     */
    public static float progressToAmp(int progress) {
        return (float) progress / STEPS_PER_DB - RANGE_DB;
    }

    /**
     * The progress that shows a gain, rounded to the nearest tenth of a dB.
     */
    public static int ampToProgress(float amp) {
        return Math.round((amp + RANGE_DB) * STEPS_PER_DB);
    }
}
