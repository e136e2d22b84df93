/*
 * Tests each nanojson JsonObject with YoutubeParsingHelper.b, and throws ClassCastException when
 * the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class n0_2
implements Predicate {
    public n0_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeParsingHelper.b((JsonObject)object);
    }

    public n0_2(int i) {}
}
