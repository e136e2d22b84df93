/*
 * Sizes a SurfaceView to a video's aspect ratio, either by changing its measured bounds or by
 * scaling its content. Callers set the aspect ratio, resize mode and base and maximum heights
 * through setters, which request a new layout only when a value actually changes. onMeasure then
 * computes a target size and the scaleX and scaleY fields, and onLayout applies those fields as
 * the view's scale. Measurement is left at the default while the aspect ratio or the chosen target
 * height is zero.
 */
package com.soltara.exoplayer.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

/**
 * A {@link SurfaceView} that can scale its content.
 */

public class ExpandableSurfaceView extends SurfaceView {
    public int resizeMode;
    public int baseHeight;
    public int maxHeight;
    public float aspectRatio;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

    public ExpandableSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resizeMode = 0;
        baseHeight = 0;
        maxHeight = 0;
        aspectRatio = 0.0F;
    }

    public void setVideoSize(int baseHeight, int maxHeight) {
        if (this.baseHeight == baseHeight && this.maxHeight == maxHeight) {
            return;
        }
        this.baseHeight = baseHeight;
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Applies the scale values that the preceding onMeasure pass stored, so content scaling
        // takes effect at layout time.
        setScaleX(this.scaleX);
        setScaleY(this.scaleY);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measurement runs first so the view still has a valid size when the method
        // returns early below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio == 0.0F) {
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        boolean verticalVideo = aspectRatio < 1.0F;
        // The max height only applies to vertical videos outside resize mode 0
        int targetHeight = maxHeight != 0 && resizeMode != 0
                && verticalVideo ? maxHeight : baseHeight;
        if (targetHeight == 0) {
            return;
        }
        float viewAspectRatio = (float) width / (float) targetHeight;
        float aspectDeformation = aspectRatio / viewAspectRatio - 1.0F;
        // Both scales reset on every pass, so any mode other than 4 leaves the content unscaled.
        scaleX = 1.0F;
        scaleY = 1.0F;
        // Mode 0 fits the view to the aspect ratio, mode 4 scales the content instead
        if (resizeMode == 0) {
            // Example: width 1080, target height 608 and aspect ratio 1.0 give a deformation of
            // about -0.44, so the width shrinks to 608 and the view becomes 608 by 608. A video
            // wider than the view keeps the width and derives the height instead.
            if (aspectDeformation > 0.0F) {
                targetHeight = (int) (width / aspectRatio);
            } else {
                width = (int) (targetHeight * aspectRatio);
            }
        } else if (resizeMode == 4) {
            // For that same 1:1 video in mode 4, the bounds stay 1080 by 608 and scaleY becomes
            // about 1.78. A video wider than the view gets a scaleX above 1 instead.
            if (aspectDeformation < 0.0F) {
                scaleY = viewAspectRatio / aspectRatio;
            } else {
                scaleX = aspectRatio / viewAspectRatio;
            }
        }
        // Measures again with EXACTLY specs so the computed width and height replace the parent's
        // constraints.
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY));
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio == aspectRatio) {
            return;
        }
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode == resizeMode) {
            return;
        }
        this.resizeMode = resizeMode;
        requestLayout();
    }
}
