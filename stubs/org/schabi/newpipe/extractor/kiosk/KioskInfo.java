// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// A kiosk (trending) page for the preferred content country and localization.
package org.schabi.newpipe.extractor.kiosk;

import org.schabi.newpipe.extractor.ListInfo;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.List;

public class KioskInfo extends ListInfo<StreamInfoItem> {
    public KioskInfo(int serviceId, String url, String name, List<StreamInfoItem> relatedItems) {
        super(serviceId, url, name, relatedItems);
    }

    public static KioskInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        String pageUrl = url + (url.contains("?") ? "&" : "?")
                + "gl=" + NewPipe.getPreferredContentCountry().getCountryCode()
                + "&hl=" + NewPipe.getPreferredLocalization().getLanguageCode();
        List<StreamInfoItem> items = StreamInfoItem.listFrom(fetchJson(pageUrl).getArray("items"));
        return new KioskInfo(service.getServiceId(), url, "Trending", items);
    }
}
