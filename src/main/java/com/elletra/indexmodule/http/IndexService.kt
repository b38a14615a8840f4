/*
 * Retrofit interface for the index module. Every method is a suspend POST to a path from IndexAPI.
 * It sends its HashMap as the request body, using whatever converter the Retrofit instance has,
 * and decodes the response into BaseResult of the declared type. Retrofit generates the
 * implementation at runtime, and IndexRepository obtains it and forwards to it. getMoreList and
 * getClassList decode different endpoints into the same ClassificationBean, and getBanner and
 * getRankBanner both decode into IndexBannerBean.
 */
package com.elletra.indexmodule.http

import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.bean.IndexListBean
import com.elletra.basicmodule.bean.IndexSelectBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.indexmodule.bean.ClassificationBean
import com.elletra.indexmodule.bean.ConfigListBean
import com.elletra.indexmodule.bean.IndexBannerBean
import com.elletra.indexmodule.bean.LabelBean
import com.elletra.indexmodule.bean.RankClassBean
import com.elletra.indexmodule.bean.RankListBean
import com.elletra.indexmodule.bean.TipsBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Because each path starts with "/", Retrofit resolves it against the root of the base URL's host
 * and drops any path segment in the base URL. Suspend methods that return a body type throw on
 * network failure or a non-2xx status instead of returning.
 */
interface IndexService {

    /**
     * 首页配置信息
     */
    @POST(IndexAPI.HOME_CONFIG)
    suspend fun getHomeConfig(@Body param: HashMap<String, Any>): BaseResult<ConfigListBean>

    /**
     * 首页Banner列表
     */
    @POST(IndexAPI.HOME_BANNER)
    suspend fun getBanner(@Body param: HashMap<String, Any>): BaseResult<IndexBannerBean>

    /**
     * 首页推荐列表
     */
    @POST(IndexAPI.HOME_RECOMMEND)
    suspend fun getRecommend(@Body param: HashMap<String, Any>): BaseResult<IndexListBean>

    /**
     * 首页为你选择数据
     */
    @POST(IndexAPI.HOME_SELECT)
    suspend fun getMoreSelect(@Body param: HashMap<String, Any>): BaseResult<IndexSelectBean>

    /**
     * 首页MORE列表
     */
    @POST(IndexAPI.HOME_RECOMMEND_MORE)
    suspend fun getMoreList(@Body param: HashMap<String, Any>): BaseResult<ClassificationBean>

    /**
     * 筛选下面的标签
     */
    @POST(IndexAPI.CLASS_LABEL)
    suspend fun getClassLabel(@Body param: HashMap<String, Any>): BaseResult<List<List<LabelBean>>>

    /**
     * 排行榜banner
     */
    @POST(IndexAPI.RANK_BANNER)
    suspend fun getRankBanner(@Body param: HashMap<String, Any>): BaseResult<IndexBannerBean>

    /**
     * 排行榜分类
     */
    @POST(IndexAPI.RANK_CLASS)
    suspend fun getRankClass(@Body param: HashMap<String, Any>): BaseResult<BaseBean<RankClassBean>>

    /**
     * 排行榜列表
     */
    @POST(IndexAPI.RANK_LIST)
    suspend fun getRankList(@Body param: HashMap<String, Any>): BaseResult<RankListBean>

    /**
     * 分类列表
     */
    @POST(IndexAPI.CLASS_CARTOON)
    suspend fun getClassList(@Body param: HashMap<String, Any>): BaseResult<ClassificationBean>

    /**
     * 获取弹窗数据
     */
    @POST(IndexAPI.HOME_DIALOG)
    suspend fun getDialogData(@Body param: HashMap<String, Any>): BaseResult<TipsBean>

    /**
     * 广告点击统计
     */
    @POST(IndexAPI.STATISTICS_CLICK)
    suspend fun statisticalAdClick(@Body param: HashMap<String, Any>): BaseResult<Any>
}
