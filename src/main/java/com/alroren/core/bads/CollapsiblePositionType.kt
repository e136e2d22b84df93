package com.alroren.core.bads

/**
 * Where a collapsible banner anchors its expanded part; NONE asks for a plain banner.
 */
enum class CollapsiblePositionType(val value: String?) {
    BOTTOM("bottom"),
    NONE(null)
}
