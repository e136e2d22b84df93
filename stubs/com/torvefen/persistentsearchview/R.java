// Stand-in for the resource ids of the PersistentSearchView library (com.paulrybitskyi.persistentsearchview,
// here under com.torvefen): the stand-in view builds its children in code and gives them these ids.
package com.torvefen.persistentsearchview;

import android.view.View;

public final class R {
    public static final class id {
        /** The left (back) button. */
        public static final int h = View.generateViewId();
        /** The divider above the suggestions. */
        public static final int n = View.generateViewId();
    }
}
