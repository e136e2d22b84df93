/*
 * Sends a HEAD request on its own thread to learn a URL's size, and passes the Content-Length to
 * callback, or -1 on an exception. openConnection and checkResponse use the same headers and
 * status rules as FDownloader. Here, though, the long connect timeout is chosen when referer
 * equals TikTokParser.BASE_URL rather than by source type.
 */
package com.soltara.sdownloader

import android.content.Context
import com.soltara.sdownloader.parser.SDownloader
import com.soltara.sdownloader.parser.TikTokParser
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class FGetUrlInfo(
    val context: Context,
    val urlToDownload: String,
    val requestCode: Int,
    name: String,
    val callback: ((Int) -> Unit)? = null,
    val cookie: String? = null,
    val referer: String? = null
) : Thread(name) {
    var connection: HttpURLConnection? = null

    /**
     * Throws FDownloader.HttpError for non-2xx codes and for 204, 205 and 207, so run hands a
     * length to the callback only after a usable 2xx status.
     */
    fun checkResponse(requestCode: Int, connection: HttpURLConnection): Boolean {
        val responseCode = connection.responseCode
        if (responseCode == 204 || responseCode == 205 || responseCode == 207) {
            throw FDownloader.HttpError(responseCode, "HTTP problem")
        } else if (responseCode == 416) {
            throw FDownloader.HttpError(responseCode, "416 Range Not Satisfiable")
        } else if (responseCode < 200 || responseCode > 299) {
            throw FDownloader.HttpError(responseCode, "HTTP problem")
        }
        return true
    }

    fun openConnection(url: String,
                        isHead: Boolean,
                        start: Long,
                        end: Long,
                        cookie: String? = null): HttpURLConnection? {
        val connection = URL(url).openConnection() as? HttpURLConnection
        connection?.instanceFollowRedirects = true
        connection?.setRequestProperty("User-Agent", SDownloader.USER_AGENT)
        connection?.setRequestProperty("Accept", "*/*")
        connection?.setRequestProperty("Accept-Encoding", "*")
        if (referer != null) {
            connection?.setRequestProperty("Referer", referer)
        }
        if (cookie != null) {
            connection?.setRequestProperty("Cookie", cookie)
        }
        if (isHead) {
            connection?.requestMethod = "HEAD"
        }
        connection?.connectTimeout =
            if(referer == TikTokParser.BASE_URL) FDownloader.CONNECT_TIMEOUT_LONG
            else FDownloader.CONNECT_TIMEOUT_SHORT
        // run always passes -1 here, so this class never sends a Range header.
        if (start >= 0) {
            var query = "bytes=$start-"
            if (end > 0) {
                query += end
            }
            connection?.setRequestProperty("Range", query)
        }
        return connection
    }

    override fun run() {
        try {
            connection = openConnection(urlToDownload, true, -1, -1, cookie)
            // A non-HTTP URL yields null and the callback is never invoked, so callers cannot
            // count on hearing back.
            if (connection != null) {
                if (checkResponse(requestCode, connection!!)) {
                    // contentLength is itself -1 when the server omits the header, and the
                    // callback cannot tell that apart from a failure.
                    val contentLength = connection!!.contentLength
                    callback?.invoke(contentLength)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            callback?.invoke(-1)
        } catch (e: FDownloader.HttpError) {
            e.printStackTrace()
            callback?.invoke(-1)
        } catch(e: Exception) {
            e.printStackTrace()
            callback?.invoke(-1)
        }
    }

}
