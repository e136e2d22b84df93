/*
 * Groups message classes as static nested types under one BaseMessage parent. Every type except
 * EventBusSeekMedia has no fields, so an instance carries information only through its class.
 * EventBusSeekMedia adds a seconds value that its constructor sets.
 */
package com.zensatec.mytuber.message;

public class EventBusMessage {

    /**
     * Shared supertype of every nested message. It has no fields, so subclasses inherit nothing
     * but the type, and one parameter of this type can accept any of them.
     */
    public static class BaseMessage {
        public BaseMessage() {
        }

        public BaseMessage(int i) {
        }
    }

    public static class EventBusTimerEndReached extends BaseMessage {
        public EventBusTimerEndReached() {
        }

        public EventBusTimerEndReached(int i) {
        }
    }

    public static class EventBusSeekMedia extends BaseMessage {
        /**
         * Holds the value passed to the constructor. It is public and not final, so a receiver can
         * read it directly or change it after construction.
         */
        public int seconds;

        /**
         * Unlike its siblings, this type has no no-argument constructor, so a seek value must
         * always be supplied.
         */
        public EventBusSeekMedia(int seconds) {
            super();
            this.seconds = seconds;
        }
    }

    public static class EventBusUpdateRecent extends BaseMessage {
        public EventBusUpdateRecent() {
        }

        public EventBusUpdateRecent(int i) {
        }
    }

    public static class EventBusPlayMedia extends BaseMessage {
        public EventBusPlayMedia() {
        }

        public EventBusPlayMedia(int i) {
        }
    }

    public static class EventBusPauseMedia extends BaseMessage {
        public EventBusPauseMedia() {
        }

        public EventBusPauseMedia(int i) {
        }
    }

    public static class EventBusFavourite extends BaseMessage {
        public EventBusFavourite() {
        }

        public EventBusFavourite(int i) {
        }
    }

    public static class EventBusPlaylist extends BaseMessage {
        public EventBusPlaylist() {
        }

        public EventBusPlaylist(int i) {
        }
    }

    public static class EventBusChangeNetworkState extends BaseMessage {
        public EventBusChangeNetworkState() {
        }

        public EventBusChangeNetworkState(int i) {
        }
    }

    public static class EventBusChangeSleepTimerState extends BaseMessage {
        public EventBusChangeSleepTimerState() {
        }

        public EventBusChangeSleepTimerState(int i) {
        }
    }

    public static class EventBusDestroyBVideoPlayer extends BaseMessage {
        public EventBusDestroyBVideoPlayer() {
        }

        public EventBusDestroyBVideoPlayer(int i) {
        }
    }


}
