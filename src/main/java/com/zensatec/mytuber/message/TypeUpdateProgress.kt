/*
 * Four kinds of progress update or item deletion, each for TOP or LOCAL.
 */
package com.zensatec.mytuber.message

enum class TypeUpdateProgress {
    UPDATE_PROGRESS_TOP,
    UPDATE_PROGRESS_LOCAL,
    DELETE_ITEM_TOP,
    DELETE_ITEM_LOCAL
}
