/*
 * Pairs a position with a collected flag; both fields are mutable.
 */
package com.ralneza.mod_select.bean

data class CollectResultBean(
    var position: Int,
    var isCollect: Boolean
)
