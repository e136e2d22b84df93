package com.zensatec.mytuber.bplayer.vlcplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obnoza.liblxaq.LibVLC;
import com.obnoza.liblxaq.MediaPlayer;
import com.obnoza.liblxaq.util.VLCVideoLayout;
import com.soltara.core.bmedia.model.IModel;
import com.zensatec.mytuber.bplayer.PlaybackController;
import com.zensatec.mytuber.bplayer.VLCInstance;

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

    /**
     * The player set on this view, else the view's own one: it plays for the PlaybackController,
     * whose listener hears its events.
     */
    public VlcPlayer getVlcPlayer() {
        if (vlcPlayer == null) {
            PlaybackController controller = PlaybackController.getInstance();
            VlcPlayer own = new VlcPlayer((LibVLC) VLCInstance.getLibVlc(), controller);
            own.setMediaListener(controller.mediaListener);
            setVlcPlayer(own);
        }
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
        return getVlcPlayer().mediaPlayer;
    }

    public void setModel(IModel model) {
        getVlcPlayer().setModel(model);
    }

    public void setPath(String path) {
        getVlcPlayer().setPath(path);
    }

    public void setLoop(boolean loop) {
        getVlcPlayer().setLoop(loop);
    }

    public void startPlay() {
        getVlcPlayer().startPlay();
    }

    public void start() {
        getVlcPlayer().start();
    }

    public void pause() {
        getVlcPlayer().pause();
    }

    public boolean isPlaying() {
        return vlcPlayer != null && vlcPlayer.isPlaying();
    }

    public void seekTo(long time) {
        getVlcPlayer().seekTo(Math.max(0L, Math.min(time, getVlcPlayer().getDuration())));
    }

    public void fastForward(long millis) {
        seekTo(getVlcPlayer().getCurrentPosition() + millis);
    }

    public void fastRewind(long millis) {
        seekTo(getVlcPlayer().getCurrentPosition() - millis);
    }

    public int getDuration() {
        return (int) getVlcPlayer().getDuration();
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
