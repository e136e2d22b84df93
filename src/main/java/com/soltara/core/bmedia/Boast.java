package com.soltara.core.bmedia;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast at a time: reset() cancels the toast shown last.
 */
public class Boast {

    private static Toast current;

    public static synchronized void reset() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    public static synchronized void show(Context context, CharSequence text) {
        current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        current.show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getText(resId));
    }
}
