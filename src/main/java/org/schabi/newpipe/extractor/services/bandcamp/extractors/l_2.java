package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampExtractorHelper.b, and throws
 * ClassCastException for inputs of another type.
 */
public final class l_2
implements Function {
    public l_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampExtractorHelper.b((Element)object);
    }

    public l_2(int i) {}
}
