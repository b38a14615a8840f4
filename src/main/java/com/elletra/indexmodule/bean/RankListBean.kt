/*
 * Pairs a list of ranked entries with a total that is stored, not computed from the list.
 */
package com.elletra.indexmodule.bean

import java.io.Serializable

data class RankListBean(
    val items: List<RankItemBean>,
    val total: Int
):Serializable
