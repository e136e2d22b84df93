/*
 * Maps any object to the result of YoutubeMetaInfoHelper.a, passing it through uncast, so the
 * input type is not checked here.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.Function;

public final class z_2
implements Function {
    public z_2() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeMetaInfoHelper.a(object);
    }

    public z_2(int i) {}
}
