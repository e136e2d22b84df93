/*
 * Wraps MyDownloadService.noOpAction as a Kotlin no-argument function and returns its result.
 */
package app.download.bridge;

import com.zensatec.mytuber.service.MyDownloadService;

import kotlin.jvm.functions.Function0;

public final class DownloadNoArgCall implements Function0 {
    public DownloadNoArgCall() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return MyDownloadService.noOpAction();
    }

    /**
     * The int argument is ignored.
     */
    public DownloadNoArgCall(int i) {
    }
}
