package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Wraps each jsoup Element in a new BandcampRelatedPlaylistInfoItemExtractor, creating one
 * extractor per element, and throws ClassCastException for inputs of another type.
 */
public final class x_2
implements Function {
    public x_2() {}

    @Override
    public final Object apply(Object object) {
        return new BandcampRelatedPlaylistInfoItemExtractor((Element)object);
    }

    public x_2(int i) {}
}
