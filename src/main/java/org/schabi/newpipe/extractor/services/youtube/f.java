package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/**
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.k, and throws
 * ClassCastException when the input has another type.
 */
public final class f
implements Function {
    public f() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.k((JsonObject)object);
    }

    public f(int i) {}
}
