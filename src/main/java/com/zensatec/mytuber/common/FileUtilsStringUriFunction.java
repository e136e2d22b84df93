/*
 * Adapts FileUtilsKt.onScanDone to a Kotlin two-argument function. invoke casts its arguments to
 * String and Uri and returns whatever onScanDone returns.
 */
package com.zensatec.mytuber.common;

import android.net.Uri;

import kotlin.jvm.functions.Function2;

public final class FileUtilsStringUriFunction implements Function2 {
    public FileUtilsStringUriFunction() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return FileUtilsKt.onScanDone((String) obj, (Uri) obj2);
    }

    public FileUtilsStringUriFunction(int i) {
    }
}
