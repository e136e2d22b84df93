package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/**
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.h, and throws
 * ClassCastException when the input has another type.
 */
public final class e_2
implements Function {
    public e_2() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.h((JsonObject)object);
    }

    public e_2(int i) {}
}
