// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// Builds a service's search URL: the query, and the content filters as "sp".
package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class SearchQueryHandlerFactory {
    final String baseUrl;

    public SearchQueryHandlerFactory(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public SearchQueryHandler fromQuery(String query, List<String> contentFilter, String sortFilter)
            throws ParsingException {
        String url = baseUrl + "/results?search_query=" + URLEncoder.encode(query, StandardCharsets.UTF_8);
        if (!contentFilter.isEmpty()) {
            url += "&sp=" + URLEncoder.encode(String.join(",", contentFilter), StandardCharsets.UTF_8);
        }
        return new SearchQueryHandler(url, query, contentFilter, sortFilter);
    }
}
