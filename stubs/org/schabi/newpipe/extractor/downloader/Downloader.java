// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// The HTTP client the app hands to NewPipe.init (the app's DownloaderImpl).
package org.schabi.newpipe.extractor.downloader;

import org.schabi.newpipe.extractor.localization.Localization;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class Downloader {
    /** A GET whose Accept-Language names the localization, when one is given. */
    public Response get(String url, Localization localization) throws IOException {
        Map<String, List<String>> headers = localization == null ? Collections.emptyMap()
                : Map.of("Accept-Language", List.of(localization.getLocalizationCode()));
        return execute(new Request("GET", url, headers, null));
    }

    public abstract Response execute(Request request) throws IOException;
}
