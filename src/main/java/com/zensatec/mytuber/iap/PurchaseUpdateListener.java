/*
 * Receives Play Billing purchase-update callbacks and hands the BillingResult, with the untyped
 * purchase list, to IAPController.handlePurchasesUpdate. It holds no state.
 */
package com.zensatec.mytuber.iap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    public PurchaseUpdateListener() {
    }

    public PurchaseUpdateListener(int i) {
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        IAPController.handlePurchasesUpdate(result, purchases);
    }
}
