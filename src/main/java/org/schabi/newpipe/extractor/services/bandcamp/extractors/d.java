/*
 * Tests each String with BandcampChannelExtractor.d, and throws ClassCastException when the input
 * is not a String.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Predicate;

public final class d
implements Predicate {
    public d() {}

    @Override
    public final boolean test(Object object) {
        return BandcampChannelExtractor.d((String)object);
    }

    public d(int i) {}
}
