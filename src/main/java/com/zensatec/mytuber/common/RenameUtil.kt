/*
 * Supports renaming files: checks names for characters in INVALID_CHARS, picks a file extension
 * for a MIME type, and builds input filters for a name field.
 */
package com.zensatec.mytuber.common

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.soltara.sdownloader.fb.SModel

object RenameUtil {
    const val MAX_NAME_LENGTH = 150
    val INVALID_CHARS = mutableListOf(":", "<", ">", "?", "/", "\\", "|", "\"", "*")

    fun containsInvalidChar(string: String): Boolean = INVALID_CHARS.any { char -> string.contains(char) }

    fun getExtensionForMime(mimeType: String): String =
        when (mimeType) {
            // Any MIME type not listed falls back to mp4.
            SModel.imageAny -> "jpg"
            SModel.imageGif -> "gif"
            SModel.videoWebm -> "webm"
            SModel.audioMp4 -> "m4a"
            SModel.audioMpeg -> "mp3"
            else -> "mp4"
        }

    /**
     * When true, the filter from getFilter discards inserted text.
     */
    var blockInput = false

    var appendExtension = false

    fun getFilter(
        context: Context,
    ): Array<InputFilter> {
        val inputFilter =
            object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int,
                ): CharSequence? {
                    // Null keeps the typed text unchanged; an empty string replaces it with
                    // nothing, while deletions still apply.
                    return if (blockInput) "" else null
                }
            }

        // Allows one character past MAX_NAME_LENGTH, so up to 151 characters.
        val lengthFilter = InputFilter.LengthFilter(MAX_NAME_LENGTH + 1)

        return arrayOf(inputFilter, lengthFilter)
    }
}
