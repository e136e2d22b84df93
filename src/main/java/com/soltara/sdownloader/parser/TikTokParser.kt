/*
 * Pulls media links out of a TikTok page's HTML. parseHtml stores the page title, cuts out the
 * JSON object that opens with an "AppContext" key, and hands it to parseSharingData. That method
 * walks down to the item struct and adds FbModel entries to the shared mediaList in a fixed order:
 * image-post pictures first, then the music track, then the video download address. Each entry
 * carries the current cookies. Once mediaList has entries, parseHtml does nothing more, and
 * finishParsing runs after every pass that starts with an empty list, even when no JSON was found.
 */
package com.soltara.sdownloader.parser

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import com.soltara.sdownloader.IDownloader
import com.soltara.sdownloader.JSONUtils
import com.soltara.sdownloader.fb.FbModel
import com.soltara.sdownloader.fb.SModel
import org.json.JSONObject
import org.jsoup.Jsoup
import java.util.regex.Matcher
import java.util.regex.Pattern

class TikTokParser(context: Context?, listener: SDownloader.OnMediaListener?) : SDownloader(
    context, listener, IDownloader.Parser.PARSER_TIKTOK
) {

    companion object {
        /**
         * Sent as the Referer header by onStart.
         */
        val BASE_URL: String = "https://www.tiktok.com/"
    }

    private fun parseSharingData(pageInfoStr: String) {
        try {
            val pageInfo = JSONObject(pageInfoStr)
            // Walks the path SharingVideoModule, videoData, itemInfo, itemStruct; the video fields
            // below are read from this same item object.
            val itemInfo = JSONUtils.getJSONObject(
                JSONUtils.getJSONObject(
                    JSONUtils.getJSONObject(
                        JSONUtils.getJSONObject(pageInfo, "SharingVideoModule"), "videoData"
                    ), "itemInfo"
                ), "itemStruct"
            )

            // Images and music are added before the video, so they sit ahead of it in mediaList.
            itemInfo?.let { parseImagePosts(it) }
            itemInfo?.let { parseMusic(it) }

            val desc = JSONUtils.getString(itemInfo, "desc")
            val video = JSONUtils.getJSONObject(itemInfo, "video")
            val width = JSONUtils.getInt(video, "width")
            val height = JSONUtils.getInt(video, "height")
            val duration = JSONUtils.getInt(video, "duration")
            val ratio = JSONUtils.getString(video, "ratio")
            val aiDynamicCover = JSONUtils.getString(video, "dynamicCover")?.replace("\\/", "/")
            val aiPlayAddr = JSONUtils.getString(video, "playAddr")?.replace("\\/", "/")
            val aiDownloadAddr = JSONUtils.getString(video, "downloadAddr")?.replace("\\/", "/")

            Log.d("tttt", "desc = ${desc}")
            Log.d("tttt", "dynamicCover = ${aiDynamicCover}")
            Log.d("tttt", "playAddr = ${aiPlayAddr}")
            Log.d("tttt", "downloadAddr = ${aiDownloadAddr}")
            Log.d("tttt", "width = ${width}, height = ${height}, duration = ${duration}, ratio = ${ratio}")

            // The animated cover becomes the preview and is tagged as a GIF.
            aiDynamicCover?.let { previewUrl = it to SModel.imageGif }

            // The model is built whenever the address is non-null, but the check below adds it
            // only when the address is also non-empty.
            aiDownloadAddr?.let {
                val fbModel = FbModel().apply {
                    type = SModel.tikTok
                    mimeType = SModel.videoMp4
                    quality = "HD"
                    label = "720p"
                    setPlayableUrl(aiDownloadAddr)
                    cookies?.let { cookie = it }
                }
                if (!TextUtils.isEmpty(aiDownloadAddr)) mediaList.add(fbModel)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("tttt", " download failed")
        }

        // This runs after the try/catch, so the WebView cookie store is cleared whether parsing
        // succeeded or threw.
        CookieManager.getInstance().removeAllCookies(null)
    }

    override fun getUserAgent(): String {
        return "Mozilla/5.0 (Linux; Android 5.0; SM-G900P Build/LRX21T) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/86.0.4240.111 Mobile Safari/537.36"
    }

    override fun parseHtml(html: String) {
        // Extraction is skipped once media has been collected, so a repeated call cannot add
        // duplicate entries.
        if (mediaList.isEmpty()) {
            val doc = Jsoup.parse(html)
            val titleElement = doc.select("title")
            this.title = titleElement.text()
            Log.d("tttt", "video title = ${this.title}")
            // Extract data from { "AppContext"
            var matcher: Matcher =
                Pattern.compile("\\{\\s*\"\\s*AppContext\"").matcher(html)
            // start is the index of the opening brace of the AppContext object.
            if (matcher.find()) {
                val start = matcher.start()
                val endTag = "</script>"
                // The end tag is searched from start onward, so the substring runs from the brace
                // up to just before the next "</script>".
                matcher = Pattern.compile(endTag).matcher(html)
                if (matcher.find(start)) {
                    val pageStartIndex = html.substring(start, matcher.start())
                    parseSharingData(pageStartIndex)
                }
            }
            // Called whether or not the JSON was found, so the listener hears back even from a
            // page without data.
            finishParsing()
        }
    }

    override fun onStart() {
        // Sends the TikTok home page as the Referer on page requests.
        extraHeaders.put("Referer", BASE_URL)
    }

    /**
     * Each image can list several URLs, and each URL becomes its own model; an image with three
     * entries in urlList adds three models. An exception stops the loop but keeps the models
     * already added.
     */
    fun parseImagePosts(itemStruct: JSONObject) {
        try {
            val imagePost = JSONUtils.getJSONObject(itemStruct, "imagePost")
            val images = JSONUtils.getJSONArray(imagePost, "images")
            if (images!=null) {
                for (i in 0 until images.length()) {
                    val imageInfo = images.getJSONObject(i)
                    val imageURL = JSONUtils.getJSONObject(imageInfo,"imageURL")
                    val urlList = JSONUtils.getJSONArray(imageURL, "urlList")
                    val width = JSONUtils.getInt(imageInfo, "imageWidth")
                    val height = JSONUtils.getInt(imageInfo, "imageHeight")

                    urlList?.let {
                        for (j in 0 until it.length()) {
                            val rawUrl = it.getString(j)
                            val fbModel = FbModel().apply {
                                type = SModel.tikTok
                                mimeType = SModel.imageAny
                                setPlayableUrl(rawUrl)
                                quality = "HD"
                                label = "1p"
                                cookies?.let { cookie = it }
                            }
                            if (!TextUtils.isEmpty(rawUrl)) mediaList.add(fbModel)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("tttt", " download failed")
        }
    }

    /**
     * Adds at most one audio model, taken from music.playUrl; a null or empty URL adds nothing.
     */
    fun parseMusic(obj: JSONObject) {
        try {
            val music = JSONUtils.getJSONObject(obj, "music")
            val playUrl = JSONUtils.getString(music, "playUrl")
            val duration = JSONUtils.getInt(music, "duration")
            if(playUrl != null){
                val fbModel = FbModel().apply {
                    type = SModel.tikTok
                    mimeType = SModel.audioMpeg
                    quality = "HD"
                    label = "2p"
                    setPlayableUrl(playUrl)
                    cookies?.let { cookie = it }
                }
                if (!TextUtils.isEmpty(playUrl)) mediaList.add(fbModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
