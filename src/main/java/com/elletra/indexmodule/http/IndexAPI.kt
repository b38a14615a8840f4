/*
 * Relative request paths for the index module's server endpoints. Each constant is a query string
 * whose s parameter names the server action. IndexService puts these paths in Retrofit @POST
 * annotations. HOME_RECOMMEND_MORE and HOME_MORE hold the same path.
 */
package com.elletra.indexmodule.http

object IndexAPI {
    /**
     * 首页推荐列表
     */
    const val HOME_RECOMMEND = "/?s=V1.Home.Recommend"

    /**
     * 首页More
     */
    const val HOME_RECOMMEND_MORE = "/?s=V1.Home.RecommendCartoon"

    /**
     * 首页More
     */
    const val HOME_MORE = "/?s=V1.Home.RecommendCartoon"

    /**
     * 首页配置信息
     */
    const val HOME_CONFIG = "/?s=V1.Home.Channel"

    /**
     * 首页Banner列表
     */
    const val HOME_BANNER = "/?s=V1.Home.Banner"

    /**
     * 首页为你选择数据
     */
    const val HOME_SELECT = "/?s=V1.Home.ForYourChoice"

    /**
     * 分类
     */
    const val CLASS_CARTOON = "/?s=V1.Classify.FilterList"

    /**
     * 分类标签
     */
    const val CLASS_LABEL = "/?s=V1.Classify.FilterItems"

    /**
     * 排行榜banner
     */
    const val RANK_BANNER = "/?s=V1.Rank.Banner"

    /**
     * 排行榜分类
     */
    const val RANK_CLASS = "/?s=V1.Rank.TypeList"

    /**
     * 排行榜列表
     */
    const val RANK_LIST = "/?s=V1.Rank.RankList"

    /**
     * 首页弹窗数据
     */
    const val HOME_DIALOG = "/?s=V1.Home.Tips"


    /**
     * 广告点击统计
     */
    const val STATISTICS_CLICK = "/?s=V1.Ad.ClickStatistics"

}
