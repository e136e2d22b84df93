package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

/**
 * Tests each nanojson JsonObject with YoutubeChannelHelper.i, and throws ClassCastException when
 * the input has another type.
 */
public final class g
implements Predicate {
    public g() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeChannelHelper.i((JsonObject)object);
    }

    public g(int i) {}
}
