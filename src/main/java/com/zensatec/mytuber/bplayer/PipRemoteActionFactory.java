/*
 * Static helper that wraps the platform RemoteAction constructor, building one action from an
 * icon, title, content description and the PendingIntent it fires.
 */
package com.zensatec.mytuber.bplayer;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class PipRemoteActionFactory {
        public static RemoteAction createAction(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent pendingIntent) {
            return new RemoteAction(icon, title, contentDescription, pendingIntent);
        }
    }
