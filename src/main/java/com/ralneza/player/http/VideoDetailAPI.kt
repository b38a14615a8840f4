/*
 * Holds the query-string paths for each endpoint; VideoDetailService uses them in @POST, so
 * editing one changes where that request goes.
 */
package com.ralneza.player.http

object VideoDetailAPI {
    const val VIDEO_DETAILS = "/?s=V1.Vod.Detail" // 视频详情

    const val VIDEO_RECOMMEND = "/?s=V1.Vod.GuessLike" // 猜你喜欢

    const val VIDEO_COLLECT = "/?s=V1.Collect.CartoonCollect" // 视频收藏

    const val AD_CONFIG = "/?s=V1.Ad.index" // 广告配置

    const val AD_CLICK_STATISTICAL = "/?s=V1.Ad.ClickStatistics" // 广告统计
}
