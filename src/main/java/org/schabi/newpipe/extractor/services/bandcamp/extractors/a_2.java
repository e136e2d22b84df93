package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.Objects;
import java.util.function.Predicate;

import org.jsoup.nodes.Element;

/**
 * Keeps only non-null jsoup Elements: a null input gives false, and any other object gives true
 * once it casts to Element.
 */
public final class a_2
implements Predicate {
    public a_2() {}

    @Override
    public final boolean test(Object object) {
        return Objects.nonNull((Element)object);
    }

    public a_2(int i) {}
}
