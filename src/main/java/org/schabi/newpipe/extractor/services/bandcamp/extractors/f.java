package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.List;

/**
 * Builds an immutable two-element list in argument order, and throws NullPointerException if
 * either argument is null.
 */
public final class f {
    public static List a(Object object, Object object2) {
        return java.util.List.of(new Object[]{object, object2});
    }
}
