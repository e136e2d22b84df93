/*
 * Holds the integer codes of the media notification buttons, the labels for those buttons, and the
 * intent action strings the notification sends. The integer ACTION_* codes pick a label in
 * getActionLabel and are checked at compile time through the Action annotation. The Actions
 * strings become the actions of the intents that NotificationUtilV2 builds, and
 * NotificationReceiver matches on them.
 */
package com.zensatec.mytuber.bplayer.service;

import android.content.Context;

import androidx.annotation.IntDef;

import com.zensatec.mytuber.R;
import com.zensatec.mytuber.common.Localization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;

public final class NotificationConstants {

    /**
     * These integer codes are separate from the String constants of the same name in Actions;
     * inside Actions, an unqualified ACTION_CLOSE means the String.
     */
    public static final int ACTION_REPEAT = 0;
    public static final int ACTION_PREVIOUS = 1;
    public static final int ACTION_NEXT = 2;
    public static final int ACTION_REWIND = 3;
    public static final int ACTION_FORWARD = 4;
    public static final int ACTION_PLAY_PAUSE = 5;
    public static final int ACTION_SHUFFLE = 6;
    public static final int ACTION_STOP = 7;
    public static final int ACTION_CLOSE = 8;

    /**
     * The first three entries of this array are previous, play/pause and next, which are the
     * positions COMPACT_VIEW_INDICES selects.
     */
    public static final int[] COMPACT_ACTION_ORDER = {ACTION_PREVIOUS, ACTION_PLAY_PAUSE, ACTION_NEXT, ACTION_REPEAT, ACTION_CLOSE};
    public static final int[] COMPACT_VIEW_INDICES = {0, 1, 2};

    // Returns the label shown for a notification action
    public static String getActionLabel(@Nonnull final Context context,
                                        @Action final int action) {
        // Each code maps to one string resource. Play/pause joins two resources through
        // Localization.joinStrings, because a single button covers both states. Any code outside
        // the annotated set falls back to the repeat label.
        switch (action) {
            case ACTION_REPEAT:
                return context.getString(R.string.p5);
            case ACTION_PREVIOUS:
                return context.getString(R.string.s5);
            case ACTION_FORWARD:
                return context.getString(R.string.n5);
            case ACTION_PLAY_PAUSE:
                return Localization.joinStrings(context.getString(R.string.r5),
                        context.getString(R.string.q5));
            case ACTION_NEXT:
                return context.getString(R.string.o5);
            case ACTION_SHUFFLE:
                return context.getString(R.string.t5);
            case ACTION_REWIND:
                return context.getString(R.string.u5);
            case ACTION_STOP:
                return context.getString(R.string.v5);
            case ACTION_CLOSE:
                return context.getString(R.string.m5);
            default:
                return context.getString(R.string.p5);
        }
    }

    /**
     * With SOURCE retention this annotation exists only for lint, which flags int arguments
     * outside these nine constants; at runtime it has no effect.
     */
    @IntDef({
            ACTION_REPEAT,
            ACTION_PREVIOUS,
            ACTION_NEXT,
            ACTION_REWIND,
            ACTION_FORWARD,
            ACTION_PLAY_PAUSE,
            ACTION_SHUFFLE,
            ACTION_STOP,
            ACTION_CLOSE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }

    /**
     * Intent actions for notification
     */
    public static class Actions {
        /**
         * These are used as plain intent action strings. createActionIntent builds broadcasts with
         * them, and the receiver compares against them with Objects.equals.
         */
        public static final String ACTION_CLOSE = ".playback.notification.CLOSE";

        public static final String ACTION_PLAY_PAUSE =
                ".playback.notification.PLAY_PAUSE";
        public static final String ACTION_REPEAT =
                ".playback.notification.REPEAT";

        public static final String ACTION_PLAY_NEXT =
                ".playback.notification.ACTION_PLAY_NEXT";
        public static final String ACTION_PLAY_PREVIOUS =
                ".playback.notification.ACTION_PLAY_PREVIOUS";
        public static final String ACTION_FAST_REWIND =
                ".playback.notification.ACTION_FAST_REWIND";
        public static final String ACTION_FAST_FORWARD =
                ".playback.notification.ACTION_FAST_FORWARD";
        public static final String ACTION_SHUFFLE =
                ".playback.notification.ACTION_SHUFFLE";
        public static final String ACTION_RECREATE_NOTIFICATION =
                ".playback.notification.ACTION_RECREATE_NOTIFICATION";
        public static final String ACTION_OPEN_VIDEO_PLAYER =
                ".playback.notification.ACTION_OPEN_B_VIDEO_PLAYER_FROM_NOTIFICATION";
        public static final String ACTION_OPEN_HOME =
                ".playback.notification.ACTION_OPEN_B_HOME_FROM_SHORTCUT";
        public static final String ACTION_OPEN_SEARCH =
                ".playback.notification.ACTION_OPEN_SEARCH_FRAGMENT";
    }
}
