package com.dallavan.core.adv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner slot: hidden when nothing fills it, and never requested once a purchase removed ads. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {

    @Test
    public void noFillKeepsTheSlotHiddenAndRemovedAdsRequestNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> failures = new ArrayList<>();
        FrameLayout container = new FrameLayout(activity);

        banner(activity, container, failures).requestLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdRequest.ERROR_CODE_NO_FILL), failures);
        assertEquals(View.GONE, container.getVisibility());

        AdmobManager.disableAds(activity);
        banner(activity, new FrameLayout(activity), failures).requestLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
        assertTrue(AdmobManager.isAdRemoved(activity));
    }

    private static BannerAd banner(Activity activity, FrameLayout container, List<Integer> failures) {
        BannerAd.Builder builder = new BannerAd.Builder(activity);
        builder.container = container;
        builder.adUnitId = "ca-app-pub-banner";
        builder.adSize = BannerAd.getAdaptiveSize(activity);
        builder.callback = new BaseAd.IAdCallback() {
            @Override public void onAdLoaded(Object ad) { }
            @Override public void onAdFailedToLoad(Object ad, int errorCode) { failures.add(errorCode); }
            @Override public void onAdFailedToShow(String message) { }
            @Override public void onRewarded() { }
            @Override public void onAdClosed(Object ad) { }
            @Override public void onAdShown(Object ad) { }
        };
        return builder.build();
    }
}
