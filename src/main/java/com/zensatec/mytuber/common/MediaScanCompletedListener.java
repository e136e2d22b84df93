/*
 * Forwards each MediaScannerConnection scan-completion callback, with the scanned path and its
 * resulting Uri, to SDCardUtils.onMediaScanned. It keeps no state of its own.
 */
package com.zensatec.mytuber.common;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCompletedListener() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        SDCardUtils.onMediaScanned(str, uri);
    }

    public MediaScanCompletedListener(int i) {
    }
}
