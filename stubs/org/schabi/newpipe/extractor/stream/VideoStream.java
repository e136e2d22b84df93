// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.stream;

public class VideoStream extends Stream {
    final String resolution;
    final boolean videoOnly;

    public VideoStream(String content, String resolution, boolean videoOnly) {
        super(content);
        this.resolution = resolution;
        this.videoOnly = videoOnly;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return videoOnly;
    }
}
