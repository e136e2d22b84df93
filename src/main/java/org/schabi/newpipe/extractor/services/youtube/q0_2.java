/*
 * Maps each nanojson JsonObject to the result of YoutubeParsingHelper.a, and throws
 * ClassCastException when the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class q0_2
implements Function {
    public q0_2() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeParsingHelper.a((JsonObject)object);
    }

    public q0_2(int i) {}
}
