package com.alroren.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A key the remote config does not hold, here because Firebase is not set up, reads as the caller's default. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {

    @Test
    public void keysTheConfigDoesNotHoldGiveTheCallersDefault() {
        assertTrue(RemoteConfigHelper.getBoolean("test_absent_flag", true));
        assertEquals(20_000L, RemoteConfigHelper.getLong("test_absent_interval", 20_000L));
        assertEquals(80, RemoteConfigHelper.getInt("test_absent_percent", 80));
        assertEquals("NONE", RemoteConfigHelper.getString("test_absent_country", "NONE"));
    }
}
