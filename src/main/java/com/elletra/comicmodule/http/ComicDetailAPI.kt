package com.elletra.comicmodule.http

/**
 * Description: 漫画详情API
 */
object ComicDetailAPI {
    /**
     * 漫画详情
     */
    const val COMIC_DETAILS_PATH = "/?s=V1.Picture.CartoonInfo"

    //-------------------------------登录创建账号----------------------------------------

    /**
     * 创建账号
     */
    const val CREATE_ACCOUNT = "/?s=V1.Login.CreateAccount"

    /**
     * 获取个人信息
     */
    const val GET_PERSONAL_INFO = "/?s=V1.User.Profile"

    /**
     * 猜你喜欢
     */
    const val COMIC_GUESS_LIKE = "/?s=V1.Picture.GuessLike"

    /**
     * 漫画章节列表
     */
    const val COMIC_CHAPTER_LIST = "/?s=V1.Picture.ChapterList"

    /**
     *  浏览记录
     */
    const val COMIC_ADD_HISTORY = "/?s=V1.History.AddHistory"


    /**
     *上报阅读统计
     */
    const val COMIC_READ_STATISTICS = "/?s=V1.Picture.ReadStatistics"

    //--------------------------------章节信息--------------------------------------

    /**
     * 章节信息
     */
    const val COMIC_CHAPTER_INFO = "/?s=V1.Picture.ChapterInfo"

    //-----------------------------------------漫画详情----------------------------------

    /**
     * 漫画点赞
     */
    const val COMIC_LIKE = "/?s=V1.Likes.CartoonLike"

    /**
     * 漫画收藏
     */
    const val COMIC_COLLECT = "/?s=V1.Collect.CartoonCollect"

    /**
     * 漫画解锁
     */
    const val COMIC_UN_LOCK = "/?s=V1.Wallet.CartoonUnlock"

    //-----------------------------------------广告----------------------------------------

    /**
     * 广告banner
     */
    const val AD_BANNER = "/?s=V1.Home.CartoonBannerAd"

    /**
     * 广告点击统计
     */
    const val STATISTICS_CLICK = "/?s=V1.Ad.ClickStatistics"
}
