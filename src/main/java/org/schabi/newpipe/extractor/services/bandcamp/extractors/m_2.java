package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to the result of BandcampExtractorHelper.a, and throws
 * ClassCastException for inputs of another type.
 */
public final class m_2
implements Function {
    public m_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampExtractorHelper.a((Element)object);
    }

    public m_2(int i) {}
}
