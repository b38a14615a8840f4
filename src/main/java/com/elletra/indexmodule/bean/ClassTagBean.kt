/*
 * Holds a mutable tag list of labels, empty by default.
 */
package com.elletra.indexmodule.bean

import java.io.Serializable

data class ClassTagBean(
    // 标签列表
    var  tagArray:MutableList<LabelBean> = mutableListOf()

):Serializable
