// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
package org.schabi.newpipe.extractor.localization;

import java.io.Serializable;
import java.time.OffsetDateTime;

public class DateWrapper implements Serializable {
    final OffsetDateTime offsetDateTime;

    public DateWrapper(OffsetDateTime offsetDateTime) {
        this.offsetDateTime = offsetDateTime;
    }

    public OffsetDateTime offsetDateTime() {
        return offsetDateTime;
    }
}
