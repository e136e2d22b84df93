/*
 * Maps each String to the result of BandcampChannelExtractor.c, and throws ClassCastException when
 * the input is not a String.
 */
package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import java.util.function.Function;

public final class e_2
implements Function {
    public e_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampChannelExtractor.c((String)object);
    }

    public e_2(int i) {}
}
