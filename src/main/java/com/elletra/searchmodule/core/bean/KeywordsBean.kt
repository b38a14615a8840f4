/*
 * One hot search keyword, an id with its display title.
 */
package com.elletra.searchmodule.core.bean

import java.io.Serializable

data class KeywordsBean(
    val id: Int,
    val title: String) : Serializable
