package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampStreamExtractor.b, and throws
 * ClassCastException for inputs of another type.
 */
public final class v
implements Function {
    public v() {}

    @Override
    public final Object apply(Object object) {
        return BandcampStreamExtractor.b((Element)object);
    }

    public v(int i) {}
}
