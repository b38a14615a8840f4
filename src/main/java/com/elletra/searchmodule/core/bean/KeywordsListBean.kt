/*
 * Wraps the keyword list that the hot-keywords request returns.
 */
package com.elletra.searchmodule.core.bean

import java.io.Serializable

data class KeywordsListBean(
    val items: MutableList<KeywordsBean>) : Serializable
