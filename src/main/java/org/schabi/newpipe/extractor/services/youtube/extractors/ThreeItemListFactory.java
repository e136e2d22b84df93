/*
 * Builds an immutable three-element list in argument order via List.of, which rejects any null
 * argument with NullPointerException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.List;

public final class ThreeItemListFactory {
    public static List listOf(Object first, Object second, Object third) {
        return java.util.List.of(new Object[]{first, second, third});
    }
}
