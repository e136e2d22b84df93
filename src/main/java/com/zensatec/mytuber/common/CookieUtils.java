/*
 * Merges cookie strings: each one is split into pieces, the pieces are pooled in a HashSet to drop
 * duplicates, and they are joined with "; ".
 */
package com.zensatec.mytuber.common;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class CookieUtils {

    public static String joinCookies(Collection<String> cookies) {
        return TextUtils.join("; ", (Iterable<String>) cookies.stream()
                .collect(HashSet<String>::new, (acc, cookie) -> acc.addAll(splitCookies(cookie)), HashSet::addAll))
                .trim();
    }

    /**
     * The pattern "; *" also removes spaces after each semicolon; the order of the pieces is lost.
     */
    public static Set<String> splitCookies(String cookies) {
        return new HashSet<>(Arrays.asList(cookies.split("; *")));
    }
}
