package com.alroren.core.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's prompt: a Play update check at most once a day, the review request in between. */
@RunWith(RobolectricTestRunner.class)
public class InAppPromptTest {

    @Test
    public void anUpdateCheckHoldsOffTheNextOneForADay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BPrefs.init(activity);
        assertTrue(BPrefs.shouldCheckUpdate());

        InAppUpdate.checkForUpdate(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BPrefs.shouldCheckUpdate());

        InAppUpdate.unregister();
    }
}
