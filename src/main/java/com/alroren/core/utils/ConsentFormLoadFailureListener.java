/*
 * User Messaging Platform listener that, when a consent form fails to load, ignores the error
 * details and calls UMPController.logFormLoadError, which logs load_ump_form_error through
 * FirebaseHelper.
 */
package com.alroren.core.utils;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public ConsentFormLoadFailureListener() {
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        UMPController.logFormLoadError(formError);
    }

    public ConsentFormLoadFailureListener(int i) {
    }
}
