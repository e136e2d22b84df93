/*
 * Receives the Play Billing consume callback and forwards both the BillingResult and the purchase
 * token to IAPController.onConsumed. It holds no state itself.
 */
package com.zensatec.mytuber.iap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener {

    public ConsumeListener() {
    }

    public ConsumeListener(int i) {
    }

    @Override
    public final void onConsumeResponse(BillingResult result, String purchaseToken) {
        IAPController.onConsumed(result, purchaseToken);
    }
}
