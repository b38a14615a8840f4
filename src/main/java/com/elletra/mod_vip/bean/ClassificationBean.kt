package com.elletra.mod_vip.bean

import com.elletra.basicmodule.bean.ItemBean
import java.io.Serializable

//分类
data class ClassificationBean(
    val items: List<ItemBean>,
    val total: Int
) : Serializable
