/*
 * Stateless helpers that sort pasted links by site and media type and pull a status number, a
 * scheme-and-host base or a WxH size out of them. Each regex check compiles its pattern on every
 * call and uses find(), so a match anywhere in the string counts. The last helpers read the
 * display size from the context and apply its smaller side to a player surface.
 */
package com.soltara.sdownloader.utils

import android.content.Context
import android.util.Log
import com.soltara.exoplayer.surface.ExpandableSurfaceView
import java.net.URL
import java.util.regex.Pattern

object AppUtils

{
    @JvmStatic
    fun extractStatusId(url : String) : String? {
        val r = Pattern.compile("\\/status\\/(\\d+)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = r.matcher(url)
        if (matcher.find()) {
            return matcher.group().replace("/status/", "")
        }
        return null
    }

    @JvmStatic
    fun extractBaseUrl(url: String) : String? {
        try {
            val aURL = URL(url)
            val base = "${aURL.protocol}://${aURL.host}"
            if (!base.endsWith("/")) {
                return "$base/"
            }
            return base
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun parseResolution(tweetVideoUrl : String) : Pair<Int,Int> {
        try {
            val p = Pattern.compile("/(\\d+)x(\\d+)/", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
            val  m = p.matcher(tweetVideoUrl)
            if (m.find()){
                val res = m.group().replace("/","")
                if (res.contains("x")){
                    val w = res.split("x")[0].toInt()
                    val h = res.split("x")[1].toInt()
                    return Pair(w,h)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This default is reached when no /WxH/ segment exists or a number overflows Int. A link
        // such as ".../vid/1280x720/v.mp4" returns Pair(1280, 720) instead, width first.
        return Pair(720,1280)
    }

    // Sizes the surface as a square whose side is the smaller screen dimension.
    @JvmStatic
    fun updateSurfaceViewHeight(context: Context, surfaceView: ExpandableSurfaceView?, isFullScreen: Boolean = false) {
        val size = getScreenSize(context)
        val min = Math.min(size.first, size.second)
        // A null surface is skipped. On a 1080x2340 screen, both sides become 1080.
        surfaceView?.setVideoSize(min, min)
        Log.d("tttt", "updateHeightSurfaceView ${size.first}x${size.second}")
    }

    @JvmStatic
    fun getScreenSize(context: Context) : Pair<Int, Int> {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return Pair(width, height)
    }

    @JvmStatic
    fun isTiktokUrl(url : String) : Boolean {
        // The top-level | splits the pattern in two, so any text containing "tiktok", or "tik/"
        // followed by a character, matches. The Instagram and Twitter checks below work the same
        // way.
        val pattern = Pattern.compile("((http|https)://)?(www[.])?tiktok|tik/.+", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = pattern.matcher(url)
        return matcher.find();
    }

    @JvmStatic
    fun isInstagramUrl(url : String) : Boolean {
        val pattern = Pattern.compile("((http|https)://)?(www[.])?instagram|instagr/.+", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = pattern.matcher(url)
        return matcher.find();
    }

    @JvmStatic
    fun isFacebookUrl(url : String) : Boolean {
        if (url.contains("fb.gg")) return true
        val pattern = Pattern.compile("((http|https)://)?(www[.])?mbasic.facebook|m\\.facebook|mbasic\\.facebook|" + "fb\\.watch|facebook|fb/.+", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = pattern.matcher(url)
        return matcher.find();
    }

    @JvmStatic
    fun isTwitterUrl(url : String) : Boolean {
        val pattern = Pattern.compile("((http|https)://)?(www[.])?twitter|tweet/.+", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val matcher = pattern.matcher(url)
        return matcher.find();
    }

    @JvmStatic
    fun isWebUrl(url : String) : Boolean {
        val tld = Pattern.compile("((http|https)://)(www.)?[a-zA-Z0-9@:%._\\+~#?&//=]{2,256}\\.[a-z]" + "{2,6}\\b([-a-zA-Z0-9@:%._\\+~#?&//=]*)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE)
        val m = tld.matcher(url)
        return m.find();
    }

    @JvmStatic
    fun isVideoUrl(url : String) : Boolean {
        // Only the suffix is checked, so "a.mp4?x=1" is not a video.
        return url.endsWith(".mp4", ignoreCase = true) || url.endsWith(".webm", ignoreCase = true);
    }

    @JvmStatic
    fun isImageUrl(url : String) : Boolean {
        return url.endsWith(".jpg", ignoreCase = true) || url.endsWith(".png", ignoreCase = true)
                || url.endsWith(".gif", ignoreCase = true) || url.endsWith(".jpeg", ignoreCase = true);
    }

}
