/*
 * Fetches a tweet's media from the Twitter REST API instead of parsing a page. start records the
 * URL, extracts the status id, and resets mediaList and the state flag. On the first start it also
 * launches the handler thread, arms the timeout and sends MSG_FINISH. onFinished POSTs for a guest
 * token, then fetchMedia reads the status JSON with that token and turns video variants and photos
 * into FbModel entries. Connections come from openConnectionWithDefaults, which adds the bearer
 * authorization, and readResponse reads them and then disconnects them. The results are sorted and
 * passed to the listener on the main thread, at most once per start, guarded by currentState
 * moving from 0 to 1.
 */
package com.soltara.sdownloader.parser

import android.content.Context
import android.util.Log
import com.soltara.sdownloader.FDownloader
import com.soltara.sdownloader.IDownloader
import com.soltara.sdownloader.JSONUtils
import com.soltara.sdownloader.fb.FbModel
import com.soltara.sdownloader.fb.SModel
import com.soltara.sdownloader.utils.AppUtils
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class TwitterParser(context: Context?, listener: SDownloader.OnMediaListener?) : SDownloader(
    context, listener, IDownloader.Parser.PARSER_TWITTER
) {
    companion object {
        /**
         * The status id is appended right after "id=", and fetchMedia adds the entity and
         * extended-mode parameters.
         */
        val STATUS_URL_PREFIX = "https://api.twitter.com/1.1/statuses/show.json?id="
        val GUEST_ACTIVATE_URL = "https://api.twitter.com/1.1/guest/activate.json"
        val BEARER_TOKEN =
            "Bearer YOUR_BEARER_TOKEN"
    }


    private var tweetId: String? = null
    /**
     * Set by onFinished before fetchMedia reads it; it stays null if the activation reply has no
     * guest_token.
     */
    private var guestToken: String? = null

    override fun start(url: String?) {
        url?.let {
            currentUrl = it
        }

        // Stays null when url is null or no id can be extracted, and in that case onFinished skips
        // the fetch.
        tweetId = url?.let { AppUtils.extractStatusId(it) }

        Log.d("tttt", "tweetID = ${tweetId}")

        // Clearing the list and resetting the state to 0 lets the compareAndSet in onFinished
        // deliver results for this new request.
        mediaList.clear()
        currentState.set(0)

        // The thread, handler and timeout are set up only on the first call; later calls just
        // reset the fields above.
        if (started.compareAndSet(false, true)) {
            handlerThread.start()
            handler = MyHandler(handlerThread.looper)
            mainHandler.postDelayed(timeoutTask, TIMEOUT_MS)
            // No page is loaded; the finish message leads straight to the API calls.
            sendMessage(MSG_FINISH)
        }
    }

    /**
     * Left empty because this parser takes its data from API JSON, not from page HTML.
     */
    override fun parseHtml(html: String) {
    }

    override fun onStart() {
    }

    override fun onFinished() {
        try {
            // A guest activation POST that carries the bearer token. An HTTP error or a malformed
            // reply throws into the catch below, which skips the media fetch but still lets
            // delivery run.
            val token = readResponse(openConnectionWithDefaults(url = GUEST_ACTIVATE_URL, method = "POST"))
            val response = token?.let { tk -> JSONObject(tk) }
            guestToken = JSONUtils.getString(response, "guest_token")
            Log.d("tttt", "guest_token ${if (guestToken != null) "received" else "missing"}")
            tweetId?.let {
                fetchMedia(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only the first caller to move the state from 0 to 1 records the fetch time, sorts and
        // delivers.
        if (currentState.compareAndSet(0, 1)) {
            lastFetchTime = System.currentTimeMillis()
            sortMediaList()
            // The timeout is cancelled before posting, so it cannot report a second time after
            // results are delivered.
            mainHandler.removeCallbacks(timeoutTask)
            mainHandler.post {
                listener?.onMediaReady(mediaList, this)
                // Runs inside the posted runnable, so the worker thread is quit only after the
                // listener has been called.
                handlerThread.quitSafely()
            }
        }
    }

    fun fetchMedia(tweetId: String?) {
        val connection = openConnectionWithDefaults(
            "${STATUS_URL_PREFIX}${tweetId}&include_entities=true&tweet_mode=extended"
        )

        connection?.setRequestProperty("x-guest-token", guestToken)

        val response = readResponse(connection)
        val json = response?.let { JSONObject(it) }

        // Falls back to "full_text" when "text" is missing, since extended-mode replies may carry
        // only that field.
        title = JSONUtils.getString(json, "text")

        if (title == null) {
            title = JSONUtils.getString(json, "full_text")
        }

        val extendedEntities = JSONUtils.getJSONObject(json, "extended_entities")
        // If the tweet has no extended_entities of its own, the media of the quoted tweet are used
        // instead.
        val mediaArray =
            JSONUtils.getJSONArray(
                extendedEntities
                    ?: JSONUtils.getJSONObject(
                        JSONUtils.getJSONObject(json, "quoted_status"),
                        "extended_entities"
                    ), "media"
            )
        mediaArray?.let {
            for (i in 0 until it.length()) {
                val result = it.getJSONObject(i)
                val mediaUrl = JSONUtils.getString(result, "media_url")
                val mediaUrlHttps = JSONUtils.getString(result, "media_url_https")
                val type = JSONUtils.getString(result, "type")
                val videoInfo =
                    JSONUtils.getJSONObject(result, "video_info")
                val durationMillis =
                    JSONUtils.getLong(videoInfo, "duration_millis")
                val variants =
                    JSONUtils.getJSONArray(videoInfo, "variants")

                // Animated GIFs are delivered as video variants, so they take the same path as
                // videos.
                if (type!=null && (type.contains("video") || type.contains("animated_gif"))) {
                    variants?.let {
                        for (j in 0 until it.length()) {
                            val variantObj = it.getJSONObject(j)

                            val contentType = JSONUtils.getString(variantObj, "content_type")
                            val url = JSONUtils.getString(variantObj, "url")

                            if (contentType!=null && contentType.contains("video")) {
                                // Each video variant overwrites previewUrl, so the thumbnail of
                                // the last video media wins.
                                mediaUrlHttps?.let { cover->
                                    previewUrl = cover to SModel.imageAny
                                }

                                val fbModel = FbModel().apply {
                                    mimeType = contentType
                                    this.type = SModel.twitter
                                    url?.let { u->
                                        setPlayableUrl(u)
                                        val res = AppUtils.parseResolution(u)
                                        val shortSide = minOf(res.first, res.second)
                                        // The label is built from the shorter side; the resolution
                                        // comes from AppUtils.parseResolution on the variant URL.
                                        label = shortSide.toString() + "p"
                                        // The shorter side names the resolution: 1280x720 and
                                        // 720x1280 are both "720p" and "HD"; 852x480 is "480p"
                                        // and "SD".
                                        quality = if(shortSide >= 720) "HD" else "SD"
                                        mediaList.add(this)
                                    }
                                }
                            } else url?.let { ss-> urls.add(ss) }
                        }
                    }
                } else {
                    // Anything other than a video or GIF is treated as a photo, with one model per
                    // item, added only when media_url_https is present.
                    val fbModel = FbModel().apply {
                        this.type = SModel.twitter
                        mimeType = SModel.imageAny
                        quality = "HD"
                        label = "1p"
                        mediaUrlHttps?.let {
                            setPlayableUrl(it)
                            mediaList.add(this)
                        }
                    }
                }
            }
        }
    }

    fun openConnectionWithDefaults(
        url: String?,
        method: String? = null,
        contentType: String? = "application/json;charset=UTF-8"
    ): URLConnection? {
        val connection =
            URL(url).openConnection()
        // A connection that is not HTTP gives null, which makes readResponse return null as well.
        val conn = if (connection is HttpURLConnection) connection else null
        conn?.instanceFollowRedirects = true
        conn?.setRequestProperty(
            "User-Agent", getUserAgent()
        )
        conn?.setRequestProperty("Accept", "*/*")
        conn?.setRequestProperty("Content-Type", contentType)
        conn?.setRequestProperty("Authorization", BEARER_TOKEN)
        // Without a method, HttpURLConnection's default GET is used.
        method?.let { conn?.requestMethod = it }
        // Only the connect timeout is set; reading uses the default timeout.
        conn?.connectTimeout = FDownloader.CONNECT_TIMEOUT_SHORT
        return conn
    }

    /**
     * Returns null for a null connection. Read errors propagate to the caller, but the finally
     * block disconnects in every case.
     */
    fun readResponse(c: URLConnection?): String? {
        return try { c?.getInputStream()?.use { response ->
            val buffer = ByteArray(65536)
            // Collect all bytes first so multi-byte characters split across reads decode correctly
            val output = ByteArrayOutputStream()

            do {
                // read returns -1 at end of stream, and only the n bytes actually read are copied.
                val n = response.read(buffer)
                if (n != -1) {
                    output.write(buffer, 0, n)
                }
            } while (n != -1)

            response.close()
            // Kotlin's String(ByteArray) decodes the collected bytes as UTF-8.
            String(output.toByteArray())
        } } finally {
            (c as? HttpURLConnection)?.disconnect()
        }
    }

    override fun getUserAgent(): String {
        return "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36 Edg/93.0.961.52"
    }
}
