// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// A service is its id, name and base URL; its answers are read by SearchInfo, KioskInfo and StreamInfo.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandlerFactory;

public class StreamingService {
    final int serviceId;
    final String name;
    final String baseUrl;

    public StreamingService(int serviceId, String name, String baseUrl) {
        this.serviceId = serviceId;
        this.name = name;
        this.baseUrl = baseUrl;
    }

    public final int getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public SearchQueryHandlerFactory getSearchQHFactory() {
        return new SearchQueryHandlerFactory(baseUrl);
    }
}
