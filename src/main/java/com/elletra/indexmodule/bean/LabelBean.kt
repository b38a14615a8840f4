/*
 * A label with fixed id and title and a mutable selection flag, defaulting false.
 */
package com.elletra.indexmodule.bean

data class LabelBean(
    val id: Int,
    val title: String,
    var isSelect:Boolean = false
)
