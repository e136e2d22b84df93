/*
 * Receives the Play Billing acknowledge-purchase callback and passes its BillingResult straight to
 * IAPController.onConsumeResponse. It keeps no state of its own.
 */
package com.zensatec.mytuber.iap;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {

    public AcknowledgePurchaseListener() {
    }

    public AcknowledgePurchaseListener(int i) {
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        IAPController.onConsumeResponse(result);
    }
}
