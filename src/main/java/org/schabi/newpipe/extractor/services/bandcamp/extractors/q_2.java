package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

import org.jsoup.nodes.Element;

/**
 * Maps each jsoup Element to its text, which jsoup builds from the element and all its
 * descendants.
 */
public final class q_2
implements Function {
    public q_2() {}

    @Override
    public final Object apply(Object object) {
        return ((Element)object).text();
    }

    public q_2(int i) {}
}
