// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.stream;

public class AudioStream extends Stream {
    final int averageBitrate;

    public AudioStream(String content, int averageBitrate) {
        super(content);
        this.averageBitrate = averageBitrate;
    }

    public int getAverageBitrate() {
        return averageBitrate;
    }
}
