/*
 * User Messaging Platform listener for failed consent information updates; its handler is empty,
 * so such failures are neither logged nor retried.
 */
package com.alroren.core.utils;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public ConsentInfoUpdateFailureListener() {
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
    }

    public ConsentInfoUpdateFailureListener(int i) {
    }
}
