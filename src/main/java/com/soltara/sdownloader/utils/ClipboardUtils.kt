/*
 * Reads and writes the system clipboard. readClipboardText looks only at the first item of the
 * primary clip and returns its text, else its URI as a string, else null. A null context, a
 * missing clip or a caught exception also gives null. copyText uses the text as its own label.
 */
package com.soltara.sdownloader.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    fun readClipboardText (context: Context?) : String? {
        try {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val item = clipboard?.primaryClip?.getItemAt(0)
            if (item?.text != null) return item?.text.toString()
            val uri = item?.uri
            if (uri != null) return uri.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun copyText(context : Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(text,text)
        clipboard.setPrimaryClip(clip)
    }
}
