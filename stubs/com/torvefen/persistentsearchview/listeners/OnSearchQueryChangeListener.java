// Stand-in for a listener of the PersistentSearchView library (com.paulrybitskyi.persistentsearchview,
// here under com.torvefen).
package com.torvefen.persistentsearchview.listeners;

import com.torvefen.persistentsearchview.PersistentSearchView;

public interface OnSearchQueryChangeListener {
    void onSearchQueryChanged(PersistentSearchView searchView, String oldQuery, String newQuery);
}
