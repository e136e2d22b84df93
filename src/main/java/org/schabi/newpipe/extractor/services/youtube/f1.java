package org.schabi.newpipe.extractor.services.youtube;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Builds an immutable two-entry map from alternating key and value arguments; equal keys throw
 * IllegalArgumentException, and a null key or value throws NullPointerException.
 */
public final class f1 {
    public static Map a(Object object, Object object2, Object object3, Object object4) {
        return Map.ofEntries(new Map.Entry[]{new AbstractMap.SimpleEntry(object, object2), new AbstractMap.SimpleEntry(object3, object4)});
    }
}
