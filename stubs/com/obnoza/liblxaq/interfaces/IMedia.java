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

    interface EventListener {
        void onEvent(Event event);
    }
}
