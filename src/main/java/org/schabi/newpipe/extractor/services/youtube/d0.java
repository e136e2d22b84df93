/*
 * Builds an immutable set of three objects, throwing IllegalArgumentException on duplicates and
 * NullPointerException on any null.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.Set;

public final class d0 {
    public static Set a(Object object, Object object2, Object object3) {
        return Set.of(new Object[]{object, object2, object3});
    }
}
