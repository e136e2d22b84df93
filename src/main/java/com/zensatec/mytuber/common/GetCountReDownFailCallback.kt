package com.zensatec.mytuber.common

import com.zensatec.mytuber.common.db.ItemDownloadEntity

/**
 * Built on Main by GetCountReDownFailJob from the path lookup result.
 */
internal class GetCountReDownFailCallback(
    private val item: ItemDownloadEntity?,
    private val callBack: (Boolean) -> Unit
) {

    // Reports true when no entry was found for the path.
    operator fun invoke() {
        callBack.invoke(item == null)
    }

}
