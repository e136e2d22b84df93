/*
 * Keeps one shared cast controller that finds cast routes through MediaRouter, tracks the Cast
 * session and sends media to the connected receiver. initCast must run first: it registers the
 * session listener and a discovery callback, and that callback then fills routes and alerts
 * registered DeviceInterface listeners. Session callbacks set castSession and connected, and
 * castItem checks both before it builds metadata and loads a URL on the remote client. stopCast
 * ends the session and clears the router and selector so a later initCast rebuilds them, while
 * startDiscovery restarts discovery by dropping the route callback and adding it back after a
 * delay.
 */
package com.zensatec.mytuber.util

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.soltara.core.bmedia.WToast
import com.soltara.core.bmedia.model.IModel
import com.alroren.core.utils.CoroutineTaskManager
import com.alroren.core.utils.FirebaseHelper
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.zensatec.mytuber.R
import com.zensatec.mytuber.bplayer.util.TimeUtil
import com.zensatec.mytuber.bplayer.util.YoutubeUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shared object is reached through instance, backed by Holder, so every caller reads and
 * changes the same fields below.
 */
class CastSingleton {
    private val TAG = "CastSingleton"
    /**
     * mediaRouter and routeSelector stay null until initCast succeeds and become null again after
     * stopCast, and initCast checks that null state to decide whether to set up again.
     */
    private var mediaRouter: MediaRouter? = null
    private var routeSelector: MediaRouteSelector? = null
    /**
     * Set by onSessionStarted or onSessionResumed and cleared by onSessionEnded; castItem only
     * loads media while it is non-null and connected.
     */
    private var castSession: CastSession? = null
    /**
     * Kept so the next castItem call can unregister it before registering a new one.
     */
    private var statusCallback: RemoteMediaClient.Callback? = null
    /**
     * Discovered routes, unique by route id; mediaRouterCallback adds and prunes them, and callers
     * read the list directly.
     */
    val routes: ArrayList<MediaRouter.RouteInfo> = ArrayList()
    /**
     * Listeners are keyed by a dot plus the listener's simple class name, so at most one listener
     * per class is held.
     */
    private val deviceListeners: HashMap<String, DeviceInterface> = HashMap()
    /**
     * Set true by onSessionStarted and false by onSessionEnded; a resumed session leaves it
     * unchanged.
     */
    var connected = AtomicBoolean(false)
    /**
     * Holds the selected route's name, not its id, and is reset to empty when the session ends.
     */
    var routeId = ""
    /**
     * URL of the last load request that castItem sent, set before the receiver reports any result
     * and cleared when the session ends.
     */
    var mediaUrl = ""

    fun initCast(context: Context) {
        try {
            // While both fields are set, repeated calls do nothing; only after stopCast nulls them
            // are the listener and route callback registered again.
            if (mediaRouter == null || routeSelector == null) {
                Log.d(TAG, "initCast: ")
                val castContext = CastContext.getSharedInstance(context)
                val sessionManager = castContext.sessionManager
                mediaRouter = MediaRouter.getInstance(context)
                routeSelector = castContext.mergedSelector
                sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
                // Must follow the two assignments above, because addRouteCallback does nothing
                // while either field is null.
                addRouteCallback()
            }
        } catch (e: Error) {
            Log.d(TAG, "initCast Error : " + e.message)
        } catch (e: Exception) {
            Log.d(TAG, "initCast Exception : " + e.message)
        }
    }

    fun stopCast(context: Context) {
        try {
            val castContext = CastContext.getSharedInstance(context)
            // Passing true asks the framework to stop casting on the receiver as well; any
            // exception is ignored so the local cleanup below still runs.
            castContext.sessionManager.endCurrentSession(true)
        } catch (e: Exception) {
        }
        mediaRouter?.removeCallback(mediaRouterCallback)
        mediaRouter = null
        routeSelector = null
    }

    fun startDiscovery(context: Context?) {
        // Taps that TimeUtil reports as too rapid are ignored, as is a missing context.
        if (TimeUtil.isRapidTap() || context == null) {
            return
        }
        val castContext = CastContext.getSharedInstance(context)
        // The session ends even when mediaRouter is null and the method returns on the next line.
        castContext.sessionManager.endCurrentSession(true)
        val mediaRouter = mediaRouter ?: return
        mediaRouter.removeCallback(mediaRouterCallback)
        // Register the route callback again after a short delay to restart discovery
        CoroutineTaskManager.runDelayed(200L) { registerRouteCallback(this, mediaRouter) }
    }

    fun stopDiscovery() {
        mediaRouter?.unselect(1)
    }

    fun connectRoute(context: Context?, route: MediaRouter.RouteInfo) {
        if (context == null) {
            return
        }
        MediaRouter.getInstance(context)
        // The selection is reported to mediaRouterCallback.onRouteSelected, which stores the route
        // name in routeId.
        route.select()
        FirebaseHelper.logEvent("click_connect_device")
    }

    fun disconnectRoute(context: Context?, route: MediaRouter.RouteInfo) {
        if (context == null) {
            return
        }
        // Acts only when this route is selected, but unselect applies to the router's current
        // selection rather than to route itself.
        if (route.isSelected) {
            val mediaRouter = MediaRouter.getInstance(context)
            mediaRouter.unselect(3)
        }
    }

    fun addDevice(deviceInterface: DeviceInterface?) {
        if (deviceInterface == null) {
            return
        }
        // For a listener of class Foo the key is ".Foo", so a second Foo instance replaces the
        // first.
        synchronized(deviceListeners) {
            val pkg = "." + deviceInterface.javaClass.simpleName
            deviceListeners.put(pkg, deviceInterface)
        }
    }

    fun removeDevice(deviceInterface: DeviceInterface?) {
        if (deviceInterface == null) {
            return
        }
        synchronized(deviceListeners) {
            val pkg = "." + deviceInterface.javaClass.simpleName
            // Removal goes by class name, so it drops whichever instance of that class is stored,
            // even one other than the argument.
            deviceListeners.remove(pkg)
        }
    }

    private fun addRouteCallback() {
        // Does nothing until initCast has set both fields; the discovery flag asks the router to
        // scan actively.
        if (routeSelector != null && mediaRouter != null) {
            mediaRouter!!.addCallback(routeSelector!!, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        }
    }

    fun castItem(context: Context, itemModel: IModel, url: String?, isVideo: Boolean) {
        // Works only with a connected session; otherwise a toast reports that no device is
        // connected.
        if (castSession != null && castSession!!.isConnected) {
            val client = castSession!!.remoteMediaClient
            // A null URL or a missing remote client ends the call with a toast specific to video
            // or audio.
            if (url == null || client == null) {
                WToast.showToast(context, if (isVideo) R.string.cannot_cast_video else R.string.cannot_cast_audio)
                return
            }
            // The thumbnail is built by placing the video id taken from videoUrl into a fixed
            // image URL pattern.
            val imgUrl = String
                .format("https://i.ytimg.com/vi/%s/mqdefault.jpg", YoutubeUtil.extractVideoId(itemModel.videoUrl))
            val mime = if (isVideo) "video/mp4" else "audio/mpeg"
            // A new callback replaces the previous one on every castItem call. It rereads castSession on each
            // status update, but the IDLE branch reads status from the client captured here.
            statusCallback?.let { client.unregisterCallback(it) }
            client.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    val currentSession = castSession
                    val currentClient = currentSession?.remoteMediaClient
                    val playerState = currentClient?.playerState
                    // Buffering and paused states fall through with no action.
                    if (playerState != null && playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
                    } else if (playerState != null && playerState == MediaStatus.PLAYER_STATE_PLAYING) {
                        // Runs each time an update shows PLAYING, so the toast, event and onConnecting
                        // calls can repeat during one playback.
                        WToast.showToast(context, R.string.cast_started_playing)
                        FirebaseHelper.logEvent(if (isVideo) "cast_video_successfully" else "cast_audio_successfully")
                        for (deviceInterface in deviceListeners.entries) {
                            deviceInterface.value.onConnecting()
                        }
                    } else if (playerState != null && playerState == MediaStatus.PLAYER_STATE_PAUSED) {
                    } else if (playerState != null && playerState == MediaStatus.PLAYER_STATE_IDLE) {
                        val status = client.mediaStatus
                        val reason = status?.idleReason
                        // Only an idle state with the error reason logs a failure; other idle
                        // reasons log nothing.
                        if (reason != null && reason == MediaStatus.IDLE_REASON_ERROR) {
                            FirebaseHelper.logEvent(if (isVideo) "cast_video_failed" else "cast_audio_failed")
                        }
                    }
                }
            }.also { statusCallback = it })
            // Media type and mime both follow isVideo; title and subtitle come from the item's
            // track and artist names.
            val mediaMetadata = MediaMetadata(if (isVideo) MediaMetadata.MEDIA_TYPE_MOVIE else MediaMetadata.MEDIA_TYPE_MUSIC_TRACK)
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, itemModel.trackName)
            mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, itemModel.artistName)
            mediaMetadata.addImage(WebImage(Uri.parse(imgUrl)))
            // A buffered stream with autoplay makes the receiver start playing once loaded, which
            // then drives the PLAYING branch above.
            val mediaInfo = MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mime)
                .setMetadata(mediaMetadata)
                .build()
            val mediaLoadRequestData = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .build()
            // load is asynchronous, so mediaUrl and the start event are recorded as soon as the
            // request is sent, before any status arrives.
            client.load(mediaLoadRequestData)
            mediaUrl = url
            FirebaseHelper.logEvent(if (isVideo) "start_cast_video" else "start_cast_audio")
        } else {
            WToast.showToast(context, R.string.no_cast_device_connected)
        }
    }

    private val mediaRouterCallback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            // A route is stored and listeners notified only when no stored route has the same id.
            // Added and changed run the same check, so repeated callbacks add nothing.
            if (routes.stream()
                    .noneMatch { routeInfo: MediaRouter.RouteInfo -> routeInfo.id == route.id }
            ) {
                routes.add(route)
                deviceListeners.forEach { (pkg: String, deviceInterface: DeviceInterface) ->
                    deviceInterface.onConnected()
                }
            }
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            if (routes.stream()
                    .noneMatch { routeInfo: MediaRouter.RouteInfo -> routeInfo.id == route.id }
            ) {
                routes.add(route)
                deviceListeners.forEach { (pkg: String, deviceInterface: DeviceInterface) ->
                    deviceInterface.onConnected()
                }
            }
        }

        override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
            // Removes every stored route with a matching id, then notifies listeners even when
            // none was removed.
            routes.removeIf { routeInfo: MediaRouter.RouteInfo ->
                routeInfo.id == route.id
            }
            deviceListeners.forEach { (pkg: String, deviceInterface: DeviceInterface) ->
                deviceInterface.onDisconnected()
            }
        }

        override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo) {
            // Stores the name rather than the id, while routes is matched by id.
            routeId = route.name
        }

        // Nothing is reset here; routeId is cleared only in onSessionEnded.
        override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo) {
        }
    }

    private val sessionManagerListener =
        object : SessionManagerListener<CastSession> {
            override fun onSessionStarting(castSession: CastSession) {
                FirebaseHelper.logEvent("start_connect_device")
            }

            override fun onSessionSuspended(session: CastSession, suspendingReason: Int) {
            }

            // All session state is cleared before listeners get onDisconnected, so handlers that
            // read this object see it already reset.
            override fun onSessionEnded(session: CastSession, error: Int) {
                castSession = null
                connected.set(false)
                mediaUrl = ""
                routeId = ""
                deviceListeners.forEach { (pkg: String, deviceInterface: DeviceInterface) ->
                    deviceInterface.onDisconnected()
                }
                FirebaseHelper.logEvent("device_disconnected")
            }

            override fun onSessionEnding(session: CastSession) {
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                // Stores the session without touching connected; only onSessionStarted sets it to true.
                castSession = session
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
            }

            // A failed start calls onSessionEnded on listeners, not onDisconnected, and leaves
            // castSession, connected and routeId unchanged.
            override fun onSessionStartFailed(session: CastSession, error: Int) {
                deviceListeners.forEach { (pkg: String, deviceInterface: DeviceInterface) ->
                    deviceInterface.onSessionEnded()
                }
                FirebaseHelper.logEvent("device_connect_failed")
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                // castSession and connected are set before listeners are told, so onDevicesChanged
                // handlers can already cast.
                castSession = session
                connected.set(true)
                deviceListeners.forEach { (pkg: String, deviceInterface: DeviceInterface) ->
                    deviceInterface.onDevicesChanged()
                }
                FirebaseHelper.logEvent("device_connected")
            }
        }

    /**
     * Holds the single shared instance, created the first time instance is read.
     */
    private object Holder {
        val INSTANCE = CastSingleton()
    }

    companion object {
        @JvmStatic
        val instance: CastSingleton
            get() = Holder.INSTANCE

        private fun registerRouteCallback(
            castSingleton: CastSingleton,
            mediaRouter: MediaRouter
        ) {
            // If stopCast nulled the selector while the delay ran, no callback is added.
            val routeSelector = castSingleton.routeSelector
            if (routeSelector != null) {
                mediaRouter.addCallback(
                    routeSelector,
                    castSingleton.mediaRouterCallback,
                    MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY
                )
            }
        }
    }
}
