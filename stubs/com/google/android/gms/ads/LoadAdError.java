// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads, current API), which no registry serves
// (README, Stand-ins): only the members the app calls; every load answers "no fill" through the failure
// callback, so no ad is ever shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }

    /** How every load of this stand-in ends: the SDK's no-fill error, delivered on the main thread. */
    public static void postNoFill(Consumer<LoadAdError> onFailed) {
        LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null);
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(error));
    }
}
