// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.exceptions;

public class ParsingException extends ExtractionException {
    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
