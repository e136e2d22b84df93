/*
 * Provides a Kotlin two-argument function that casts its inputs to String and Uri and then returns
 * Unit without using them. The casts still run, so an argument of another type throws
 * ClassCastException.
 */
package com.zensatec.mytuber.common;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpStringUriActionH implements Function2 {
    public NoOpStringUriActionH() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Uri uri = (Uri) obj2;
        return Unit.INSTANCE;
    }

    public NoOpStringUriActionH(int i) {
    }
}
