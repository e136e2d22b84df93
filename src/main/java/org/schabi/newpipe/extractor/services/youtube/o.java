/*
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.c, and throws
 * ClassCastException when the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class o
implements Function {
    public o() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.c((JsonObject)object);
    }

    public o(int i) {}
}
