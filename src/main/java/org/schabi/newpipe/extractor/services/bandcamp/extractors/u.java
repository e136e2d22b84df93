package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Supplier;

import org.jsoup.select.Elements;

/**
 * Supplies a new, empty jsoup Elements on each call, so no two callers share or mutate the same
 * collection.
 */
public final class u
implements Supplier {
    public u() {}

    @Override
    public final Object get() {
        return new Elements();
    }

    public u(int i) {}
}
