// Stand-in for libVLC's IMedia (renamed com.obnoza.liblxaq; a renderer, not rebuilt: README "Stand-ins").
package com.obnoza.liblxaq.interfaces;

import android.net.Uri;

public interface IMedia extends IVLCObject {
    void addOption(String option);

    void setEventListener(EventListener listener);

    Uri getUri();

    class Event {
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    /** A file added to a media, as libVLC's slave; only its type numbers. */
    class Slave {
        public static class Type {
            public static final int Subtitle = 0;
        }
    }

    interface EventListener {
        void onEvent(Event event);
    }
}
