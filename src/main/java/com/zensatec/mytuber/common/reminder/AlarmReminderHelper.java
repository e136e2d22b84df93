/*
 * Schedules one wake-up broadcast to ReminderReceiver at the next of five fixed daily times, and
 * replaces any earlier one. scheduleReminder cancels the alarm registered under
 * REMINDER_REQUEST_CODE, picks the first listed time later than the current minute and hands it to
 * setAlarm. setAlarm turns that hour and minute into an absolute timestamp, rolling over to
 * tomorrow when the time has already passed.
 */
package com.zensatec.mytuber.common.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmReminderHelper {

    public static final int REMINDER_HOUR_8 = 8;
    public static final int REMINDER_HOUR_10 = 10;
    public static final int REMINDER_HOUR_16 = 16;
    public static final int REMINDER_HOUR_19 = 19;
    public static final int REMINDER_HOUR_21 = 21;

    public static final int MINUTE_0 = 0;
    public static final int MINUTE_30 = 30;

    /**
     * Cancel and schedule must use this same code, since PendingIntent matching compares the
     * request code and the intent's target but ignores extras.
     */
    public static final int REMINDER_REQUEST_CODE = 1230;

    public static void cancelAlarm(Context context, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, ReminderReceiver.class);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(alarmIntent);
    }

    public static void scheduleReminder(Context context) {
        cancelAlarm(context, REMINDER_REQUEST_CODE);

        int hour = REMINDER_HOUR_8;
        int minute = MINUTE_0;

        long now = System.currentTimeMillis();
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now);

        int currentHour = calendarNow.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendarNow.get(Calendar.MINUTE);
        int currentMinutesOfDay = currentHour * 60 + currentMinute;

        // The times are in ascending order, so the first one strictly after now is the next
        // reminder. At 19:30 (1170) the equal value 1170 is skipped and 21:30 is chosen; after
        // 21:30 nothing matches, 8:00 stays, and setAlarm moves it to tomorrow.
        for (int time : getReminderTimes()) {
            if (time > currentMinutesOfDay) {
                hour = time / 60;
                minute = time % 60;
                break;
            }
        }

        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.putExtra("key.alarm_hour", hour);
        intent.putExtra("key.alarm_minute", minute);
        intent.putExtra("key.alarm_request_code", REMINDER_REQUEST_CODE);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent with this hour and
        // minute.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REMINDER_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        setAlarm(context, pendingIntent, hour, minute);
    }

    /**
     * Reminder times as minutes of the day: 8:00, 10:00, 16:00, 19:30, 21:30
     */
    public static int[] getReminderTimes() {
        return new int[]{60 * REMINDER_HOUR_8 + MINUTE_0, 60 * REMINDER_HOUR_10 + MINUTE_0, 60 * REMINDER_HOUR_16 + MINUTE_0,
                60 * REMINDER_HOUR_19 + MINUTE_30,
                60 * REMINDER_HOUR_21 + MINUTE_30};
    }

    /**
     * @param hour          hour in 24h system, 20h means 8p.m.
     * @param minute        minute
     */
    public static void setAlarm(Context context, PendingIntent pendingIntent, int hour, int minute) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(System.currentTimeMillis());
        int toDay = calendarNow.get(Calendar.DATE);
        int nowHour = calendarNow.get(Calendar.HOUR_OF_DAY);
        int nowMinute = calendarNow.get(Calendar.MINUTE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // A time earlier than now rolls one day ahead; the current minute itself stays on today.
        if (hour < nowHour || (hour == nowHour && minute < nowMinute)) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        } else {
            calendar.set(Calendar.DATE, toDay);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        try {
            // set() is inexact, so the system may deliver the broadcast somewhat later; a thrown
            // RuntimeException is only printed, which leaves no alarm and gives the caller no
            // signal.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
