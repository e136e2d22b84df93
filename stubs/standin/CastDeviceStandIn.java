// Stand-in for a cast device on the local network (README, Cast), which these machines lack: one receiver, named by
// the system property standin.cast.device ("Living room TV" if unset), that the Cast framework stand-in publishes to
// the MediaRouter as a route for the app's receiver application once discovery runs. Like a receiver it fetches a
// loaded item's URL itself (through the JVM's proxy, so the stand-in network answers) and reports its media status
// in the Cast media protocol's JSON on the main thread: PLAYING with the media once the stream's bytes arrive, IDLE
// with idleReason ERROR when they don't. Nothing is decoded or shown.
package standin;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteDiscoveryRequest;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

public final class CastDeviceStandIn extends MediaRouteProvider {
    private final String category;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loads;
    private String playing;

    public CastDeviceStandIn(Context context, String category) {
        super(context);
        this.category = category;
    }

    @Override
    public void onDiscoveryRequestChanged(MediaRouteDiscoveryRequest request) {
        if (request == null || getDescriptor() != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        String name = System.getProperty("standin.cast.device", "Living room TV");
        setDescriptor(new MediaRouteProviderDescriptor.Builder()
                .addRoute(new MediaRouteDescriptor.Builder("standin-cast-device", name)
                        .addControlFilter(filter)
                        .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                        .build())
                .build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return new RouteController() {
        };
    }

    /** The URL the device plays, or null while idle. */
    public String nowPlaying() {
        return playing;
    }

    /** Fetches the media's URL on a thread of its own; the answer of a load that a later one replaced is dropped. */
    public void load(MediaInfo media, Consumer<JSONObject> onStatus) {
        int load = ++loads;
        String url = media.getContentId();
        new Thread(() -> {
            boolean arrived = bytesArrive(url);
            main.post(() -> {
                if (load != loads) {
                    return;
                }
                playing = arrived ? url : null;
                try {
                    JSONObject status = new JSONObject().put("mediaSessionId", load);
                    if (arrived) {
                        status.put("playerState", "PLAYING").put("playbackRate", 1).put("media", new JSONObject()
                                .put("contentId", url)
                                .put("contentType", media.getContentType())
                                .put("streamType", media.getStreamType() == MediaInfo.STREAM_TYPE_LIVE ? "LIVE" : "BUFFERED"));
                    } else {
                        status.put("playerState", "IDLE").put("idleReason", "ERROR");
                    }
                    onStatus.accept(status);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            });
        }, "cast-device").start();
    }

    /** The session ended: the device stops and forgets loads still being fetched. */
    public void stop() {
        loads++;
        playing = null;
    }

    private static boolean bytesArrive(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            try (InputStream in = connection.getInputStream()) {
                return in.read() >= 0;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }
}
