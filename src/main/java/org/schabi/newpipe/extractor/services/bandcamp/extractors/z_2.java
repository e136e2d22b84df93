package org.schabi.newpipe.extractor.services.bandcamp.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/**
 * Maps each nanojson JsonObject to the result of BandcampSuggestionExtractor.a, and throws
 * ClassCastException when the input has another type.
 */
public final class z_2
implements Function {
    public z_2() {}

    @Override
    public final Object apply(Object object) {
        return BandcampSuggestionExtractor.a((JsonObject)object);
    }

    public z_2(int i) {}
}
