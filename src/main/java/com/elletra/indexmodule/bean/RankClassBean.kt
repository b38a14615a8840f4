/*
 * A ranking category with id, title and thumbnail, plus a mutable selection flag defaulting false.
 */
package com.elletra.indexmodule.bean

data class RankClassBean(
    val id: Int,
    val title: String,
    val thumb: String,
    var  isSelect:Boolean = false
)
