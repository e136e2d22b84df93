package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampStreamExtractor.a, and throws
 * ClassCastException for inputs of another type.
 */
public final class w
implements Function {
    public w() {}

    @Override
    public final Object apply(Object object) {
        return BandcampStreamExtractor.a((Element)object);
    }

    public w(int i) {}
}
