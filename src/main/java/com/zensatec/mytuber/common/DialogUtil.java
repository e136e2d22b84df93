/*
 * Holds a static dismissDialog helper; as written, it returns without touching the dialog.
 */
package com.zensatec.mytuber.common;

import android.app.Dialog;

public class DialogUtil {

    public static void dismissDialog(Dialog dialog) {
    }
}
