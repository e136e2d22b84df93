// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry serves
// (README, Stand-ins): only the members the app calls; consent answers that no form is required.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    boolean isConsentFormAvailable();

    /** 0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED. */
    int getConsentStatus();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
