// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public final class Image implements Serializable {
    final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
