/*
 * EditText that, in each constructor, asks the shared BResource for the FontInfo stored under the
 * current font key.
 */
package com.soltara.core.bmedia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class BEditText extends AppCompatEditText {
    public BEditText(@NonNull Context context) {
        super(context);
        applyFont();
    }

    public BEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public BEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    /**
     * getCurrentFont yields null when putFont was never called for the key chosen by
     * setCurrentFont.
     */
    private void applyFont() {
        BResource bStateResource = BResource.getInstance();
        bStateResource.getCurrentFont();
    }
}
