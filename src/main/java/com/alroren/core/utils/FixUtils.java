/*
 * Static helper that sets WebView's per-process data directory suffix. It skips the call when
 * either argument is null, on Android before API 28, or when the suffix equals the package name.
 */
package com.alroren.core.utils;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FixUtils {
    @NotNull
    public static final FixUtils INSTANCE = new FixUtils(0);

    public FixUtils() {
    }

    // Gives WebView its own data directory when the suffix differs from the package name.
    @JvmStatic
    public static final void setWebViewDataDirectorySuffix(@Nullable Context ctx, @Nullable String suffix) {
        try {
            if (ctx != null && suffix != null) {
                String packageName = ctx.getPackageName();
                // WebView.setDataDirectorySuffix exists only from API 28 (P), and the platform
                // throws if WebView was already used in the process, so this must run early; any
                // such exception is swallowed below.
                if (!packageName.equals(suffix) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(suffix);
                }
            }
        } catch (Exception e) {
            // Ignored.
        }
    }

    public FixUtils(int i) {
    }
}
