/*
 * A player view that handles its own touches: each event goes to a gesture detector, single taps
 * toggle the player controller and double taps go to an optional listener. onDown stamps the time
 * and position, onScroll clears the stamp once the finger moves too far, and onSingleTapConfirmed
 * toggles the controller only while the stamp is set and recent. controllerVisible mirrors the
 * controller through the visibility callback, so the toggle knows which way to go.
 */
package com.zensatec.mytuber.ui.main.cus.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ExoPlayerView extends StyledPlayerView implements
        StyledPlayerView.ControllerVisibilityListener,
        GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

    public interface OnControllerVisibilityListener {
        void onControllerVisibilityChanged(boolean visible);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(MotionEvent e);
    }

    /**
     * A tap confirmed 300 ms after its down toggles the controller; one confirmed 600 ms after
     * does not.
     */
    public static final long TAP_TIMEOUT_MS = 500L;
    /**
     * Measured in view pixels on each axis: a move of 12 from the down point cancels the tap, a
     * move of 8 does not.
     */
    public static final float SCROLL_THRESHOLD = 10.0F;

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering itself keeps controllerVisible in step and lets changes be passed on to
        // controllerVisibilityListener.
        setControllerVisibilityListener(this);
        gestureDetector = new GestureDetectorCompat(context, this, null);
        gestureDetector.setOnDoubleTapListener(this);
    }

    public final GestureDetectorCompat gestureDetector;
    public OnControllerVisibilityListener controllerVisibilityListener;
    public OnDoubleTapListener doubleTapListener;

    public boolean controllerVisible;
    public long downTimeMs;
    public float downX;
    public float downY;

    public void setOnControllerVisibilityListener(OnControllerVisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consumes the event so the view keeps receiving the rest of the gesture; the
        // detector's own result is ignored.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onDown(MotionEvent event) {
        downTimeMs = SystemClock.elapsedRealtime();
        downX = event.getX();
        downY = event.getY();
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Invalidate tap event if scrolling.
        if (downTimeMs != 0 && (Math.abs(e2.getX() - downX) > SCROLL_THRESHOLD
                || Math.abs(e2.getY() - downY) > SCROLL_THRESHOLD)) {
            // Zero marks that no tap is pending, which onSingleTapConfirmed checks.
            downTimeMs = 0;
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // GestureDetector calls this only once a second tap can no longer follow, so the toggle
        // waits out the double-tap window.
        if (downTimeMs != 0) {
            // There is no double-tap or scrolling.
            long currentMs = SystemClock.elapsedRealtime();
            if (currentMs - downTimeMs < TAP_TIMEOUT_MS) {
                if (!controllerVisible) {
                    showController();
                } else if (this.getControllerHideOnTouch()) {
                    hideController();
                }
            }
            // Deactivate tap until the next down.
            downTimeMs = 0;
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (doubleTapListener != null) this.doubleTapListener.onDoubleTap(event);
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Any state other than VISIBLE counts as hidden.
        controllerVisible = visibility == View.VISIBLE;
        if (controllerVisibilityListener != null) controllerVisibilityListener.onControllerVisibilityChanged(controllerVisible);
    }

}
