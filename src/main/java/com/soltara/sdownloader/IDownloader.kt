package com.soltara.sdownloader

import com.soltara.sdownloader.fb.SModel

/**
 * A parser that turns a social-media post link into the media items it holds.
 */
interface IDownloader {
    enum class Parser {
        PARSER_FB, PARSER_INSTA, PARSER_TIKTOK, PARSER_TWITTER
    }

    /** True when the last results are too old to show again. */
    fun isExpired(): Boolean

    fun getMediaItems(): ArrayList<SModel>

    fun getParserType(): Parser

    /** Starts reading the post at url; the results reach the parser's listener. */
    fun start(url: String?)

    fun stop()

    /** True while the post is being read. */
    fun isRunning(): Boolean

    /** True when reading has ended without any media. */
    fun isFailed(): Boolean
}
