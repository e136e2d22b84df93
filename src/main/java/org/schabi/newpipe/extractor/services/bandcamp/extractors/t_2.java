package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampSearchExtractor.b, and throws
 * ClassCastException for inputs of another type.
 */
public final class t_2
implements Function {
    public t_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampSearchExtractor.b((Element)object);
    }

    public t_2(int i) {}
}
