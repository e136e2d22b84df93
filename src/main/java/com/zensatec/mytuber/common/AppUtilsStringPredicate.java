/*
 * Adapts AppUtils.isNonEmpty to a java.util.function.Predicate. test casts each input to String,
 * so a non-String argument throws ClassCastException.
 */
package com.zensatec.mytuber.common;

import java.util.function.Predicate;

public final class AppUtilsStringPredicate implements Predicate {
    public AppUtilsStringPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return AppUtils.isNonEmpty((String) obj);
    }

    public AppUtilsStringPredicate(int i) {
    }
}
