/*
 * Receives the daily alarm broadcasts scheduled by ReminderUtils and, when the alarm is known and
 * its hour matches now, asks NotificationReminder to show a reminder. After each recognised alarm,
 * every alarm is cancelled and scheduled again, since each is one-shot. openReminderVideo turns
 * the model carried by a reminder intent into a one-item queue and starts playback.
 */
package com.zensatec.mytuber.common.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.app.BaseApplication;
import com.zensatec.mytuber.base.BaseFragment;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.util.WLog;
import com.zensatec.mytuber.ext.RemoteConfigExt;
import com.zensatec.mytuber.ui.main.fragment.SearchFragment;

import java.util.Arrays;
import java.util.Objects;

public class ReminderReceiver extends BroadcastReceiver {

    public static final String alarmRequestCodeKey = "key.alarm_request_code";
    public static final String alarmHourKey = "key.alarm_hour";
    public static final String alarmMinuteKey = "key.alarm_minute";

    @Override
    public void onReceive(Context context, Intent intent) {
        WLog.logFormat("ReminderReceiver onReceive action = %s", intent.getAction(), 1);
        if (Objects.equals(intent.getAction(), NotificationReminder.openVideoAction)) {
            return;
        }
        handleAlarm(context, intent);
    }

    public static boolean isSameRequestCode(int requestCode, int alarmTimes){
        return  alarmTimes== requestCode;
    }

    /**
     * Needs the request-code extra; without it the default of -1 stops everything. Codes outside
     * ReminderUtils.alarmTimes are ignored, and they are not rescheduled either.
     */
    public final void handleAlarm(@NonNull Context context, @NonNull Intent intent){
        int requestCode = intent.getIntExtra(ReminderUtils.alarmRequestCodeExtra, -1);
        WLog.logFormatted("Reminder onReceive --- rqCode=%d", requestCode);
        if (requestCode == -1)
            return;
        int currentHour = ReminderUtils.getCurrentHour();
        int currentMinute = ReminderUtils.getCurrentMinute();
        int alarmHour = intent.getIntExtra(ReminderUtils.alarmHourExtra, -1);
        int alarmMinute = intent.getIntExtra(ReminderUtils.alarmMinuteExtra, -1);
        if (!RemoteConfigExt.isShowReminder())
            return;
        boolean existRequestCode = Arrays.stream(ReminderUtils.alarmTimes)
                .anyMatch(time -> isSameRequestCode(requestCode, time));
        if (existRequestCode){
            // While the app is in the foreground with the player instance alive, no reminder is
            // shown, but the alarms are still rescheduled below.
            if (BaseApplication.isAppForeground(context) && !BVideoPlayerActivity.isInstanceGone()) // not show reminder
            {

            }else{
                // check time to show
                if (currentHour == alarmHour)
                {
                    // Only the hour is compared, so a delivery delayed into the next hour shows
                    // nothing; e.g. the 21:30 alarm arriving at 22:01 is skipped.
                    NotificationReminder.showReminder(context);
                }
            }
            // Cancel then schedule sets the next occurrence of all seven alarms, tomorrow for any
            // time already past.
            ReminderUtils.cancelAllAlarms(context);
            ReminderUtils.scheduleAllAlarms(context);
        }
    }


    public final void openReminderVideo(@NonNull Context context, @NonNull Intent intent){
        // Requires the model extra; without it, toModel is called on null and throws.
        NotiReminderModel notiReminderModel = intent.getParcelableExtra(NotificationReminder.modelExtraKey);
        IModel media = notiReminderModel.toModel();
        SyncList<IModel> medias = new SyncList<IModel>(){{
            add(media);
        }};
        // The flag is set before playback starts.
        SearchFragment.busy.set(true);
        int position = 0;
        BaseFragment.playMediaFromNotification(context, position, media, medias);

    }

}
