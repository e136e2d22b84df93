/*
 * Untyped Function that casts its input to String and returns DownloaderImpl.mapKey's result; the
 * int constructor ignores its argument.
 */
package com.zensatec.mytuber;

import java.util.function.Function;

/** Forwards to {@link DownloaderImpl#mapKey}. */
public final class DownloaderKeyFunction implements Function {
    public DownloaderKeyFunction() {
    }

    @Override
    public final Object apply(final Object obj) {
        return DownloaderImpl.mapKey((String) obj);
    }

    public DownloaderKeyFunction(int i) {
    }
}
