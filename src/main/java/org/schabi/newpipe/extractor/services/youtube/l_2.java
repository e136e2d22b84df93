/*
 * Supplies the result of YoutubeChannelHelper.m, which is called again on every get rather than
 * cached.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.Supplier;

public final class l_2
implements Supplier {
    public l_2() {}

    @Override
    public final Object get() {
        return YoutubeChannelHelper.m();
    }

    public l_2(int i) {}
}
