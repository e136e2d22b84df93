/*
 * Maps each nanojson JsonObject to the result of YoutubeChannelHelper.e, and throws
 * ClassCastException when the input has another type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import com.grack.nanojson.JsonObject;

import java.util.function.Function;

public final class m_2
implements Function {
    public m_2() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.e((JsonObject)object);
    }

    public m_2(int i) {}
}
