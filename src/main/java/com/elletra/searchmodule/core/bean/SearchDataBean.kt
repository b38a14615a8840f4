/*
 * One page of search result items plus the overall result count.
 */
package com.elletra.searchmodule.core.bean

import com.elletra.basicmodule.bean.ItemBean
import java.io.Serializable

data class SearchDataBean(
    val items: MutableList<ItemBean>,
    val total: Int) : Serializable
