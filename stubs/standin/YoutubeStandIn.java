// Stand-in for the YouTube hosts the code names (www./m.youtube.com, i.ytimg.com; README "Stand-ins"): answers
// the NewPipe replacement from a catalog JSON and the media files beside it, which the run or test supplies.
// Catalog: {"videos": [{"id", "title", "uploader", "duration" (s), "views", "uploaded" (ISO date-time),
//   "type": "video"|"audio", "thumbnail": file, "video": [{"file", "resolution", "videoOnly"}],
//   "audio": [{"file", "bitrate"}], "related": [ids]}], "trending": {"US": [ids], ...}}.
// /results?search_query=&sp= searches titles and uploaders (every word) with the content filter; /feed/trending
// lists the country's (gl) trending ids; /watch?v= answers a stream's details; /media/<file> serves a media file
// (byte ranges too); i.ytimg.com/vi/<id>/... serves the video's thumbnail; suggestqueries.google.com/complete/search?q=
// suggests the titles that the search for q finds, in the YouTube client's form [q, [[title, 0], ...], {}].
package standin;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;
import com.grack.nanojson.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class YoutubeStandIn implements StandInServer.Handler {
    public static final String[] HOSTS = {"www.youtube.com", "youtube.com", "m.youtube.com", "i.ytimg.com",
            "suggestqueries.google.com"};
    static final String BASE = "https://www.youtube.com";
    static final Map<String, String> MIME_TYPES = Map.of("mp4", "video/mp4", "m4v", "video/mp4", "webm", "video/webm",
            "m4a", "audio/mp4", "mp3", "audio/mpeg", "opus", "audio/opus", "wav", "audio/wav", "png", "image/png",
            "jpg", "image/jpeg");

    final File dir;
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    final JsonObject trending;

    public YoutubeStandIn(File catalog) throws IOException {
        dir = catalog.getAbsoluteFile().getParentFile();
        try {
            JsonObject json = JsonParser.object().from(Files.readString(catalog.toPath()));
            for (Object video : json.getArray("videos", new JsonArray())) {
                videos.put(((JsonObject) video).getString("id"), (JsonObject) video);
            }
            trending = json.getObject("trending", new JsonObject());
        } catch (JsonParserException e) {
            throw new IOException("bad catalog " + catalog, e);
        }
    }

    /** Answers the YouTube hosts on the server from the catalog. */
    public static YoutubeStandIn serve(StandInServer server, File catalog) throws IOException {
        YoutubeStandIn standIn = new YoutubeStandIn(catalog);
        for (String host : HOSTS) server.route(host, standIn);
        return standIn;
    }

    @Override
    public StandInServer.Response handle(StandInServer.Request request) throws IOException {
        if (request.host.equals("i.ytimg.com")) {
            String[] parts = request.path.split("/");
            JsonObject video = parts.length > 2 && parts[1].equals("vi") ? videos.get(parts[2]) : null;
            if (video == null || video.getString("thumbnail") == null) {
                return StandInServer.Response.notFound(request.path);
            }
            return file(video.getString("thumbnail"), request);
        }
        if (request.host.equals("suggestqueries.google.com")) {
            String query = request.param("q", "");
            JsonArray titles = new JsonArray();
            for (JsonObject video : search(query, "")) titles.add(List.of(video.getString("title"), 0));
            return StandInServer.Response.text(200, "application/json; charset=utf-8",
                    JsonWriter.string(List.of(query, titles, new JsonObject())));
        }
        switch (request.path) {
            case "/results":
                return json(listAnswer(search(request.param("search_query", ""), request.param("sp", ""))));
            case "/feed/trending":
                List<JsonObject> list = new ArrayList<>();
                String country = request.param("gl", "US").toUpperCase(Locale.ROOT);
                for (Object id : trending.getArray(country, new JsonArray())) {
                    if (videos.containsKey(id)) list.add(videos.get(id));
                }
                return json(listAnswer(list));
            case "/watch":
                JsonObject video = videos.get(request.param("v", ""));
                return video == null ? StandInServer.Response.notFound("video " + request.param("v", ""))
                        : json(streamAnswer(video));
            default:
                if (request.path.startsWith("/media/")) {
                    return file(request.path.substring("/media/".length()), request);
                }
                return StandInServer.Response.notFound(request.path);
        }
    }

    /** Videos whose title or uploader hold every word of the query, of the type the content filter names. */
    List<JsonObject> search(String query, String filter) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject video : videos.values()) {
            String text = (video.getString("title", "") + " " + video.getString("uploader", ""))
                    .toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) matches &= text.contains(word);
            if (matches && filterKeeps(filter, video.getString("type", "video"))) found.add(video);
        }
        return found;
    }

    static boolean filterKeeps(String filter, String type) {
        switch (filter) {
            case "":
            case "all":
                return true;
            case "videos":
            case "music_videos":
                return type.equals("video");
            case "music_songs":
                return type.equals("audio");
            default:
                return false; // channels, playlists, ...: the catalog has none
        }
    }

    static JsonObject listAnswer(List<JsonObject> videos) {
        JsonArray items = new JsonArray();
        for (JsonObject video : videos) items.add(item(video));
        JsonObject answer = new JsonObject();
        answer.put("items", items);
        return answer;
    }

    static JsonObject item(JsonObject video) {
        JsonObject item = new JsonObject();
        item.put("url", BASE + "/watch?v=" + video.getString("id"));
        item.put("name", video.getString("title"));
        item.put("uploaderName", video.getString("uploader"));
        item.put("duration", video.getLong("duration"));
        item.put("viewCount", video.getLong("views", -1));
        item.put("uploadDate", video.getString("uploaded"));
        item.put("streamType", video.getString("type", "video").equals("audio") ? "AUDIO_STREAM" : "VIDEO_STREAM");
        return item;
    }

    JsonObject streamAnswer(JsonObject video) {
        JsonObject answer = item(video);
        answer.put("id", video.getString("id"));
        JsonArray thumbnails = new JsonArray();
        if (video.getString("thumbnail") != null) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.put("url", "https://i.ytimg.com/vi/" + video.getString("id") + "/hqdefault.jpg");
            thumbnails.add(thumbnail);
        }
        answer.put("thumbnails", thumbnails);
        JsonArray videoStreams = new JsonArray();
        for (Object entry : video.getArray("video", new JsonArray())) {
            JsonObject source = (JsonObject) entry, stream = new JsonObject();
            stream.put("url", mediaUrl(source.getString("file")));
            stream.put("resolution", source.getString("resolution", ""));
            stream.put("videoOnly", source.getBoolean("videoOnly", false));
            videoStreams.add(stream);
        }
        answer.put("videoStreams", videoStreams);
        JsonArray audioStreams = new JsonArray();
        for (Object entry : video.getArray("audio", new JsonArray())) {
            JsonObject source = (JsonObject) entry, stream = new JsonObject();
            stream.put("url", mediaUrl(source.getString("file")));
            stream.put("averageBitrate", source.getInt("bitrate", -1));
            audioStreams.add(stream);
        }
        answer.put("audioStreams", audioStreams);
        JsonArray related = new JsonArray();
        for (Object id : video.getArray("related", new JsonArray())) {
            if (videos.containsKey(id)) related.add(item(videos.get(id)));
        }
        answer.put("relatedItems", related);
        return answer;
    }

    static String mediaUrl(String file) {
        return BASE + "/media/" + URLEncoder.encode(file, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** A file of the catalog's folder, by name only. */
    StandInServer.Response file(String name, StandInServer.Request request) throws IOException {
        if (name.contains("/") || name.contains("..")) return StandInServer.Response.notFound(name);
        String type = MIME_TYPES.get(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        return StandInServer.Response.file(new File(dir, name), type == null ? "application/octet-stream" : type,
                request);
    }

    static StandInServer.Response json(JsonObject answer) {
        return StandInServer.Response.text(200, "application/json; charset=utf-8", JsonWriter.string(answer));
    }
}
