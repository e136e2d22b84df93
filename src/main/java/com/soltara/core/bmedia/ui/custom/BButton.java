/*
 * Button that, at construction, takes the background BResource maps to its view id under the
 * current state, and keeps its theme background when the lookup returns -1.
 */
package com.soltara.core.bmedia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

public class BButton extends AppCompatButton {
    public BButton(@NonNull Context context) {
        super(context);

        applyBackground();
    }

    public BButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        applyBackground();
    }

    public BButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyBackground();
    }

    /**
     * Runs only from the constructors, so a later setCurrentState reaches only buttons created
     * afterwards. The Context-only constructor has no id yet, so getId returns View.NO_ID.
     */
    private void applyBackground() {
        int viewId = this.getId();

        BResource bStateResource = BResource.getInstance();
        int backgroundId = bStateResource.getStateResource(viewId);
        if (backgroundId != -1) {
            setBackgroundResource(backgroundId);
        }
    }
}
