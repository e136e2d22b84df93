/*
 * Holds a looked-up entry, which may be null, and passes it unchanged to the callback when
 * invoked.
 */
package com.zensatec.mytuber.common

import com.zensatec.mytuber.common.db.ItemDownloadEntity

internal class GetFileByUrlDownloadCallback(
    private val callBack: (ItemDownloadEntity?) -> Unit,
    private val item: ItemDownloadEntity?
) {
    operator fun invoke() {
        callBack.invoke(item)
    }

}
