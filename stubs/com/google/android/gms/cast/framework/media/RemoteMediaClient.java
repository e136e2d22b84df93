// Stand-in for the Cast framework (README, Cast): a session's media channel to its cast device. A load goes to the
// device, and each media status the device reports (the Cast media protocol's JSON) becomes the client's MediaStatus
// and reaches the callbacks.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.CastDeviceStandIn;

public class RemoteMediaClient {
    private final CastDeviceStandIn device;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private MediaStatus mediaStatus;

    public RemoteMediaClient(CastDeviceStandIn device) {
        this.device = device;
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public int getPlayerState() {
        return mediaStatus == null ? MediaStatus.PLAYER_STATE_UNKNOWN : mediaStatus.getPlayerState();
    }

    public MediaStatus getMediaStatus() {
        return mediaStatus;
    }

    public void load(MediaLoadRequestData request) {
        device.load(request.getMediaInfo(), this::onStatus);
    }

    private void onStatus(JSONObject status) {
        try {
            mediaStatus = new MediaStatus(status);
        } catch (JSONException e) {
            return;
        }
        for (Callback callback : callbacks) {
            callback.onStatusUpdated();
        }
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
