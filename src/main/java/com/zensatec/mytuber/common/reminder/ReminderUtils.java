/*
 * Schedules and cancels seven one-shot daily broadcast alarms aimed at ReminderReceiver. Each time
 * is written as hour times 100 plus minute. The same number serves as the PendingIntent request
 * code and, split by scheduleAlarm, gives the hour and minute extras. Cancelling rebuilds a
 * PendingIntent with the same code and receiver, which the system matches without regard to
 * extras. ReminderReceiver calls cancelAllAlarms then scheduleAllAlarms after each alarm, which
 * keeps the daily cycle going.
 */
package com.zensatec.mytuber.common.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.zensatec.mytuber.bplayer.util.WLog;

import java.util.Calendar;

public class ReminderUtils {
    public static final String alarmRequestCodeExtra = "com.alarm.KEY_ALARM_REQUEST_CODE";
    public static final String alarmHourExtra= "com.alarm.KEY_ALARM_HOUR";
    public static final String alarmMinuteExtra = "com.alarm.KEY_ALARM_MINUTE";
    public static final int alarmTime800 = 800;
    public static final int alarmTime1000 = 1000;
    public static final int alarmTime1400 = 1400;
    public static final int alarmTime1630 = 1630;
    public static final int alarmTime1930 = 1930;
    public static final int alarmTime2130 = 2130;
    public static final int alarmTime2230 = 2230;

    /**
     * ReminderReceiver accepts only request codes listed here.
     */
    public static final int[] alarmTimes = new int[]{
            alarmTime800,
            alarmTime1000,
            alarmTime1400,
            alarmTime1630,
            alarmTime1930,
            alarmTime2130,
            alarmTime2230,
    };

    public static void cancelAllAlarms(@NonNull Context context){
        cancelAlarms(context, alarmTimes);
    }

    public static void cancelAlarm(@NonNull Context context, int requestCode){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        PendingIntent pi = getBroadcastPendingIntent(context, requestCode, intent);
        alarmManager.cancel(pi);
    }

    /**
     * Extras play no part in PendingIntent matching, so a bare intent to the receiver with the
     * same request code finds each scheduled alarm, and getBroadcast returns that PendingIntent
     * for cancel.
     */
    public static void cancelAlarms(@NonNull Context context, @NonNull int... requestCodes){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        for (int requestCode : requestCodes) {
            PendingIntent pi = getBroadcastPendingIntent(context, requestCode, intent);
            alarmManager.cancel(pi);
        }
    }

    /**
     * Must cover the same set as alarmTimes, so that cancelAllAlarms and the receiver's check
     * apply to each alarm.
     */
    public static void scheduleAllAlarms(@NonNull Context context){
        scheduleAlarm(context, alarmTime800);
        scheduleAlarm(context, alarmTime1000);
        scheduleAlarm(context, alarmTime1400);
        scheduleAlarm(context, alarmTime1630);
        scheduleAlarm(context, alarmTime1930);
        scheduleAlarm(context, alarmTime2130);
        scheduleAlarm(context, alarmTime2230);
    }
    @NonNull
    public static Intent createAlarmIntent(@NonNull Context context, int requestCode, int hour, int minute) {
        WLog.logFormatted("Reminder createAlarmIntent rqcode=%d", requestCode);
        Intent i = new Intent(context, ReminderReceiver.class);
        i.putExtra(ReminderUtils.alarmHourExtra, hour);
        i.putExtra(ReminderUtils.alarmMinuteExtra, minute);
        i.putExtra(ReminderUtils.alarmRequestCodeExtra, requestCode);
        return i;
    }

    @NonNull
    public static PendingIntent createAlarmPendingIntent(@NonNull Context context, int requestCode, int hour, int minute) {
        Intent i = createAlarmIntent(context, requestCode, hour, minute);
        return getBroadcastPendingIntent(context, requestCode, i);
    }

    /**
     * FLAG_IMMUTABLE is required on Android 12 and later; FLAG_UPDATE_CURRENT keeps one
     * PendingIntent per request code and refreshes its extras.
     */
    public static int getPendingIntentFlags() {
        return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }
    @NonNull
    public static PendingIntent getBroadcastPendingIntent(@NonNull Context context, int requestCode, @NonNull Intent i) {
        int piFlags = getPendingIntentFlags();
        return PendingIntent.getBroadcast(context, requestCode, i, piFlags);
    }


    /**
     * Splits the encoded time, e.g. 1630 gives hour 16 and minute 30, and uses 1630 itself as the
     * request code.
     */
    public static void scheduleAlarm(@NonNull Context context, int alarmTime) {
        int alarmHour = alarmTime / 100;
        int alarmMinute = alarmTime % 100;
        WLog.logFormat("Reminder hour=%d, minute=%d", alarmHour, alarmMinute);
        PendingIntent pi = createAlarmPendingIntent(context, alarmTime, alarmHour, alarmMinute);
        scheduleDailyAlarm(context, alarmHour, alarmMinute, pi);
    }

    public static int getCurrentHour() {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());
        return currentTime.get(Calendar.HOUR_OF_DAY);
    }
    public static int getCurrentMinute() {
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeInMillis(System.currentTimeMillis());
        return currentTime.get(Calendar.MINUTE);
    }

    /**
     * Schedules the next occurrence: later today if that minute has not yet come, otherwise
     * tomorrow. E.g. at 17:05 with 16:30 the trigger is 16:30:00 tomorrow; at exactly 16:30 it
     * also moves to tomorrow.
     */
    public static void scheduleDailyAlarm(@NonNull Context context,
                                           int hour,
                                           int minute,
                                           @NonNull PendingIntent pi) {
        int currentHour = getCurrentHour();
        int currentMinute = getCurrentMinute();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if (currentHour > hour || (currentHour == hour && currentMinute >= minute)) {
            // bắt đầu từ ngày mai
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        // The day is added before the time is set; Calendar.add rolls over month and year ends on
        // its own.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        long triggerAtMillis = calendar.getTimeInMillis();
        setAlarm(context, triggerAtMillis, pi);
    }

    /**
     * RTC_WAKEUP fires at wall-clock time and wakes the device. From Android 12 on, exact timing
     * is used only when the app may schedule exact alarms; otherwise, and on older releases, set
     * lets the system batch and delay delivery.
     */
    public static void setAlarm(@NonNull Context context, long triggerAtMillis, PendingIntent pi) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
            }
        } else {
            // Đặt báo thức như bình thường cho các phiên bản trước Android 12
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
        }
    }
}
