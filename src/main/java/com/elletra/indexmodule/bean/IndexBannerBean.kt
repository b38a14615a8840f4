package com.elletra.indexmodule.bean

import com.elletra.basicmodule.bean.BannerBean
import java.io.Serializable

/**
 * 首页广告轮播
 */
data class IndexBannerBean(
    val items: List<BannerBean>
):Serializable
