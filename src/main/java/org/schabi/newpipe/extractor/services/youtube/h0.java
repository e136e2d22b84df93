/*
 * Wraps one object in an immutable single-element list, and a null argument throws
 * NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.List;

public final class h0 {
    public static List a(Object object) {
        return java.util.List.of(new Object[]{object});
    }
}
