// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.stream;

public enum StreamType {
    VIDEO_STREAM, AUDIO_STREAM
}
