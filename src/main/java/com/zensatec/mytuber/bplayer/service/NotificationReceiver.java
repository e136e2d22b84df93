/*
 * Handles the open-video-player broadcast from the notification and picks which screen to start. A
 * fast repeated tap is ignored. Normally the home activity is started. If ActivityController has a
 * BVideoPlayerActivity open, nothing is started unless the control activity is in
 * picture-in-picture mode, in which case the video player activity is started instead. Broadcasts
 * with any other action do nothing.
 */
package com.zensatec.mytuber.bplayer.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zensatec.mytuber.ActivityController;
import com.zensatec.mytuber.BaseActivity;
import com.zensatec.mytuber.WHomeActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerActivity;
import com.zensatec.mytuber.bplayer.BVideoPlayerControlActivity;
import com.zensatec.mytuber.bplayer.util.TimeUtil;

import java.util.Objects;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), NotificationConstants.Actions.ACTION_OPEN_VIDEO_PLAYER)) {

            // The check comes before any activity lookup, so a tap inside the rapid-tap window
            // exits with no side effects.
            if (TimeUtil.isRapidTap()) return;
            Intent intentToOpenHome = new Intent(context, WHomeActivity.class);
            intentToOpenHome.setAction(NotificationConstants.Actions.ACTION_OPEN_VIDEO_PLAYER);
            // The receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intentToOpenHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (BaseActivity activity : ActivityController.getActivities()) {
                if (activity instanceof BVideoPlayerActivity) {
                    // If the player is already open and not in picture-in-picture mode, the method
                    // returns without starting anything. Only the first matching activity is
                    // checked, because of the break.
                    if (!BVideoPlayerControlActivity.isInPipMode("NotificationReceiver.ACTION_OPEN_B_VIDEO_PLAYER_FROM_NOTIFICATION")) {
                        return;
                    }
                    intentToOpenHome = new Intent(context, BVideoPlayerActivity.class);
                    intentToOpenHome.setAction(NotificationConstants.Actions.ACTION_OPEN_VIDEO_PLAYER);
                    intentToOpenHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
                }
            }
            context.startActivity(intentToOpenHome);
        }
    }
}
