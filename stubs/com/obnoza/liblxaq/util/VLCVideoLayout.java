// Stand-in for libVLC's util.VLCVideoLayout (renamed com.obnoza.liblxaq; README "Stand-ins"): the layout the
// player attaches its video to. Nothing is decoded, so it stays an empty frame.
package com.obnoza.liblxaq.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
