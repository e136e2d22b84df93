package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampChannelExtractor.b, and throws
 * ClassCastException for inputs of another type.
 */
public final class b_2
implements Function {
    public b_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampChannelExtractor.b((Element)object);
    }

    public b_2(int i) {}
}
