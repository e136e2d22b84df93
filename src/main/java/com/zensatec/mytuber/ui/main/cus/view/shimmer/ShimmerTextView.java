package com.zensatec.mytuber.ui.main.cus.view.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with a band of light that sweeps across it, over and over.
 */
public class ShimmerTextView extends AppCompatTextView {

    private static final long SWEEP_MS = 1500;

    private final Matrix shaderMatrix = new Matrix();
    private LinearGradient gradient;
    private long startTime = -1;

    public ShimmerTextView(Context context) {
        super(context);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int base = getCurrentTextColor();
        gradient = new LinearGradient(-w, 0, 0, 0,
                new int[]{base, Color.WHITE, base}, new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient != null) {
            long now = getDrawingTime();
            if (startTime < 0) startTime = now;
            // The band starts left of the text and leaves on the right, then starts again.
            float progress = ((now - startTime) % SWEEP_MS) / (float) SWEEP_MS;
            shaderMatrix.setTranslate(2 * getWidth() * progress, 0);
            gradient.setLocalMatrix(shaderMatrix);
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }
}
