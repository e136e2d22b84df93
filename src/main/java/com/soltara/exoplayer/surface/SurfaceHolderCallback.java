/*
 * Ties a surface's lifecycle to an ExoPlayer Player. The real surface is handed to the player when
 * it is created, and a placeholder surface, created on first need, replaces it when it is
 * destroyed. The placeholder is reused across later destroy events until releasePlaceholder
 * releases it and clears the field, after which the next destroy creates a fresh one.
 */
package com.soltara.exoplayer.surface;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.PlaceholderSurface;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback {

    public final Context context;
    public final Player player;
    public PlaceholderSurface placeholderSurface;

    public SurfaceHolderCallback(Context context, Player player) {
        this.context = context;
        this.player = player;
    }

    public void releasePlaceholder() {
        if (placeholderSurface != null) {
            placeholderSurface.release();
            placeholderSurface = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setVideoSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Give the player a placeholder surface while no real surface exists.
        if (placeholderSurface == null) {
            // The false argument requests a non-secure placeholder surface.
            placeholderSurface = PlaceholderSurface.newInstanceV17(context, false);
        }
        player.setVideoSurface(placeholderSurface);
    }
}
