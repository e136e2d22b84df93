/*
 * Constant string keys, with a nested Media group, all sharing the "key." prefix.
 */
package com.zensatec.mytuber.common;

public class Keys {
    public static final String KEY_MODEL = "key.i_model";
    public static final String KEY_PLAY_WHEN_READY = "key.play_when_ready";

    public static class Media {
        public static final String NAME = "key.name";
        public static final String AVATAR = "key.avatar";
        public static final String PATH = "key.path";
        public static final String PARENT = "key.parent";
    }

}
