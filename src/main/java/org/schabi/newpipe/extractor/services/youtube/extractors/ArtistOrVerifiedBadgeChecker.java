/*
 * Adapts YoutubeParsingHelper.hasArtistOrVerifiedIconBadgeAttachment to a raw Function: each input
 * is cast to JsonArray and the helper's result is returned as an Object.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonArray;

import java.util.function.Function;

import org.schabi.newpipe.extractor.services.youtube.YoutubeParsingHelper;

public final class ArtistOrVerifiedBadgeChecker implements Function {
    public ArtistOrVerifiedBadgeChecker() {
    }

    @Override
    public final Object apply(Object object) {
        JsonArray array = (JsonArray) object;
        return YoutubeParsingHelper.hasArtistOrVerifiedIconBadgeAttachment(array);
    }

    /**
     * The int argument is ignored, so this builds the same stateless instance as the no-argument
     * constructor.
     */
    public ArtistOrVerifiedBadgeChecker(int i) {
    }
}
