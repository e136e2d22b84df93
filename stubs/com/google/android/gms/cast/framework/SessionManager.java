// Stand-in for the Cast framework (README, Cast): a cast device's route selected in the MediaRouter starts a session
// with that device, and unselecting it, or endCurrentSession, ends the session; the listeners hear both.
package com.google.android.gms.cast.framework;

import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.CastDeviceStandIn;

public class SessionManager {
    private final MediaRouter router;
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession session;
    private int sessionCount;

    private final MediaRouter.Callback routeCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route) {
            MediaRouteProvider provider = route.getProvider().getProviderInstance();
            if (!(provider instanceof CastDeviceStandIn)) {
                return;
            }
            if (session != null) {
                end(session);
            }
            CastSession started = new CastSession(String.valueOf(++sessionCount), route.getId(),
                    (CastDeviceStandIn) provider);
            session = started;
            for (SessionManagerListener<CastSession> listener : listeners) {
                listener.onSessionStarting(started);
            }
            started.connected = true;
            for (SessionManagerListener<CastSession> listener : listeners) {
                listener.onSessionStarted(started, started.sessionId);
            }
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo route) {
            if (session != null && session.routeId.equals(route.getId())) {
                end(session);
            }
        }
    };

    SessionManager(MediaRouter router, MediaRouteSelector selector) {
        this.router = router;
        router.addCallback(selector, routeCallback);
    }

    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (sessionClass == CastSession.class) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }
    }

    /** Ends the current session, if any, and leaves its device's route. */
    public void endCurrentSession(boolean stopCasting) {
        CastSession ended = session;
        if (ended == null) {
            return;
        }
        end(ended);
        if (router.getSelectedRoute().getId().equals(ended.routeId)) {
            router.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        }
    }

    private void end(CastSession ended) {
        session = null;
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnding(ended);
        }
        ended.connected = false;
        ended.device.stop();
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnded(ended, 0);
        }
    }
}
