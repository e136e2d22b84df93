/*
 * Tests each nanojson JsonObject with YoutubeChannelHelper.g, and throws ClassCastException when
 * the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class i_2
implements Predicate {
    public i_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeChannelHelper.g((JsonObject)object);
    }

    public i_2(int i) {}
}
