/*
 * Gives callers the index module's endpoints as suspend functions. Each function forwards its
 * parameter map unchanged to the matching IndexService method and returns that method's
 * BaseResult. The Retrofit proxy is built on first use and reused by every later call on the same
 * repository. Callers share one repository through getInstance, which creates it lazily with
 * double-checked locking. Every function must be called from a coroutine.
 */
package com.elletra.indexmodule.http

import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.bean.IndexListBean
import com.elletra.basicmodule.bean.IndexSelectBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.indexmodule.bean.ClassificationBean
import com.elletra.indexmodule.bean.ConfigListBean
import com.elletra.indexmodule.bean.IndexBannerBean
import com.elletra.indexmodule.bean.LabelBean
import com.elletra.indexmodule.bean.RankClassBean
import com.elletra.indexmodule.bean.RankListBean
import com.elletra.indexmodule.bean.TipsBean
import java.util.HashMap

/**
 * No method here catches anything, so any exception from the service call, such as a network
 * failure, reaches the caller unchanged.
 */
class IndexRepository {

    /**
     * Kotlin's default lazy mode is synchronized, so threads that hit this property at the same
     * time still build only one service proxy.
     */
    private val mService: IndexService by lazy {
        RetrofitUtils.getServiceCoroutine(IndexService::class.java)
    }

    /**
     * 首页配置信息
     */
    suspend fun getHomeConfig(param: HashMap<String, Any>): BaseResult<ConfigListBean> =
        mService.getHomeConfig(param)

    /**
     * 首页Banner列表
     */
    suspend fun getBanner(param: HashMap<String, Any>): BaseResult<IndexBannerBean> =
        mService.getBanner(param)

    /**
     * 首页推荐列表
     */
    suspend fun getRecommend(param: HashMap<String, Any>): BaseResult<IndexListBean> =
        mService.getRecommend(param)

    /**
     * 首页为你选择数据
     */
    suspend fun getMoreSelect(param: HashMap<String, Any>): BaseResult<IndexSelectBean> =
        mService.getMoreSelect(param)

    /**
     * 首页MORE列表
     */
    suspend fun getMoreList(param: HashMap<String, Any>): BaseResult<ClassificationBean> =
        mService.getMoreList(param)

    /**
     * 筛选下面的标签
     */
    suspend fun getClassLabel(param: HashMap<String, Any>): BaseResult<List<List<LabelBean>>> =
        mService.getClassLabel(param)

    /**
     * 排行榜banner
     */
    suspend fun getRankBanner(param: HashMap<String, Any>): BaseResult<IndexBannerBean> =
        mService.getRankBanner(param)

    /**
     * 排行榜分类
     */
    suspend fun getRankClass(param: HashMap<String, Any>): BaseResult<BaseBean<RankClassBean>> =
        mService.getRankClass(param)

    /**
     * 排行榜列表
     */
    suspend fun getRankList(param: HashMap<String, Any>): BaseResult<RankListBean> =
        mService.getRankList(param)

    /**
     * 分类列表
     */
    suspend fun getClassList(param: HashMap<String, Any>): BaseResult<ClassificationBean> =
        mService.getClassList(param)

    /**
     * 获取弹窗数据
     */
    suspend fun getDialogData(param: HashMap<String, Any>): BaseResult<TipsBean> =
        mService.getDialogData(param)

    /**
     * 广告点击统计
     */
    suspend fun statisticalAdClick(param: HashMap<String, Any>): BaseResult<Any> =
        mService.statisticalAdClick(param)

    /**
     * 伴生对象对外提供单例
     */
    companion object {
        // Volatile makes the instance written inside the lock visible to threads doing the
        // unlocked first check in getInstance.
        @Volatile
        private var indexRepository: IndexRepository? = null

        // On the first call both null checks pass, and a new repository is stored and returned.
        // Every later call returns the stored one from the first check without taking the lock.
        fun getInstance(): IndexRepository {
            return indexRepository ?: synchronized(this) {
                // The second check is needed because two threads can both pass the unlocked check.
                // The one that enters the lock second finds the stored instance and does not
                // create another.
                indexRepository ?: IndexRepository().also { indexRepository = it }
            }
        }
    }
}
