// Stand-in for a listener of the PersistentSearchView library (com.paulrybitskyi.persistentsearchview,
// here under com.torvefen).
package com.torvefen.persistentsearchview.listeners;

import com.torvefen.persistentsearchview.adapters.model.SuggestionItem;

public interface OnSuggestionChangeListener {
    void onSuggestionPicked(SuggestionItem item);

    void onSuggestionRemoved(SuggestionItem item);
}
