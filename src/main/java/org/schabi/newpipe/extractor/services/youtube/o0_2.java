/*
 * Tests each nanojson JsonObject with YoutubeParsingHelper.c, and throws ClassCastException when
 * the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class o0_2
implements Predicate {
    public o0_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeParsingHelper.c((JsonObject)object);
    }

    public o0_2(int i) {}
}
