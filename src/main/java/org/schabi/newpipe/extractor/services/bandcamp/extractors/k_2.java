package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Supplier;

/**
 * Supplies the result of BandcampCommentsExtractor.b, which is called again on every get rather
 * than cached.
 */
public final class k_2
implements Supplier {
    public k_2() {}

    @Override
    public final Object get() {
        return BandcampCommentsExtractor.b();
    }

    public k_2(int i) {}
}
