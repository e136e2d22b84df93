package com.zensatec.mytuber.bplayer.util;

import android.view.ViewGroup;

public class ViewUtils {

    /**
     * check a viewGroup whether has children or not.
     *
     * @param viewGroup
     * @return true if viewGroup has at least one child
     */
    public static boolean hasChildren(ViewGroup viewGroup) {
        // A null viewGroup throws NullPointerException.
        return viewGroup.getChildCount() > 0;
    }

}
