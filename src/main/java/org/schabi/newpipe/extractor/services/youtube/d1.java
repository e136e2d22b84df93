package org.schabi.newpipe.extractor.services.youtube;

import java.util.List;

/**
 * Wraps one object in an immutable single-element list, and a null argument throws
 * NullPointerException.
 */
public final class d1 {
    public static List a(Object object) {
        return java.util.List.of(new Object[]{object});
    }
}
