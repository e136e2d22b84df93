// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// Base of the answers: fetches through the Downloader NewPipe.init was given and reads the JSON it returns.
package org.schabi.newpipe.extractor;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class Info implements Serializable {
    final int serviceId;
    final String url;
    final String name;
    final List<Throwable> errors = new ArrayList<>();

    protected Info(int serviceId, String url, String name) {
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public List<Throwable> getErrors() {
        return errors;
    }

    protected static JsonObject fetchJson(String url) throws IOException, ExtractionException {
        Downloader downloader = NewPipe.getDownloader();
        if (downloader == null) throw new ExtractionException("NewPipe.init was not called");
        Response response = downloader.get(url, NewPipe.getPreferredLocalization());
        if (response.responseCode() / 100 != 2) {
            throw new ExtractionException("HTTP " + response.responseCode() + " for " + url);
        }
        try {
            return JsonParser.object().from(response.responseBody());
        } catch (JsonParserException e) {
            throw new ParsingException("Could not parse the answer of " + url, e);
        }
    }
}
