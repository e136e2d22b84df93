package com.zensatec.mytuber.model.gson;

/**
 * One entry of the remote list_search_drama: the search keyword and the hashtag shown for it.
 */
public class DramaConfig {
    public String keyword = "";
    public String tag = "";

    public String getKeyword() {
        return keyword;
    }

    public String getHashTag() {
        return tag;
    }
}
