/*
 * Configuration entry where id, more and show are fixed, while title and the three flags, all
 * defaulting false, can change.
 */
package com.elletra.indexmodule.bean

import java.io.Serializable

data class ConfigBean(
    val id: Int,
    var  title: String,
    val more: Int,  // 分类ID
    var isSelect:Boolean = false,
    var isFold: Boolean = false,
    var status: Boolean = false,
    val show:Int //0.配置 1.搜索下拉选择框 2.筛选详情
):Serializable
