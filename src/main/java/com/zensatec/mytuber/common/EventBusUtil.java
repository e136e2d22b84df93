package com.zensatec.mytuber.common;

import com.zensatec.mytuber.message.EventBusMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus. Registering twice or unregistering a subscriber that
 * isn't registered does nothing.
 */
public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Playback commands for the online player.
     */
    public static final class PostEvent {

        private PostEvent() {
        }

        public static void postPause() {
            EventBus.getDefault().post(new EventBusMessage.EventBusPauseMedia());
        }

        public static void postPlay() {
            EventBus.getDefault().post(new EventBusMessage.EventBusPlayMedia());
        }
    }
}
