/*
 * Carries the fold state, a flag for changing only the search button, and an index. Because index
 * follows the defaulted flag, callers who skip the flag must name index.
 */
package com.elletra.basicmodule.event

/**
 * 首页tabLayout
 */
class IndexTabStatusEvent(
    var isFold: Boolean,
    var isOnlyChangeSearchBtn: Boolean = false,
    var index:Int
) : BaseEvent() {

    override fun toString(): String {
        return "IndexTabStatusEvent(isWhite=$isFold, isOnlyChangeSearchBtn=$isOnlyChangeSearchBtn)"
    }
}
