/*
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.f, and throws
 * ClassCastException when the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class h_2
implements Function {
    public h_2() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.f((JsonObject)object);
    }

    public h_2(int i) {}
}
