package com.alroren.core.bads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alroren.core.utils.UMPController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** With no ad to be had, the library's wrappers end on their failure paths and the app carries on. */
@RunWith(RobolectricTestRunner.class)
public class AdNoFillTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialWithNoAdStillClosesOnceAndItsReloadsEnd() {
        // The player is launched from onAdClosed (BaseFragment), so it must come even without an ad.
        AtomicInteger closed = new AtomicInteger();
        SmartInterstitialAd.tryShowAd(activity, new AdListener() {
            @Override
            public void onAdClosed() {
                closed.incrementAndGet();
            }
        }, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed.get());
        assertFalse(SmartInterstitialAd.getInstance().isAdLoaded());
    }

    @Test
    public void nativeAdNoFillReachesTheSlotsFailureCallback() {
        AtomicInteger loaded = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();
        NativeAdHolder.loadNativeAd(activity, "ca-app-pub-unit", ad -> {
            loaded.incrementAndGet();
            return Unit.INSTANCE;
        }, () -> {
            failed.incrementAndGet();
            return Unit.INSTANCE;
        }, new NativeAdOptions.Builder().build(), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loaded.get());
        assertEquals(1, failed.get());
        assertTrue(NativeAdHolder.isCacheEmpty());
    }

    @Test
    public void consentUpdateEndsWithoutLoadingAForm() {
        UMPController controller = new UMPController(activity);
        controller.requestConsentInfoUpdate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.consentForm);
    }
}
