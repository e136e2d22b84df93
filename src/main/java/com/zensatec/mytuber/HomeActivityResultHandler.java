/*
 * Bridges an untyped Activity Result callback to a static WHomeActivity method, casting each
 * result to ActivityResult; nothing is returned or stored.
 */
package com.zensatec.mytuber;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Dispatches Activity Result callback to {@link WHomeActivity#ignoreSettingsResult}. */
public final class HomeActivityResultHandler implements ActivityResultCallback {
    public HomeActivityResultHandler() {
    }

    @Override
    public final void onActivityResult(final Object obj) {
        WHomeActivity.ignoreSettingsResult((ActivityResult) obj);
    }

    /**
     * The argument is unused, so this builds the same stateless handler as the no-arg constructor.
     */
    public HomeActivityResultHandler(int i) {
    }
}
