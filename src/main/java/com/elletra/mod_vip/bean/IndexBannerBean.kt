package com.elletra.mod_vip.bean

import com.elletra.basicmodule.bean.BannerBean
import java.io.Serializable

//轮播图
data class IndexBannerBean(
    val items: List<BannerBean>
) : Serializable
