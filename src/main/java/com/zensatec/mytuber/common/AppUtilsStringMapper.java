/*
 * Adapts AppUtils.getMimeTypeForExtension to a java.util.function.Function. Each input is cast to
 * String before the lookup.
 */
package com.zensatec.mytuber.common;

import java.util.function.Function;

public final class AppUtilsStringMapper implements Function {
    public AppUtilsStringMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return AppUtils.getMimeTypeForExtension((String) obj);
    }

    public AppUtilsStringMapper(int i) {
    }
}
