package com.soltara.sdownloader.parser

import android.content.Context
import com.soltara.sdownloader.IDownloader
import com.soltara.sdownloader.fb.FbModel
import com.soltara.sdownloader.fb.SModel
import org.jsoup.Jsoup

/**
 * Facebook: the post page's og: tags give the title and preview, and the page's embedded JSON gives
 * the video addresses (playable_url_quality_hd, playable_url).
 */
class FBParser(context: Context?, listener: SDownloader.OnMediaListener?) :
    SDownloader(context, listener, IDownloader.Parser.PARSER_FB) {

    override fun parseHtml(html: String) {
        // Later page-finished callbacks of the same page add nothing twice.
        if (!mediaList.isEmpty()) return
        val doc = Jsoup.parse(html)
        extractContent(doc.select("meta[property\$=og:image]"))?.let { previewUrl = Pair(it, SModel.imageAny) }
        title = extractContent(doc.select("meta[property\$=og:title]"))
            ?: extractContent(doc.select("meta[property\$=og:description]"))
        addVideo(parseUrlByTag(html, "playable_url_quality_hd"), "HD", "720p")
        addVideo(parseUrlByTag(html, "playable_url"), "SD", "360p")
        // Nothing found: the timeout reports the empty result.
        finishParsing()
    }

    private fun addVideo(url: String?, quality: String, label: String) {
        if (url == null || urls.contains(url)) return
        urls.add(url)
        mediaList.add(FbModel().apply {
            type = SModel.facebook
            mimeType = SModel.videoMp4
            this.quality = quality
            this.label = label
            setPlayableUrl(url)
            cookies?.let { cookie = it }
        })
    }
}
