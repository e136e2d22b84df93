// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry serves
// (README, Stand-ins): only the members the app calls; consent answers that no form is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    /** One consent state per process: unknown until an update, then not required. */
    private static int consentStatus = 0;

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    consentStatus = 1;
                    onSuccess.onConsentInfoUpdateSuccess();
                });
            }

            @Override
            public boolean isConsentFormAvailable() {
                return false;
            }

            @Override
            public int getConsentStatus() {
                return consentStatus;
            }
        };
    }

    public static void loadConsentForm(Activity activity, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(new FormError(3, "No available form.")));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
