// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry serves
// (README, Stand-ins): only the members the app calls; consent answers that no form is required.
package com.google.android.ump;

import android.app.Activity;

/** No form is ever loaded, so no instance is made. */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
