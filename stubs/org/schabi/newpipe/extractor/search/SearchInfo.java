// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// The first page of a search: the service's answer to the query URL, read into stream items.
package org.schabi.newpipe.extractor.search;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.List;

public class SearchInfo extends ListInfo<InfoItem> {
    public SearchInfo(int serviceId, String url, String name, List<InfoItem> relatedItems) {
        super(serviceId, url, name, relatedItems);
    }

    public static SearchInfo getInfo(StreamingService service, SearchQueryHandler query)
            throws ExtractionException, IOException {
        List<InfoItem> items = List.copyOf(StreamInfoItem.listFrom(fetchJson(query.getUrl()).getArray("items")));
        return new SearchInfo(service.getServiceId(), query.getUrl(), query.getSearchString(), items);
    }
}
