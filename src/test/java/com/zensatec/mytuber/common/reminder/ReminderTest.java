package com.zensatec.mytuber.common.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zensatec.mytuber.OnboardActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import standin.StandInServer;
import standin.YoutubeStandIn;

/**
 * The home screen schedules the daily reminders; when one goes off in its hour, the reminder is shown.
 * Reminders are switched on by the remote config (show_reminder, off by default): Firebase is set up here
 * the way the merged manifest of a real build would, and the switch is given as a remote default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zensatec.mytuber.common.reminder") // their clock is Robolectric's
public class ReminderTest {

    @BeforeClass
    public static void standIns() throws Exception {
        YoutubeStandIn.serve(StandInServer.start(),
                new File(ReminderTest.class.getResource("/standin/youtube/catalog.json").toURI()));
    }

    @Before
    public void remindersSwitchedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                "com.google.firebase.abt.component.AbtRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.initializeApp(app);
        await(FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("show_reminder", true)));
    }

    @After
    public void firebaseDown() {
        FirebaseApp.getInstance().delete();
    }

    static void await(Task<?> task) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!task.isComplete()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void aReminderAlarmShowsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReminderUtils.scheduleAllAlarms(app);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals(ReminderUtils.alarmTimes.length, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();

        // the clock reaches the alarm and its broadcast is delivered
        SystemClock.setCurrentTimeMillis(alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(at.get(Calendar.HOUR_OF_DAY), fired.getIntExtra(ReminderUtils.alarmHourExtra, -1));
        assertEquals(at.get(Calendar.HOUR_OF_DAY), ReminderUtils.getCurrentHour());
        app.sendBroadcast(fired);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        long end = System.nanoTime() + 10_000_000_000L;
        Notification shown;
        while ((shown = shadowOf(manager).getNotification(NotificationReminder.notificationId)) == null) {
            if (System.nanoTime() > end) throw new AssertionError("no reminder shown");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(shown.extras.getCharSequence(Notification.EXTRA_TITLE));
        // a tap opens the app, or the player for a reminder of a chart video
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        String opens = tap.getComponent().getClassName();
        assertTrue(opens, opens.equals(OnboardActivity.class.getName())
                ? NotificationReminder.openAppAction.equals(tap.getAction())
                : opens.equals(BVideoPlayerActivity.class.getName())
                        && NotificationReminder.openVideoAction.equals(tap.getAction()));
        // the alarms are set again for the next days
        assertEquals(ReminderUtils.alarmTimes.length, alarms.getScheduledAlarms().size());
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() > alarm.getTriggerAtMs());
    }
}
