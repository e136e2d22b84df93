/*
 * Holds a duration and hands it to the callback when invoked.
 */
package com.zensatec.mytuber.common

internal class GetDurationInDbCallback(private val callBack: (Int) -> Unit,   private val duration: Int) {
    operator fun invoke() {
        callBack.invoke(duration)
    }

}
