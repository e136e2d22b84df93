/*
 * Shared singleton that fires haptic feedback on a view. Each public method picks a
 * HapticFeedbackConstants value, and all but the flagged variant go through performHapticFeedback,
 * which does nothing for a null view.
 */
package com.elnetra.gpuvideo.utils;

import android.view.HapticFeedbackConstants;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HapticManager {
    @NotNull
    public static final HapticManager instance = new HapticManager();

    public final void performTapFeedback(@Nullable View view) {
        performHapticFeedback(view, HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * Sends KEYBOARD_TAP.
     */
    public final void performLongPressFeedback(@Nullable View view) {
        performHapticFeedback(view, HapticFeedbackConstants.KEYBOARD_TAP);
    }

    /**
     * Sends LONG_PRESS.
     */
    public final void performVirtualKeyFeedback(@Nullable View view) {
        performHapticFeedback(view, HapticFeedbackConstants.LONG_PRESS);
    }

    /**
     * Switches the view's own haptic flag on when it is off, so that flag never suppresses the
     * effect; the view keeps the flag enabled afterwards.
     */
    public final void performHapticFeedback(View view, int type) {
        if (view == null) {
            return;
        }
        if (!view.isHapticFeedbackEnabled()) {
            view.setHapticFeedbackEnabled(true);
        }
        view.performHapticFeedback(type);
    }

    /**
     * Sends LONG_PRESS with FLAG_IGNORE_GLOBAL_SETTING, asking to bypass the system-wide haptic
     * setting, and leaves the view's own flag untouched.
     */
    public final void performFlaggedHapticFeedback(@Nullable View view) {
        if (view != null) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }

    public HapticManager() {
    }
}
