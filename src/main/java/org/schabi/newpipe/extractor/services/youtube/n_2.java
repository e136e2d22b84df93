/*
 * Tests each nanojson JsonObject with YoutubeChannelHelper.d, and throws ClassCastException when
 * the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class n_2
implements Predicate {
    public n_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeChannelHelper.d((JsonObject)object);
    }

    public n_2(int i) {}
}
