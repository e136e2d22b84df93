/*
 * A raw Predicate that keeps non-null InfoItemExtractor values: a null passes the cast and tests
 * false, while a non-null input of another type throws ClassCastException.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import java.util.Objects;
import java.util.function.Predicate;

import org.schabi.newpipe.extractor.InfoItemExtractor;

public final class NonNullInfoItemFilter implements Predicate {
    public NonNullInfoItemFilter() {
    }

    @Override
    public final boolean test(Object object) {
        InfoItemExtractor infoItemExtractor = (InfoItemExtractor) object;
        return Objects.nonNull(infoItemExtractor);
    }

    public NonNullInfoItemFilter(int i) {
    }
}
