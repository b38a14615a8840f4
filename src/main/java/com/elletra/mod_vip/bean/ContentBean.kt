package com.elletra.mod_vip.bean

import java.io.Serializable

//内容
data class ContentBean(
    val url: String,  // 封面链接
    val title: String,
    val hot: Double  //热度
) : Serializable
