package com.zensatec.mytuber.ui;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The system media scanner's part, which Robolectric leaves out: each scanned path is reported done. */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) return;
        for (String path : paths) callback.onScanCompleted(path, null);
    }
}
