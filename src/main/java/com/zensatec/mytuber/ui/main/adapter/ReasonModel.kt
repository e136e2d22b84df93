/*
 * One reason row; ReasonAdapter taps flip selected in place.
 */
package com.zensatec.mytuber.ui.main.adapter

class ReasonModel(
    val index: String,
    val reasonId: String,
    val textRes: Int,
    var selected: Boolean = false,
)
