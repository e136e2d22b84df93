// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.linkhandler;

import java.io.Serializable;
import java.util.List;

public class SearchQueryHandler implements Serializable {
    final String url;
    final String searchString;
    final List<String> contentFilters;
    final String sortFilter;

    public SearchQueryHandler(String url, String searchString, List<String> contentFilters, String sortFilter) {
        this.url = url;
        this.searchString = searchString;
        this.contentFilters = contentFilters;
        this.sortFilter = sortFilter;
    }

    public String getUrl() {
        return url;
    }

    public String getSearchString() {
        return searchString;
    }
}
