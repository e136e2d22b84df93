/*
 * Wraps a no-argument callback so that invoking the instance runs it.
 */
package com.zensatec.mytuber.common

internal class DeleteItemInDbCallback(private val callBack: () -> Unit) {
    operator fun invoke() {
        callBack.invoke()
    }

}
