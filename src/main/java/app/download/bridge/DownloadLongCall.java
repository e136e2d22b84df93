/*
 * Wraps MyDownloadService.noOpCallbackWithId as a Kotlin one-argument function and returns that
 * call's result.
 */
package app.download.bridge;

import com.zensatec.mytuber.service.MyDownloadService;

import kotlin.jvm.functions.Function1;

public final class DownloadLongCall implements Function1 {
    public DownloadLongCall() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // An argument that is not a Long throws ClassCastException.
        return MyDownloadService.noOpCallbackWithId((Long) value);
    }

    public DownloadLongCall(int i) {
    }
}
