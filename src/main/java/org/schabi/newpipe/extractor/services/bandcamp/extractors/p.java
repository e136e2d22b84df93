package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampPlaylistExtractor.a, and throws
 * ClassCastException for inputs of another type.
 */
public final class p
implements Function {
    public p() {}

    @Override
    public final Object apply(Object object) {
        return BandcampPlaylistExtractor.a((Element)object);
    }

    public p(int i) {}
}
