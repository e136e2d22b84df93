/*
 * Tests any object with YoutubeMetaInfoHelper.b, passing it through uncast, so the input type is
 * not checked here.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.Predicate;

public final class y
implements Predicate {
    public y() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeMetaInfoHelper.b(object);
    }

    public y(int i) {}
}
