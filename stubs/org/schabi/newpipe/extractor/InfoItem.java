// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class InfoItem implements Serializable {
    final InfoType infoType;
    final String url;
    final String name;

    protected InfoItem(InfoType infoType, String url, String name) {
        this.infoType = infoType;
        this.url = url;
        this.name = name;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public enum InfoType {
        STREAM, PLAYLIST, CHANNEL, COMMENT
    }
}
