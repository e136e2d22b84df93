/*
 * Text view that loads a medium-weight condensed font file from the app's assets and applies it
 * from each of its three constructors. Instances built in code and instances inflated from XML
 * both render in that typeface.
 */
package com.zensatec.mytuber.ui.main.cus.view.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MediumSairaCondensedTextView extends AppCompatTextView {

    public MediumSairaCondensedTextView(@NonNull Context context) {
        super(context, null);
        applyTypeface(context,null);
    }

    public MediumSairaCondensedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context,attrs);
    }

    public MediumSairaCondensedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(context,attrs);
    }

    private void applyTypeface(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A new Typeface is read from the asset for every view constructed, and nothing here
        // caches it between instances.
        Typeface tf =  Typeface.createFromAsset(getResources().getAssets(), "font/font_SairaCondensed_Medium.ttf");
        setTypeface(tf);
    }
}
