/*
 * Exposes YoutubeChannelTabExtractor.mergeOptionals as a raw BinaryOperator, so it can serve as a
 * stream reduce step; both arguments must be Optional instances, or the casts throw
 * ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.Optional;
import java.util.function.BinaryOperator;

public final class ChannelTabOptionalMerger implements BinaryOperator {
    public ChannelTabOptionalMerger() {
    }

    @Override
    public final Object apply(Object object, Object otherObject) {
        Optional first = (Optional) object;
        Optional second = (Optional) otherObject;
        return YoutubeChannelTabExtractor.mergeOptionals(first, second);
    }

    public ChannelTabOptionalMerger(int i) {
    }
}
