/*
 * Drives a hidden WebView that loads a page, pulls the rendered HTML back through a JavaScript
 * bridge and parses it on a background thread. start creates the HandlerThread, the WebView and a
 * timeout. onPageFinished sends the HTML as MSG_PARSE to MyHandler, which calls the subclass's
 * parseHtml. currentState is 0 while running and 1 once the run ends; compareAndSet lets only one
 * of finishParsing, stop and onTimeout end it. The listener then gets the results on the main
 * thread, and the WebView is released.
 */
package com.soltara.sdownloader.parser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.soltara.sdownloader.IDownloader
import com.soltara.sdownloader.fb.SModel
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.select.Elements

/**
 * Subclasses implement parseHtml, fill mediaList and call finishParsing when they have results.
 */
abstract class SDownloader(
    private val context: Context?,
    var listener: OnMediaListener?,
    val mParserType: IDownloader.Parser
) : IDownloader {
    interface OnMediaListener {
        fun onMediaReady(mediaList: ArrayList<SModel>, parser: SDownloader?)
    }

    var title: String? = null
    var previewUrl: Pair<String, String>? = null
    var referrer: String? = null
    var ready = false
    var cookies: String? = null
    var lastFetchTime = 0L
    /**
     * 0 means running and 1 means ended. Only compareAndSet(0, 1) moves it forward, and only start
     * resets it.
     */
    val currentState = AtomicInteger(0)
    var currentUrl = ""

    var htmlDumpCount = 0

    override fun isExpired(): Boolean {
        // Results go stale one hour (3,600,000 ms) after the last successful finishParsing; with
        // lastFetchTime still 0, a parser that never finished counts as expired.
        return System.currentTimeMillis() - lastFetchTime > 3600000
    }

    val timeoutTask = Runnable { onTimeout(this@SDownloader) }
    var webView: WebView? = null
    var handler: MyHandler? = null
    override fun getMediaItems(): ArrayList<SModel> = mediaList
    override fun getParserType(): IDownloader.Parser = mParserType
    override fun isRunning(): Boolean = started.get() && currentState.get() == 0
    /**
     * Failed means the run ended with no items, for example by timeout or stop.
     */
    override fun isFailed(): Boolean = currentState.get() == 1 && mediaList.isEmpty()

    /** A live post: it can be watched but not downloaded, so it is shown with its cover and no choices. */
    val isGallery: Boolean get() = mediaList.any { it.type == SModel.liveVideo }
    /**
     * Only the first call on an instance loads a page, because started is set once and never
     * cleared. Later calls only reset currentUrl, mediaList and currentState.
     */
    override fun start(url: String?) {
        url?.let {
            currentUrl = it
        }
        mediaList.clear()
        currentState.set(0)
        val canStart = started.compareAndSet(false, true)
        if (canStart) {
            // The thread must be started before its looper is read for MyHandler.
            handlerThread.start()
            handler = MyHandler(handlerThread.looper)
            setupWebView()
            onStart()
            url?.let {
                // extraHeaders go with this first request only; loadUrl sends none.
                webView?.loadUrl(it, extraHeaders)
            }

            // If no result arrives within TIMEOUT_MS (20 seconds), onTimeout ends the run with
            // whatever was collected.
            mainHandler.postDelayed(timeoutTask, TIMEOUT_MS)
        }
    }

    override fun stop() {
        // Only a running parser can be stopped. Clearing the listener means no result is delivered
        // afterwards.
        val isStoped = currentState.compareAndSet(0, 1)
        if (isStoped) {
            mediaList.clear()
            mainHandler.removeCallbacks(timeoutTask)
            listener = null
            handlerThread.quitSafely()
            mainHandler.post { releaseWebView() }
        }
    }

    // WebView must be destroyed on the main thread.
    private fun releaseWebView() {
        webView?.destroy()
        webView = null
    }

    /**
     * Runs on handlerThread, so parseHtml and onFinished run off the main thread.
     */
    inner class MyHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_PARSE -> {
                    onHtmlReceived(msg.obj as? String)
                }
                MSG_FINISH -> {
                    onFinished()
                }
            }
        }
    }

    val handlerThread = HandlerThread("SDownloader")

    /**
     * Filled by subclasses on handlerThread, and cleared by start and stop.
     */
    val mediaList = ArrayList<SModel>()
    val urls = ArrayList<String>()
    var started = AtomicBoolean(false)
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Returns while the list is empty, so a page without media waits for another delivery or the
     * timeout. Otherwise the first caller to flip the state sorts the list, stamps lastFetchTime,
     * cancels the timeout and posts delivery to the main thread.
     */
    fun finishParsing() {
        if (mediaList.isEmpty()) {
            return
        }
        val canStop = currentState.compareAndSet(0, 1)
        if (canStop) {
            sortMediaList()
            lastFetchTime = System.currentTimeMillis()
            mainHandler.removeCallbacks(timeoutTask)
            mainHandler.post {
                finishDownload(this)
            }
        }
    }

    fun parseUrlByTag(html: String, tag: String, length: Int = 3000): String? {
        val tagPattern = Pattern.compile("\"$tag\"\\s*:\\s*\"http", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE);
        var matcher = tagPattern.matcher(html)
        if (matcher.find(0)) {
            val strings = StringBuilder("http");
            var endIndex = matcher.end() + length
            if (endIndex > html.length) {
                endIndex = html.length
            }
            val strVideoUrl = html.substring(matcher.end(), endIndex)
            val strSplits = strVideoUrl.split("\"")
            if (strSplits.isNotEmpty()) {
                strings.append(strSplits[0])
                return strings.toString()
                    .replace("\\/", "/")
                    .replace("\\u0025", "%")
            }
        }
        return null
    }

    /**
     * Writes the page, re-serialised by Jsoup, to a numbered file; htmlDumpCount gives each file a
     * new name within this instance.
     */
    fun writeHtmlDump(html: String) {
        htmlDumpCount++
        val savePath = "/storage/emulated/0/Download/aaaxxx_tmp_${htmlDumpCount}.html"
        val fos = FileOutputStream(File(savePath))
        val doc = Jsoup.parse(html)
        fos.write(doc.html().toByteArray())
        fos.flush()
        fos.close()
        Log.d("tttt", "write done html = $htmlDumpCount")
    }

    /**
     * Both senders do nothing until start has created the handler.
     */
    fun sendMessage(what: Int) {
        handler?.obtainMessage(what)?.sendToTarget()
    }

    fun sendHtmlMessage(what: Int, html: String) {
        handler?.obtainMessage(what, html)?.sendToTarget()
    }

    fun onHtmlReceived(html: String?) {
        html?.let {
            parseHtml(html)
        }
    }

    // Called after the WebView is set up and before the page starts loading.
    open fun onStart() {
    }

    // Called when a MSG_FINISH message reaches the handler thread.
    open fun onFinished() {
    }

    abstract fun parseHtml(html: String)

    /**
     * Reads the content attribute of the first selected element that has one, then undoes &amp;
     * and escaped slashes. Returns null when no element has the attribute.
     */
    fun extractContent(element: Elements): String? {
        if (element.hasAttr("content")) {
            return element.attr("content")
                .replace("&amp;", "&")
                .replace("\\/", "/")
        }
        return null
    }

    /**
     * Unlike start, this sends no extraHeaders.
     */
    fun loadUrl(url: String?) {
        url?.let {
            webView?.loadUrl(it)
        }
    }

    /**
     * Sorts by the number in the label, highest first. For 1p against 720p the comparator gives
     * 720 - 1 > 0, so 720p comes first. A null label yields -1, and a label that is not a number
     * after removing p yields 100.
     */
    fun sortMediaList() {
        val sorted = mediaList.sortedWith { o1, o2 ->
            val qualityO1 = o1?.label
            val qualityO2 = o2?.label
            if (qualityO1 == null || qualityO2 == null) {
                return@sortedWith -1
            } else {
                try {
                    val order1 = Integer.valueOf(qualityO1.replace("p", ""))
                    val order2 = Integer.valueOf(qualityO2.replace("p", ""))
                    return@sortedWith order2 - order1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            100
        }
        mediaList.clear()
        mediaList.addAll(sorted)
    }

    open fun getUserAgent(): String {
        return USER_AGENT
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        // Without a context no WebView is created, and every later webView call is skipped.
        webView = context?.let { WebView(it) }

        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().acceptCookie()
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView?.clearCache(true)
        webView?.clearHistory()
        webView?.settings?.let {
            it.userAgentString = getUserAgent()
            it.javaScriptEnabled = true
            // Images are not fetched, since only the HTML is needed.
            it.loadsImagesAutomatically = false
            it.blockNetworkImage = true
            it.domStorageEnabled = true
            it.databaseEnabled = true
        }

        webView?.webViewClient = object : WebViewClient() {
            // Saves the cookies for the finished URL, then passes the html element's markup to
            // JSWebContent, which forwards it to the handler thread.
            override fun onPageFinished(webView: WebView, url: String) {
                CookieManager.getInstance().flush()
                cookies = CookieManager.getInstance().getCookie(url)
                webView.evaluateJavascript(
                    "(function() {" +
                            "JSWebContent.onPageFinished('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');})();",
                    null
                )
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }
        }
        // The name must match the JSWebContent object used in the script above.
        webView?.addJavascriptInterface(JSWebContent(), "JSWebContent")
    }

    companion object {
        val USER_AGENT =
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.55 Safari/537.36"

        val DEFAULT_HEADERS = mapOf(
            "User-Agent" to USER_AGENT,
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,*/*;q=0.8",
            "cache-control" to "max-age=0",
            "accept-language" to "en",
            "sec-fetch-dest" to "document",
            "sec-fetch-site" to "none",
            "sec-fetch-mode" to "navigate",
            "sec-fetch-user" to "?1",
            "TE" to "trailers",
            "Upgrade-Insecure-Requests" to "1"
        )
        /**
         * Message codes dispatched by MyHandler.
         */
        val MSG_PARSE = 9
        val MSG_FINISH = 265
        val TIMEOUT_MS = 20000L

        /**
         * Runs on the main thread from finishParsing and passes the live mediaList, not a copy.
         */
        private fun finishDownload(parser: SDownloader) {
            parser.listener?.onMediaReady(parser.mediaList, parser)
            parser.handlerThread.quitSafely()
            parser.releaseWebView()
        }

        /**
         * Ends a run that did not finish within TIMEOUT_MS, possibly with an empty list, which
         * isFailed then reports.
         */
        private fun onTimeout(parser: SDownloader) {
            val canStop = parser.currentState.compareAndSet(0, 1)
            if (canStop) {
                // The list is copied on handlerThread, where it is filled, then delivered on the main thread.
                parser.handler?.post {
                    val snapshot = ArrayList(parser.mediaList)
                    parser.handlerThread.quit()
                    parser.mainHandler.post {
                        parser.listener?.onMediaReady(snapshot, parser)
                        parser.releaseWebView()
                    }
                }
            }
        }
    }

    /**
     * Added only to the first page request in start, so it must be filled before start loads the
     * page, for example in onStart.
     */
    val extraHeaders = HashMap<String, String>()

    inner class JSWebContent {
        @JavascriptInterface
        fun onPageFinished(html: String) {
            sendHtmlMessage(MSG_PARSE, html)
        }
    }
}
