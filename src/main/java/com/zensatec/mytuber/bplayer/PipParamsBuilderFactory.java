/*
 * Static helper returning a fresh PictureInPictureParams.Builder on each call, with nothing set on
 * it.
 */
package com.zensatec.mytuber.bplayer;

import android.app.PictureInPictureParams;

public final class PipParamsBuilderFactory {
    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
