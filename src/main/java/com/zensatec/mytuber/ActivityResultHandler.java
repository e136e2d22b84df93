/*
 * Adapts the untyped Activity Result callback to a static BaseActivity method, casting each result
 * to ActivityResult and returning nothing.
 */
package com.zensatec.mytuber;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** Dispatches Activity Result callback to {@link BaseActivity#discardActivityResultSilently}. */
public final class ActivityResultHandler implements ActivityResultCallback {
    public ActivityResultHandler() {
    }

    @Override
    public final void onActivityResult(final Object obj) {
        BaseActivity.discardActivityResultSilently((ActivityResult) obj);
    }

    /**
     * The argument is ignored, so this builds the same stateless handler as the no-arg
     * constructor.
     */
    public ActivityResultHandler(int i) {
    }
}
