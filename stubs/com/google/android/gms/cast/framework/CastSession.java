// Stand-in for the Cast framework (README, Cast): a session with one cast device, through whose
// RemoteMediaClient the app loads media on it.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import standin.CastDeviceStandIn;

public class CastSession {
    final String sessionId;
    final String routeId;
    final CastDeviceStandIn device;
    private final RemoteMediaClient remoteMediaClient;
    boolean connected;

    CastSession(String sessionId, String routeId, CastDeviceStandIn device) {
        this.sessionId = sessionId;
        this.routeId = routeId;
        this.device = device;
        remoteMediaClient = new RemoteMediaClient(device);
    }

    public boolean isConnected() {
        return connected;
    }

    /** The media client while connected, null once the session has ended. */
    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
