/*
 * Builds an immutable map holding one key-value entry, and throws NullPointerException if either
 * the key or the value is null.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.AbstractMap;
import java.util.Map;

public final class c0_2 {
    public static Map a(Object object, Object object2) {
        return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(object, object2)});
    }
}
