package com.zensatec.mytuber.common;

import android.view.HapticFeedbackConstants;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class VibratorHelper {
    public static long hapticDuration = 120;
    public static AtomicBoolean hapticInProgress = new AtomicBoolean(false);

    /**
     * Perform haptic feedback for a UI element unless haptic feedback is already marked as in
     * progress.
     */
    public static void performHaptic(View view) {
        // This method only ever sets the flag. After the first call it does nothing until other
        // code clears it.
        if (!hapticInProgress.get()) {
            hapticInProgress.set(true);
            // The flag makes the feedback play even when touch feedback is turned off in system
            // settings.
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
