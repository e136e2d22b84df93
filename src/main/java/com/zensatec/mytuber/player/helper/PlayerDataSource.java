package com.zensatec.mytuber.player.helper;

import android.content.Context;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.zensatec.mytuber.DownloaderImpl;

/**
 * Where the online player reads streams from: HTTP with the app's user agent, measured by the
 * bandwidth meter.
 */
public class PlayerDataSource {
    private final DefaultDataSource.Factory dataSourceFactory;

    public PlayerDataSource(Context context, DefaultBandwidthMeter bandwidthMeter) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(DownloaderImpl.USER_AGENT)
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(bandwidthMeter);
        dataSourceFactory = new DefaultDataSource.Factory(context, http).setTransferListener(bandwidthMeter);
    }

    public ProgressiveMediaSource.Factory getProgressiveMediaSourceFactory() {
        return new ProgressiveMediaSource.Factory(dataSourceFactory);
    }
}
