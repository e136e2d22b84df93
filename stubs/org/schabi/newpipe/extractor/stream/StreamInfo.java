// Replacement of NewPipeExtractor (served by no reachable registry; README "Stand-ins"): only what the app calls.
// A stream's details: its audio and video streams (muxed and video-only alike, each flagged), thumbnails and
// related items, read from the service's answer to the stream's URL.
package org.schabi.newpipe.extractor.stream;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StreamInfo extends Info {
    final long duration;
    final List<Image> thumbnails = new ArrayList<>();
    final List<AudioStream> audioStreams = new ArrayList<>();
    final List<VideoStream> videoStreams = new ArrayList<>();
    final List<InfoItem> relatedItems = new ArrayList<>();

    public StreamInfo(int serviceId, String url, String name, long duration) {
        super(serviceId, url, name);
        this.duration = duration;
    }

    public static StreamInfo getInfo(StreamingService service, String url) throws IOException, ExtractionException {
        JsonObject json = fetchJson(url);
        try {
            StreamInfo info = new StreamInfo(service.getServiceId(), url, json.getString("name"),
                    json.getLong("duration"));
            for (Object image : json.getArray("thumbnails")) {
                info.thumbnails.add(new Image(((JsonObject) image).getString("url")));
            }
            for (Object stream : json.getArray("audioStreams")) {
                JsonObject audio = (JsonObject) stream;
                info.audioStreams.add(new AudioStream(audio.getString("url"), audio.getInt("averageBitrate", -1)));
            }
            for (Object stream : json.getArray("videoStreams")) {
                JsonObject video = (JsonObject) stream;
                info.videoStreams.add(new VideoStream(video.getString("url"), video.getString("resolution"),
                        video.getBoolean("videoOnly", false)));
            }
            info.relatedItems.addAll(StreamInfoItem.listFrom(json.getArray("relatedItems")));
            return info;
        } catch (IllegalArgumentException | ClassCastException | NullPointerException e) {
            throw new ParsingException("Could not read the stream of " + url, e);
        }
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<Image> getThumbnails() {
        return thumbnails;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }
}
