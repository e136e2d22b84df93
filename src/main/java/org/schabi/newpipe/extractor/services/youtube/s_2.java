/*
 * Maps each String to the result of YoutubeDescriptionHelper.a, and throws ClassCastException when
 * the input is not a String.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.Function;

public final class s_2
implements Function {
    public s_2() {}

    @Override
    public final Object apply(Object object) {
        return YoutubeDescriptionHelper.a((String)object);
    }

    public s_2(int i) {}
}
