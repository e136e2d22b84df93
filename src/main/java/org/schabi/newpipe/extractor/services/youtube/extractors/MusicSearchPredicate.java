/*
 * A stateless raw Predicate that casts its input to JsonObject and answers with
 * YoutubeMusicSearchExtractor.isMusicSearchItem; the int constructor ignores its argument.
 */
package org.schabi.newpipe.extractor.services.youtube.extractors;

import com.grack.nanojson.JsonObject;

import java.util.function.Predicate;

public final class MusicSearchPredicate implements Predicate {
    public MusicSearchPredicate() {
    }

    @Override
    public final boolean test(Object object) {
        JsonObject jsonObject = (JsonObject) object;
        return YoutubeMusicSearchExtractor.isMusicSearchItem(jsonObject);
    }

    public MusicSearchPredicate(int i) {
    }
}
