/*
 * Wraps a list of ItemBean entries and a message string in one serializable object.
 */
package com.elletra.comicmodule.bean

import com.elletra.basicmodule.bean.ItemBean
import java.io.Serializable

data class GuessLikeListBean(
        val items: List<ItemBean>,
        val msg: String
) : Serializable
