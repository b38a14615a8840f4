package com.elletra.comicmodule.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.comicmodule.bean.ComicChapterWrapperBean
import com.elletra.comicmodule.bean.ComicDetailsBean
import com.elletra.comicmodule.bean.ComicPreviewWrapperBean
import com.elletra.comicmodule.bean.GuessLikeListBean
import com.elletra.comicmodule.bean.PersonalInfoWrapperBean
import com.elletra.comicmodule.bean.WalletBalanceBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 漫画详情服务接口定义
 */
interface ComicDetailService {
    /**
     * 创建账号
     */
    @POST(ComicDetailAPI.CREATE_ACCOUNT)
    suspend fun createAccount(@Body params: HashMap<String, Any>): BaseResult<AccountBean>

    /**
     * 获取个人信息
     */
    @POST(ComicDetailAPI.GET_PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body params: HashMap<String, Any>): BaseResult<PersonalInfoWrapperBean>

    /**
     * 获取漫画详情
     */
    @POST(ComicDetailAPI.COMIC_DETAILS_PATH)
    suspend fun getDetails(@Body params: HashMap<String, Any>): BaseResult<ComicDetailsBean>

    /**
     * 获取猜你喜欢列表
     */
    @POST(ComicDetailAPI.COMIC_GUESS_LIKE)
    suspend fun getGuessLikeList(@Body params: HashMap<String, Any>): BaseResult<GuessLikeListBean>

    /**
     * 获取漫画的章节列表
     */
    @POST(ComicDetailAPI.COMIC_CHAPTER_LIST)
    suspend fun getChapterList(@Body params: HashMap<String, Any>): BaseResult<ComicChapterWrapperBean>

    /**
     * 获取漫画的章节的信息
     */
    @POST(ComicDetailAPI.COMIC_CHAPTER_INFO)
    suspend fun getChapterInfo(@Body params: HashMap<String, Any>): BaseResult<ComicPreviewWrapperBean>

    /**
     * 阅读统计
     */
    @POST(ComicDetailAPI.COMIC_READ_STATISTICS)
    suspend fun setReadStatistics(@Body params: HashMap<String, Any>): BaseResult<Any>

    /**
     * 添加浏览记录
     */
    @POST(ComicDetailAPI.COMIC_ADD_HISTORY)
    suspend fun addViewHistory(@Body params: HashMap<String, Any>): BaseResult<Any>

    /**
     * 收藏漫画
     */
    @POST(ComicDetailAPI.COMIC_COLLECT)
    suspend fun collectComic(@Body params: HashMap<String, Any>): BaseResult<Any>

    /**
     * 点赞
     */
    @POST(ComicDetailAPI.COMIC_LIKE)
    suspend fun doLikeComic(@Body params: HashMap<String, Any>): BaseResult<Any>

    /**
     * 解锁漫画
     */
    @POST(ComicDetailAPI.COMIC_UN_LOCK)
    suspend fun unLockComic(@Body params: HashMap<String, Any>): BaseResult<WalletBalanceBean>

    /*-----------------------------------------------广告-------------------------------------*/

    /**
     * 广告banner
     */
    @POST(ComicDetailAPI.AD_BANNER)
    suspend fun adBanner(@Body params: HashMap<String, Any>): BaseResult<BaseBean<BannerBean>>

    /**
     * 点击行为上报
     */
    @POST(ComicDetailAPI.STATISTICS_CLICK)
    suspend fun statisticalAdClick(@Body params: HashMap<String, Any>): BaseResult<Any>

}
