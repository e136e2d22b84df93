// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.stream;

import java.io.Serializable;

public abstract class Stream implements Serializable {
    final String content;

    protected Stream(String content) {
        this.content = content;
    }

    /** The stream's URL (its content is always a URL here). */
    public String getUrl() {
        return content;
    }

    public String getContent() {
        return content;
    }
}
