package com.zensatec.mytuber.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zensatec.mytuber.bplayer.service.PlaybackService;

/**
 * The playback service's runtime receiver of media buttons: each button press goes on to the
 * service, whose media session handles it.
 */
public class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
        Intent service = new Intent(context, PlaybackService.class);
        service.setAction(Intent.ACTION_MEDIA_BUTTON);
        service.putExtras(intent);
        PlaybackService.startServiceSafely(context, service);
    }
}
