// Stand-in for the social sites the video downloader reads (README "Stand-ins"): Facebook, Instagram, TikTok and
// Twitter pages, Twitter's API and the hosts their media come from. It serves the page and media files the run or
// test supplies in a folder, one subfolder per host: <folder>/<host>/<path> answers https://<host>/<path> (a folder
// answers with its index.html; a file without an extension is a page). Twitter's API (api.twitter.com) issues guest
// tokens (POST /1.1/guest/activate.json, with any bearer token) and answers /1.1/statuses/show.json?id=N from
// <folder>/api.twitter.com/1.1/statuses/N.json to a request that carries an issued guest token.
package standin;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SocialStandIn implements StandInServer.Handler {
    static final String TWITTER_API = "api.twitter.com";
    static final Map<String, String> MIME_TYPES = Map.of("html", "text/html; charset=utf-8", "json",
            "application/json; charset=utf-8", "mp4", "video/mp4", "webm", "video/webm", "m4a", "audio/mp4", "mp3",
            "audio/mpeg", "jpg", "image/jpeg", "png", "image/png", "gif", "image/gif");

    final File dir;
    final Set<String> guestTokens = ConcurrentHashMap.newKeySet();
    final AtomicLong nextToken = new AtomicLong(1000);

    public SocialStandIn(File dir) {
        this.dir = dir.getAbsoluteFile();
    }

    /** Answers every host that has a subfolder in the folder, and Twitter's API. */
    public static SocialStandIn serve(StandInServer server, File dir) {
        SocialStandIn standIn = new SocialStandIn(dir);
        File[] hosts = standIn.dir.listFiles(File::isDirectory);
        if (hosts != null) {
            for (File host : hosts) server.route(host.getName(), standIn);
        }
        server.route(TWITTER_API, standIn);
        return standIn;
    }

    @Override
    public StandInServer.Response handle(StandInServer.Request request) throws IOException {
        if (request.host.equalsIgnoreCase(TWITTER_API)) return twitter(request);
        return file(new File(dir, request.host.toLowerCase(Locale.ROOT) + request.path), request);
    }

    StandInServer.Response twitter(StandInServer.Request request) throws IOException {
        switch (request.path) {
            case "/1.1/guest/activate.json":
                if (!request.method.equals("POST") || !request.headers.getOrDefault("authorization", "")
                        .startsWith("Bearer ")) {
                    return error(401, "bearer token required");
                }
                String token = String.valueOf(nextToken.incrementAndGet());
                guestTokens.add(token);
                return StandInServer.Response.text(200, MIME_TYPES.get("json"), "{\"guest_token\":\"" + token + "\"}");
            case "/1.1/statuses/show.json":
                if (!guestTokens.contains(request.headers.getOrDefault("x-guest-token", ""))) {
                    return error(403, "guest token required");
                }
                String id = request.param("id", "");
                if (!id.matches("\\d+")) return error(404, "no status " + id);
                File status = new File(dir, TWITTER_API + "/1.1/statuses/" + id + ".json");
                return status.isFile() ? file(status, request) : error(404, "no status " + id);
            default:
                return error(404, "no such endpoint " + request.path);
        }
    }

    static StandInServer.Response error(int status, String message) {
        return StandInServer.Response.text(status, MIME_TYPES.get("json"),
                "{\"errors\":[{\"message\":\"" + message + "\"}]}");
    }

    static StandInServer.Response file(File file, StandInServer.Request request) throws IOException {
        if (file.isDirectory()) file = new File(file, "index.html");
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? MIME_TYPES.get("html")
                : MIME_TYPES.getOrDefault(name.substring(dot + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
        return StandInServer.Response.file(file, type, request);
    }
}
