package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Supplier;

public final class r
implements Supplier {
    public r() {}

    @Override
    public final Object get() {
        return BandcampRadioStreamExtractor.c();
    }

    public r(int i) {}
}
