/*
 * A raw Supplier whose get returns YoutubeTrendingExtractor.supplyValue(), taking no input and
 * holding no state.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.function.Supplier;

public final class TrendingSupplier implements Supplier {
    public TrendingSupplier() {
    }

    @Override
    public final Object get() {
        return YoutubeTrendingExtractor.supplyValue();
    }

    public TrendingSupplier(int i) {
    }
}
