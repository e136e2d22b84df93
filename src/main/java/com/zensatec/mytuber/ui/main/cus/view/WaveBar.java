package com.zensatec.mytuber.ui.main.cus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The "now playing" mark: a few bars that rise and fall while playing and stand still at a low
 * height when paused.
 */
public class WaveBar extends View {

    private static final int BAR_COUNT = 4;
    private static final long FRAME_MS = 50;
    private static final float PAUSED_HEIGHT = 0.3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;

    public WaveBar(Context context) {
        this(context, null);
    }

    public WaveBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.rgb(0x2E, 0x7D, 0xF2));
    }

    public void setPlaying(boolean playing) {
        if (this.playing == playing) return;
        this.playing = playing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) return;
        float slot = width / BAR_COUNT;
        float barWidth = slot * 0.6f;
        double phase = SystemClock.uptimeMillis() / 120.0;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar swings on its own phase, between a fifth of the height and the full height.
            float level = playing ? (float) (0.6 + 0.4 * Math.sin(phase + i * 1.7)) : PAUSED_HEIGHT;
            float left = getPaddingLeft() + i * slot + (slot - barWidth) / 2;
            float bottom = getPaddingTop() + height;
            canvas.drawRect(left, bottom - level * height, left + barWidth, bottom, paint);
        }
        if (playing && getVisibility() == VISIBLE) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
