package com.zensatec.mytuber.player.helper;

import com.google.android.exoplayer2.DefaultLoadControl;

/**
 * The online player's buffering policy: ExoPlayer's default buffer sizes and durations.
 */
public class LoadController extends DefaultLoadControl {
}
