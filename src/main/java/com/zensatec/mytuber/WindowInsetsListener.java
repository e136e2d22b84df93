/*
 * Adapts AndroidX's window insets listener to a static BaseActivity method, passing the view and
 * insets through and returning the insets that method produces.
 */
package com.zensatec.mytuber;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Refer to {@link BaseActivity#applyInsetsListener}. */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public WindowInsetsListener() {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        return BaseActivity.applyInsetsListener(view, windowInsetsCompat);
    }

    /**
     * The argument is unused, so this builds the same stateless listener.
     */
    public WindowInsetsListener(int i) {
    }
}
