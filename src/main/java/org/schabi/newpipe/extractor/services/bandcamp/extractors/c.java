package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampChannelExtractor.a, and throws
 * ClassCastException for inputs of another type.
 */
public final class c
implements Function {
    public c() {}

    @Override
    public final Object apply(Object object) {
        return BandcampChannelExtractor.a((Element)object);
    }

    public c(int i) {}
}
