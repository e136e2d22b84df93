/*
 * Builds an immutable one-element list via List.of; a null element throws NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class SingletonListFactory {
    public static List listOf(Object object) {
        return java.util.List.of(new Object[]{object});
    }
}
