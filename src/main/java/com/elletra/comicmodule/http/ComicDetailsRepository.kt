/*
 * Wraps the ComicDetailService Retrofit interface for the comic detail screens: each suspend
 * method passes its HashMap body straight to the matching service call and returns the BaseResult
 * unchanged, with no caching, mapping or error handling in between. One shared instance is
 * obtained through getInstance, and the service proxy is built lazily on the first request rather
 * than when the repository is created. Each method must be called from a coroutine, and any
 * exception thrown by the service call reaches the caller as is.
 */
package com.elletra.comicmodule.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.comicmodule.bean.ComicChapterWrapperBean
import com.elletra.comicmodule.bean.ComicDetailsBean
import com.elletra.comicmodule.bean.ComicPreviewWrapperBean
import com.elletra.comicmodule.bean.GuessLikeListBean
import com.elletra.comicmodule.bean.PersonalInfoWrapperBean
import com.elletra.comicmodule.bean.WalletBalanceBean

import java.util.HashMap

/**
 * 漫画详情仓库
 */
class ComicDetailsRepository {

    /**
     * The service is built on first use rather than in the constructor, and the default mode of
     * lazy is synchronized, so concurrent first calls build it only once.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(
            ComicDetailService::class.java
        )
    }

    companion object {
        @Volatile
        private var comicDetailsRepository: ComicDetailsRepository? = null

        /**
         * The first null check skips locking once the instance exists. The second check, made
         * inside the lock on the companion object, stops two threads that both saw null from each
         * creating an instance.
         */
        fun getInstance(): ComicDetailsRepository =
            comicDetailsRepository ?: synchronized(this) {
                comicDetailsRepository ?: ComicDetailsRepository().also {
                    comicDetailsRepository = it
                }
            }
    }

    //---------------------------------------------登录创建账号---------------------------------
    /**
     * 创建账号
     */
    suspend fun createAccount(params: HashMap<String, Any>): BaseResult<AccountBean> = mService.createAccount(params)

    /**
     * 获取个人信息
     */
    suspend fun getPersonalInfo(params: HashMap<String, Any>): BaseResult<PersonalInfoWrapperBean> =
        mService.getPersonalInfo(params)


    //---------------------------------------------漫画详情-----------------------------------------------

    /**
     * 获取漫画详情
     */
    suspend fun getDetails(params: HashMap<String, Any>): BaseResult<ComicDetailsBean> =
        mService.getDetails(params)

    /**
     * 获取猜你喜欢列表
     */
    suspend fun getGuessLikeList(params: HashMap<String, Any>): BaseResult<GuessLikeListBean> =
        mService.getGuessLikeList(params)

    /**
     * 获取漫画的章节列表
     */
    suspend fun getChapterList(params: HashMap<String, Any>): BaseResult<ComicChapterWrapperBean> =
        mService.getChapterList(params)

    /**
     * 获取漫画的章节的信息
     */
    suspend fun getChapterInfo(params: HashMap<String, Any>): BaseResult<ComicPreviewWrapperBean> =
        mService.getChapterInfo(params)

    /**
     * 阅读统计
     */
    suspend fun setReadStatistics(params: HashMap<String, Any>): BaseResult<Any> =
        mService.setReadStatistics(params)

    /**
     * 添加浏览记录
     */
    suspend fun addViewHistory(params: HashMap<String, Any>): BaseResult<Any> =
        mService.addViewHistory(params)

    /**
     * 收藏漫画
     */
    suspend fun collectComic(params: HashMap<String, Any>): BaseResult<Any> =
        mService.collectComic(params)

    /**
     * 点赞
     */
    suspend fun doLikeComic(params: HashMap<String, Any>): BaseResult<Any> =
        mService.doLikeComic(params)

    /**
     * 解锁漫画
     */
    suspend fun unLockComic(params: HashMap<String, Any>): BaseResult<WalletBalanceBean> =
        mService.unLockComic(params)

    /*----------------------------------广告----------------------------------*/

    /**
     * 获取广告
     * 协程
     */
    suspend fun adBanner(params: HashMap<String, Any>): BaseResult<BaseBean<BannerBean>> =
        mService.adBanner(params)

    /**
     * 点击行为上报
     */
    suspend fun statisticalAdClick(params: HashMap<String, Any>): BaseResult<Any> =
        mService.statisticalAdClick(params)


}
