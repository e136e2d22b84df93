package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Predicate;

/**
 * Tests each String with BandcampExtractorHelper.d, and throws ClassCastException when the input
 * is not a String.
 */
public final class n_2
implements Predicate {
    public n_2() {}

    @Override
    public final boolean test(Object object) {
        return BandcampExtractorHelper.d((String)object);
    }

    public n_2(int i) {}
}
