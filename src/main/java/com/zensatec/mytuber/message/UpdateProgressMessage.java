package com.zensatec.mytuber.message;

/**
 * Bus event: the watched progress of one item changed, or the item was deleted. url is the
 * item's video URL for online items and its path for local ones.
 */
public final class UpdateProgressMessage {

    public final TypeUpdateProgress type;
    public final String url;

    public UpdateProgressMessage(TypeUpdateProgress type, String url) {
        this.type = type;
        this.url = url;
    }

    public TypeUpdateProgress getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
