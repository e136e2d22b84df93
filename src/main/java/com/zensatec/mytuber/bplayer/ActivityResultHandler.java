/*
 * Activity-result callback that casts each delivered result to ActivityResult and hands it to the
 * static BVideoPlayerControlActivity.onOpenDocumentResult.
 */
package com.zensatec.mytuber.bplayer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    public ActivityResultHandler() {
    }

    @Override
    public final void onActivityResult(Object obj) {
        BVideoPlayerControlActivity.onOpenDocumentResult((ActivityResult) obj);
    }
}
