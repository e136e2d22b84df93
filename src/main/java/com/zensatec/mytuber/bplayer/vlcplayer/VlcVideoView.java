package com.zensatec.mytuber.bplayer.vlcplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.soltara.core.bmedia.model.IModel;

/**
 * The video view of a player screen: it holds the screen's VlcPlayer, shows its video in the
 * given VLCVideoLayout and passes the controls on to it (speed, mute, seeking, scale).
 */
public class VlcVideoView extends FrameLayout {
    private VlcPlayer vlcPlayer;
    private VLCVideoLayout vlcVideoLayout;
    private int volumeBeforeMute = 100;

    public VlcVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VlcPlayer getVlcPlayer() {
        return vlcPlayer;
    }

    public void setVlcPlayer(VlcPlayer vlcPlayer) {
        this.vlcPlayer = vlcPlayer;
        if (vlcVideoLayout != null) vlcPlayer.setVideoLayout(vlcVideoLayout);
    }

    public void setVlcVideoLayout(@Nullable VLCVideoLayout layout) {
        this.vlcVideoLayout = layout;
        if (vlcPlayer != null && layout != null) vlcPlayer.setVideoLayout(layout);
    }

    public MediaPlayer getMediaPlayer() {
        return vlcPlayer.mediaPlayer;
    }

    public void setModel(IModel model) {
        vlcPlayer.setModel(model);
    }

    public void setPath(String path) {
        vlcPlayer.setPath(path);
    }

    public void setLoop(boolean loop) {
        vlcPlayer.setLoop(loop);
    }

    public void startPlay() {
        vlcPlayer.startPlay();
    }

    public void start() {
        vlcPlayer.start();
    }

    public void pause() {
        vlcPlayer.pause();
    }

    public boolean isPlaying() {
        return vlcPlayer != null && vlcPlayer.isPlaying();
    }

    public void seekTo(long time) {
        vlcPlayer.seekTo(Math.max(0L, Math.min(time, vlcPlayer.getDuration())));
    }

    public void fastForward(long millis) {
        seekTo(vlcPlayer.getCurrentPosition() + millis);
    }

    public void fastRewind(long millis) {
        seekTo(vlcPlayer.getCurrentPosition() - millis);
    }

    public int getDuration() {
        return (int) vlcPlayer.getDuration();
    }

    public float getPlaybackSpeed() {
        return getMediaPlayer().getRate();
    }

    /**
     * Sets the rate; false while no media is open.
     */
    public boolean setPlaybackSpeedMedia(float speed) {
        if (!getMediaPlayer().hasMedia()) return false;
        getMediaPlayer().setRate(speed);
        return true;
    }

    public void mute() {
        int volume = getMediaPlayer().getVolume();
        if (volume > 0) volumeBeforeMute = volume;
        getMediaPlayer().setVolume(0);
    }

    public void unmute() {
        getMediaPlayer().setVolume(volumeBeforeMute);
    }

    public MediaPlayer.ScaleType getVideoScale() {
        return getMediaPlayer().getVideoScale();
    }

    public void setVideoScale(MediaPlayer.ScaleType scale) {
        getMediaPlayer().setVideoScale(scale);
    }

    /**
     * Steps to the next scale type, after the last one back to the first.
     */
    public MediaPlayer.ScaleType cycleVideoScale() {
        MediaPlayer.ScaleType[] types = MediaPlayer.ScaleType.values();
        MediaPlayer.ScaleType next = types[(getVideoScale().ordinal() + 1) % types.length];
        setVideoScale(next);
        return next;
    }

    /**
     * A picture of the view as it is drawn now.
     */
    public Bitmap getBitmap() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
