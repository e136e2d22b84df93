// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// One stream in a list (search, trending, related), read from the service's JSON item.
package org.schabi.newpipe.extractor.stream;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.localization.DateWrapper;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

public class StreamInfoItem extends InfoItem {
    final StreamType streamType;
    final String uploaderName;
    final long duration;
    final long viewCount;
    final DateWrapper uploadDate;
    final String textualUploadDate;

    public StreamInfoItem(String url, String name, StreamType streamType, String uploaderName, long duration,
                          long viewCount, DateWrapper uploadDate, String textualUploadDate) {
        super(InfoType.STREAM, url, name);
        this.streamType = streamType;
        this.uploaderName = uploaderName;
        this.duration = duration;
        this.viewCount = viewCount;
        this.uploadDate = uploadDate;
        this.textualUploadDate = textualUploadDate;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    /** -1 when unknown. */
    public long getViewCount() {
        return viewCount;
    }

    /** null when the service gives no parseable date. */
    public DateWrapper getUploadDate() {
        return uploadDate;
    }

    public String getTextualUploadDate() {
        return textualUploadDate;
    }

    static StreamInfoItem from(JsonObject item) throws ParsingException {
        try {
            String date = item.getString("uploadDate");
            return new StreamInfoItem(item.getString("url"), item.getString("name"),
                    StreamType.valueOf(item.getString("streamType", "VIDEO_STREAM")), item.getString("uploaderName"),
                    item.getLong("duration"), item.getLong("viewCount", -1),
                    date == null ? null : new DateWrapper(OffsetDateTime.parse(date)), date);
        } catch (IllegalArgumentException | DateTimeParseException e) {
            throw new ParsingException("Could not read item " + item, e);
        }
    }

    public static List<StreamInfoItem> listFrom(JsonArray items) throws ParsingException {
        if (items == null) throw new ParsingException("No items in the answer");
        List<StreamInfoItem> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) list.add(from(items.getObject(i)));
        return list;
    }
}
