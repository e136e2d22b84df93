/*
 * Publishes a fixed, ordered list of the media player's surface scale types, from best fit to
 * original size. The list is a static SyncList filled by the initializer of an anonymous subclass.
 */
package com.zensatec.mytuber.common;

import com.soltara.core.bmedia.SyncList;
import com.obnoza.liblxaq.MediaPlayer;

import java.util.List;

public class WProvider {
    public static final List<MediaPlayer.ScaleType> scaleTypes = new SyncList<MediaPlayer.ScaleType>() {
        {
            add(MediaPlayer.ScaleType.SURFACE_BEST_FIT);
            add(MediaPlayer.ScaleType.SURFACE_FIT_SCREEN);
            add(MediaPlayer.ScaleType.SURFACE_FILL);
            add(MediaPlayer.ScaleType.SURFACE_16_9);
            add(MediaPlayer.ScaleType.SURFACE_4_3);
            add(MediaPlayer.ScaleType.SURFACE_ORIGINAL);
        }
    };
}
