/*
 * TextView that, from each constructor, looks up the FontInfo the shared BResource holds for the
 * current font key.
 */
package com.soltara.core.bmedia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BTextView extends AppCompatTextView {

    public BTextView(Context context) {
        super(context);
        applyFont();
    }

    public BTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public BTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * Yields null when no putFont entry matches the key set by setCurrentFont.
     */
    private void applyFont() {
        BResource bStateResource = BResource.getInstance();
        bStateResource.getCurrentFont();
    }
}
