/*
 * Holds the home recommendation data: one banner list plus five mutable comic cover lists
 * (guess-you-like, hot, new, classic, finished).
 */
package com.elletra.indexmodule.bean

import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.ComicCoverBean

/**
 * 首页推荐 包含两部分Banner和推荐列表
 */
class RecommendBean(
    var banner: MutableList<BannerBean>,
    var recommend: MutableList<ComicCoverBean>,//猜你喜欢
    var hot: MutableList<ComicCoverBean>,//热门
    var new: MutableList<ComicCoverBean>,//最新
    var classic: MutableList<ComicCoverBean>,//经典
    var end: MutableList<ComicCoverBean>,//完结
) {

    /**
     * The output is labeled IndexBean and leaves out banner.
     */
    override fun toString(): String {
        return "IndexBean(recommend=$recommend, hot=$hot, new=$new, classic=$classic, end=$end)"
    }
}
