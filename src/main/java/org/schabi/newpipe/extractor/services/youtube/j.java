/*
 * Maps each YoutubeChannelHelper.ChannelHeader to the result of YoutubeChannelHelper.b, and throws
 * ClassCastException for any other input type.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.Function;

public final class j
implements Function {
    public j() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeChannelHelper.b((YoutubeChannelHelper.ChannelHeader)object);
    }

    public j(int i) {}
}
