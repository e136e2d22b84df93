/*
 * Builds the default list of command-line style options for the imported media library. Flags that
 * take a value are followed by that value as the next list element, while other settings are
 * written inline with "=". The class also declares state and level constants and a selectedMode
 * field, none of which getDefaultOptions reads.
 */
package com.zensatec.mytuber.bplayer;

import java.util.ArrayList;
import java.util.List;

public class VLCOptions_old {
    public static final String TAG = "VLCOptions_old";

    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    public static final int STATE_UNKNOWN = -1;

    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_HIGH = 2;
    /**
     * Instance field, so the static getDefaultOptions cannot read it.
     */
    public int selectedMode = LEVEL_LOW;

    /**
     * Returns a new ArrayList on each call, so a caller can add or remove options without changing
     * what later calls get.
     */
    public static List<String> getDefaultOptions(){
        List<String> list = new ArrayList<String>();
        list.add("--audio-time-stretch");
        // Order matters from here on: an argument must directly follow its flag, so inserting an
        // element between a pair would shift every later value onto the wrong flag.
        list.add("--avcodec-skiploopfilter");
        list.add("-1");
        list.add("--avcodec-skip-frame");
        list.add("0");
        list.add("--avcodec-skip-idct");
        list.add("0");
        list.add("--subsdec-encoding");
        list.add("");
        list.add("--stats");
        list.add("--android-display-chroma");
        list.add("RV16");
        list.add("--audio-resampler");
        list.add("soxr");
        list.add("--audiotrack-session-id=$audiotrackSessionId");
        list.add("--freetype-rel-fontsize=16");
        list.add("--freetype-color=16777215");
        list.add("--freetype-background-opacity=0");
        list.add("-vv");
        list.add("--no-sout-chromecast-audio-passthrough");
        list.add("--sout-chromecast-conversion-quality=2");
        list.add("--sout-keep");

        list.add("--smb-force-v1");
        list.add("--preferred-resolution=-1");
        list.add("--aout=opensles"); //android

        return list;
    }
}
