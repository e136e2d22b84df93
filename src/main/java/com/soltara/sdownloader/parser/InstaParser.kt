/*
 * Turns a page's HTML into media items. parseHtml reads the og:image and og:description meta tags
 * for a cover and title, then looks for an embedded JSON script using matchScriptJson.
 * matchScriptJson cuts the text from the pattern match to the next </script>. parseJsonObject or
 * parseJsonArray then feed each object to parseJsonLd, which appends video and image entries to
 * the inherited mediaList and urls. finishParsing is called whatever was found, and it does
 * nothing while mediaList stays empty.
 */
package com.soltara.sdownloader.parser

import android.content.Context
import android.util.Log
import com.soltara.sdownloader.IDownloader
import com.soltara.sdownloader.JSONUtils
import com.soltara.sdownloader.fb.FbModel
import com.soltara.sdownloader.fb.SModel
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.Jsoup

class InstaParser(context: Context?, listener: SDownloader.OnMediaListener?) :
    SDownloader(context, listener, IDownloader.Parser.PARSER_INSTA) {
    override fun parseHtml(html: String) {

        // Each HTML delivery calls this again, and once mediaList holds items later deliveries are
        // ignored so that entries are not added twice.
        if (!mediaList.isEmpty()) return
        val doc = Jsoup.parse(html)
        val scripts = doc
            .select("meta[property\$=og:image]")
        val scriptsTitle = doc.select("meta[property\$=og:description]")
        val url = extractContent(scripts)
        if (url != null) {
            // The cover is paired with the image mime type, and parseJsonLd may later replace it
            // with a video thumbnail.
            previewUrl = Pair(url, SModel.imageAny)
        }
        title = extractContent(scriptsTitle)
        Log.d("tttt", "title $title")
        Log.d("tttt", "previewUrl $previewUrl")
        // Patterns are tried in order, and the first match that parses stops the loop.
        // matchScriptJson parses the captured text as a JSON object or array by its first
        // character, and returns false when it does not parse, so the next pattern is tried.
        for (pattern in SCRIPT_PATTERNS) {
            if (matchScriptJson(html, pattern)) {
                // found
                break
            }
        }

        // Called even when no pattern matched; with an empty list finishParsing returns early and
        // the timeout in SDownloader ends the run.
        finishParsing()

    }

    companion object {
        /**
         * The object forms are tried before the array form.
         */
        val SCRIPT_PATTERNS = arrayOf(
            "\\{\\s*\"\\s*\\\\s*u\\s*0040\\s*context\"",
            "\\{\\s*\"\\s*articleBody\\s*\"",
            "\\[\\{\\s*\"\\s*articleBody\\s*\""
        )
    }

    fun parseJsonLd(obj: JSONObject) {
        val title = JSONUtils.getString(obj, "headline")
        val content = JSONUtils.getString(obj, "articleBody")
        if (title != null) {
            this.title = title
        }
        val videos = JSONUtils.getJSONArray(obj, "video")
        val images = JSONUtils.getJSONArray(obj, "image")
        videos?.let { videos ->
            val size = videos.length()
            for (i in 0 until size) {
                val item = videos.getJSONObject(i)
                val url = JSONUtils.getString(item, "contentUrl")
                    ?.replace("\\/", "/")
                    ?.replace("\\u0025", "%")

                val coverUrl = JSONUtils.getString(item, "thumbnailUrl")
                    ?.replace("\\/", "/")
                    ?.replace("\\u0025", "%")

                // Each video with a thumbnail overwrites previewUrl, so the last such video sets
                // the cover.
                coverUrl?.let {
                    previewUrl = Pair(it, SModel.imageAny)
                }
                val width = JSONUtils.getInt(item, "width")
                val height = JSONUtils.getInt(item, "height")
                val baseModel = FbModel()
                baseModel.type = SModel.instagram

                url?.let { url ->
                    baseModel.setPlayableUrl(url)
                    baseModel.mimeType = SModel.videoMp4
                    baseModel.quality  = "HD"
                    // Labels end in p so that sortMediaList can strip it and sort numerically,
                    // which puts 720p before 1p.
                    baseModel.label = "720p"
                    mediaList.add(baseModel)
                    // Only video URLs go into urls; image URLs are added to mediaList alone.
                    urls.add(url)
                }
            }
        }
        images?.let { images ->
            val size = images.length()
            for (i in 0 until size) {
                val item = images.getJSONObject(i)
                val url = JSONUtils.getString(item, "url")
                    ?.replace("\\/", "/")
                    ?.replace("\\u0025", "%")
                val width = JSONUtils.getInt(item, "width")
                val height = JSONUtils.getInt(item, "height")
                val baseModel = FbModel()
                baseModel.type = SModel.instagram
                url?.let { url ->

                    baseModel.setPlayableUrl(url)
                    baseModel.mimeType = SModel.imageAny
                    baseModel.quality  = "HD"
                    baseModel.label = "1p"
                    mediaList.add(baseModel)
                }
            }
        }
    }

    /**
     * Returns true only when the pattern matches, a </script> follows the match, and the captured
     * text parses.
     */
    fun matchScriptJson(html: String, pattern: String): Boolean {
        val compiled = Pattern.compile(pattern);
        var matcher = compiled.matcher(html);
        if (matcher.find()) {
            val startIndex = matcher.start()
            val scriptEnd = Pattern.compile("</script>").matcher(html)
            // Searching from the match start keeps the end tag after the JSON, and the slice stops
            // just before that tag.
            if (scriptEnd.find(startIndex)) {
                val json = html.substring(startIndex, scriptEnd.start())
                return if (json.startsWith("{")) parseJsonObject(json) else parseJsonArray(json)
            }
        }
        return false
    }

    fun parseJsonObject(json: String): Boolean {
        try {
            parseJsonLd(JSONObject(json))
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Only entries with an image or video key are parsed. A failure returns false even if earlier
     * entries already added items.
     */
    fun parseJsonArray(json: String): Boolean {
        try {
            val parser = JSONArray(json);
            val length = parser.length();
            for (i in 0 until length) {
                val item = parser.getJSONObject(i)
                if (item.has("image") || item.has("video")) {
                    parseJsonLd(item)
                }
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
}
