/*
 * Tests each String with YoutubeParsingHelper.k, and throws ClassCastException when the input is
 * not a String.
 */
package org.schabi.newpipe.extractor.services.youtube;

import java.util.function.Predicate;

public final class w0_2
implements Predicate {
    public w0_2() {}

    @Override
    public final boolean test(Object object) {
        return YoutubeParsingHelper.k((String)object);
    }

    public w0_2(int i) {}
}
