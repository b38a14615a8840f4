package com.elletra.indexmodule.bean

import com.elletra.basicmodule.bean.ItemBean
import java.io.Serializable

// 分类漫画数据
data class ClassificationBean(
    val items: List<ItemBean>,
    val total: Int
):Serializable
