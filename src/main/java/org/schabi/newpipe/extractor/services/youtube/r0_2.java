/*
 * Tests each nanojson JsonObject with YoutubeParsingHelper.d, and throws ClassCastException when
 * the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class r0_2
implements Predicate {
    public r0_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeParsingHelper.d((JsonObject)object);
    }

    public r0_2(int i) {}
}
