package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.BinaryOperator;

/**
 * Combines two Strings into one through BandcampCommentsExtractor.a, passing the left operand
 * first, so a reduction keeps its encounter order.
 */
public final class j
implements BinaryOperator {
    public j() {}

    @Override
    public final Object apply(Object object, Object object2) {
        return BandcampCommentsExtractor.a((String)object, (String)object2);
    }

    public j(int i) {}
}
