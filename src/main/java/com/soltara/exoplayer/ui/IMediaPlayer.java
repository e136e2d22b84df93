/*
 * Declares UI-level player controls: fullscreen toggling, play, stop, hide, show2 and release.
 */
package com.soltara.exoplayer.ui;

public interface IMediaPlayer {
    void setFullscreen(boolean fullscreen);
    void play();
    void hide();
    void release();
    void stop();
    void show2();
}
