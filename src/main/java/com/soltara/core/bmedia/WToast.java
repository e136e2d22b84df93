/*
 * Static helpers that show a message through Boast, calling Boast.reset first each time. A null
 * context returns without doing anything, and any exception raised while showing is swallowed.
 */
package com.soltara.core.bmedia;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

public class WToast extends Toast {

    /**
     * Construct an empty Toast object.
     *
     * @param context The context to use.
     */
    public WToast(Context context) {
        super(context);
    }

    /**
     * resId is resolved with context.getString. An unknown id throws inside the try block, so
     * nothing is shown.
     */
    public static void showToast(@Nullable Context context, int resId) {
        if (context == null) {
            return;
        }
        try {
            Boast.reset();
            Boast.show(context, context.getString(resId));
        } catch (Exception er) {
        }
    }

    public static void showToastText(@Nullable Context context, String text) {
        if (context == null) {
            return;
        }
        try {
            Boast.reset();
            Boast.show(context, text);
        } catch (Exception er) {
        }
    }


}
