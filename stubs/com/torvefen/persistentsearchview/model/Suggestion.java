// Stand-in for the PersistentSearchView library's suggestion model (com.paulrybitskyi.persistentsearchview,
// here under com.torvefen): a suggestion's text and its kind.
package com.torvefen.persistentsearchview.model;

public class Suggestion {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
