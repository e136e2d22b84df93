/*
 * Maps each nanojson JsonObject to the result of YoutubeParsingHelper.f, and throws
 * ClassCastException when the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class t0
implements Function {
    public t0() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeParsingHelper.f((JsonObject)object);
    }

    public t0(int i) {}
}
