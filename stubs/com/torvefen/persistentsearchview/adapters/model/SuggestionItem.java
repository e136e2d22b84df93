// Stand-in for the PersistentSearchView library's suggestion list item (com.paulrybitskyi.persistentsearchview,
// here under com.torvefen).
package com.torvefen.persistentsearchview.adapters.model;

import com.torvefen.persistentsearchview.model.Suggestion;

public class SuggestionItem {
    private final Suggestion suggestion;

    public SuggestionItem(Suggestion suggestion) {
        this.suggestion = suggestion;
    }

    public Suggestion getItemModel() {
        return suggestion;
    }
}
