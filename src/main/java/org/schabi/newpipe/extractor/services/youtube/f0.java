/*
 * Builds an immutable set of four objects, throwing IllegalArgumentException on duplicates and
 * NullPointerException on any null element.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.Set;

public final class f0 {
    public static Set a(Object object, Object object2, Object object3, Object object4) {
        return Set.of(new Object[]{object, object2, object3, object4});
    }
}
