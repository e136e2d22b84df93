/*
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.a, and throws
 * ClassCastException when the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class p
implements Function {
    public p() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.a((JsonObject)object);
    }

    public p(int i) {}
}
