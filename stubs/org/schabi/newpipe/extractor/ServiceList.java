// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor;

import java.util.List;

public final class ServiceList {
    public static final StreamingService YouTube = new StreamingService(0, "YouTube", "https://www.youtube.com");
    public static final StreamingService SoundCloud = new StreamingService(1, "SoundCloud", "https://soundcloud.com");

    private ServiceList() {
    }

    public static List<StreamingService> all() {
        return List.of(YouTube, SoundCloud);
    }
}
