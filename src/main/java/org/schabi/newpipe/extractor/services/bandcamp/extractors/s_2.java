package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampSearchExtractor.a, and throws
 * ClassCastException for inputs of another type.
 */
public final class s_2
implements Function {
    public s_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampSearchExtractor.a((Element)object);
    }

    public s_2(int i) {}
}
