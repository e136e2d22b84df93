// Stand-in for the listener of the libVLC wrapper shipped with com.obnoza.liblxaq (README "Stand-ins"); the
// app's VlcPlayer calls it from the MediaPlayer events.
package com.obnoza.liblxaq.interfaces;

public interface MediaListenerEvent {
    void eventPlayInit(boolean openClose);

    void eventBuffing(int event, float buffing);

    void eventLengthChanged();

    void eventError(int event, boolean show);

    void eventPlay(boolean isPlaying);

    void eventStop(boolean isPlayError);

    void eventEndReached();

    void eventTimeChange(int millisecond);
}
