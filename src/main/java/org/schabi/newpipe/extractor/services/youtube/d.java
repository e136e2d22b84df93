package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

/**
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.l, and throws
 * ClassCastException when the input has another type.
 */
public final class d
implements Function {
    public d() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.l((JsonObject)object);
    }

    public d(int i) {}
}
