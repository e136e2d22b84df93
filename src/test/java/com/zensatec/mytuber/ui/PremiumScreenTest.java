package com.zensatec.mytuber.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.zensatec.mytuber.MyApplication;
import com.zensatec.mytuber.PremiumActivity;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.databinding.FragmentPremiumBinding;
import com.zensatec.mytuber.iap.IAPController;
import com.zensatec.mytuber.ui.main.fragment.ExitScreenFragment;
import com.zensatec.mytuber.ui.main.fragment.iap.PremiumFragment;
import com.zensatec.mytuber.ui.main.fragment.iap.PremiumV2Fragment;
import com.zensatec.mytuber.ui.main.fragment.iap.PremiumYearFragment;
import com.zensatec.mytuber.util.IAPCallbackSingleton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The premium screen (PremiumActivity with the iap/ fragments) and the exit screen behind it. Billing can't connect
 * under Robolectric: the user is unpaid and stays so.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {
    static final String MONTHLY = IAPController.PRODUCT_SUBS_V2 + "_" + IAPController.PERIOD_MONTHLY;

    static ActivityController<PremiumActivity> premium;

    @After
    public void close() {
        IAPController.getInstance().getPriceMicrosMap().remove(MONTHLY);
        IAPController.getInstance().setPriceCurrencyCode("");
        closePremium();
        Home.controller.pause().stop().destroy();
    }

    static void closePremium() {
        if (premium != null) premium.pause().stop().destroy();
        premium = null;
        ShadowChoreographer.setPaused(false);
    }

    static ActivityController<PremiumActivity> started(WHomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // The plans screen's feature strip scrolls on every frame for as long as it is shown: frames come only
        // as the clock moves, not on each idle.
        ShadowChoreographer.setPaused(true);
        premium = Robolectric.buildActivity(PremiumActivity.class, next).setup();
        Home.idle();
        return premium;
    }

    /** Declines the offer: back on the plans, back on the yearly offer; the finished screen goes. */
    static void decline(ActivityController<PremiumActivity> premium) {
        Home.back(premium.get());
        assertTrue(screen(premium.get()) instanceof PremiumYearFragment);
        Home.back(premium.get());
        assertTrue(premium.get().isFinishing());
        closePremium();
        Home.idle();
    }

    static Fragment screen(PremiumActivity premium) {
        return premium.getSupportFragmentManager().findFragmentById(R.id.a6);
    }

    @Test
    public void theVipButtonShowsTheStoresPricesAndABuyTapLeavesTheUserUnpaid() throws Exception {
        WHomeActivity home = Home.open();
        // what the store's product query answered for the monthly plan
        IAPController.getInstance().getPriceMicrosMap().put(MONTHLY, 2_990_000L);
        IAPController.getInstance().setPriceCurrencyCode("€");
        BillingClient client = IAPController.getInstance().getBillingClient();

        Home.tap(home.binding.btnVip);
        PremiumActivity premium = started(home).get();
        PremiumFragment screen = (PremiumFragment) screen(premium);
        FragmentPremiumBinding binding = screen.getBinding();
        if (screen instanceof PremiumV2Fragment) {
            assertEquals("€2.99", binding.tvMonthlyPerWeek.getText().toString());
        } else {
            assertEquals(3, binding.rvVipPlan.getAdapter().getItemCount());
            assertTrue(SearchScreenTest.rows(Home.row(binding.rvVipPlan, 0)).toString().contains("€2.99"));
        }

        Home.tap(binding.btnFreeTrial);
        // no product came from the store: the billing client is made anew and connects again
        assertEquals(premium.getString(R.string.product_not_available), ShadowToast.getTextOfLatestToast());
        assertNotSame(client, IAPController.getInstance().getBillingClient());
        assertFalse(MyApplication.isPremium());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void backOnTheFirstTabOffersPremiumThenTheExitScreen() throws Exception {
        WHomeActivity home = Home.open();

        Home.back(home);
        decline(started(home));
        ExitScreenFragment exit = (ExitScreenFragment) Home.overlay(home);

        Home.tap(exit.binding.btnStayApp);
        assertEquals(null, Home.overlay(home));
        assertFalse(home.isFinishing());

        // the offer again; this time its close is reported straight away
        Home.back(home);
        assertEquals(PremiumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        IAPCallbackSingleton.getInstance().notifyIAPClose();
        Home.idle();
        Home.tap(((ExitScreenFragment) Home.overlay(home)).binding.btnExitApp);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aPurchaseReportedByBillingClosesTheScreen() throws Exception {
        WHomeActivity home = Home.open();
        Home.tap(home.binding.btnVip);
        PremiumActivity premium = started(home).get();
        try {
            // the test plays the store: the purchase went through
            IAPController.getInstance().markPurchased();
            Home.idle();
            assertTrue(MyApplication.isPremium());
            assertTrue(premium.isFinishing());
        } finally {
            MyApplication.setPremium(false);
        }
    }
}
