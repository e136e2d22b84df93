/*
 * ImageView that, when built, sets its image (not its background) to the drawable BResource maps
 * to its view id under the current state, or keeps its own image when the lookup returns -1.
 */
package com.soltara.core.bmedia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class BImageView extends AppCompatImageView {
    public BImageView(@NonNull Context context) {
        super(context);

        applyImageResource();
    }

    public BImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        applyImageResource();
    }

    public BImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyImageResource();
    }

    /**
     * Called only from the constructors, so a view that already exists keeps its image after
     * setCurrentState; the id it matches must already be set from the XML attributes.
     */
    private void applyImageResource() {
        int viewId = this.getId();

        BResource bStateResource = BResource.getInstance();
        int backgroundId = bStateResource.getStateResource(viewId);
        if (backgroundId != -1) {
            setImageResource(backgroundId);
        }
    }
}
