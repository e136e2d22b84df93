/*
 * Tests each nanojson JsonObject with YoutubeParsingHelper.j, and throws ClassCastException when
 * the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class p0_2
implements Predicate {
    public p0_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeParsingHelper.j((JsonObject)object);
    }

    public p0_2(int i) {}
}
