package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/**
 * Maps each nanojson JsonObject to the result of BandcampCommentsExtractor.c, and throws
 * ClassCastException when the input has another type.
 */
public final class i_2
implements Function {
    public i_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampCommentsExtractor.c((JsonObject)object);
    }

    public i_2(int i) {}
}
