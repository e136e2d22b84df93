// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor;

import java.util.List;

public abstract class ListInfo<T extends InfoItem> extends Info {
    final List<T> relatedItems;

    protected ListInfo(int serviceId, String url, String name, List<T> relatedItems) {
        super(serviceId, url, name);
        this.relatedItems = relatedItems;
    }

    public List<T> getRelatedItems() {
        return relatedItems;
    }
}
