/*
 * Gives callers one shared entry point to the membership endpoints. Callers get the single
 * instance through getInstance, and each suspend method passes its argument map unchanged to the
 * matching VipService call and returns that call's BaseResult. No method catches anything, so
 * network or HTTP failures thrown by the service reach the calling coroutine.
 */
package com.elletra.mod_vip.http

import com.elletra.basicmodule.http.RetrofitUtils

import java.util.HashMap

/**
 * 会员功能相关Repository
 */
class VipRepository {

    companion object {

        @Volatile
        private var indexRepository: VipRepository? = null

        /**
         * Uses double-checked locking. The first read skips the lock once the instance exists, and
         * the second read inside synchronized stops two threads that both saw null from creating
         * two repositories.
         */
        fun getInstance(): VipRepository =
            indexRepository ?: synchronized(this) {
                indexRepository ?: VipRepository().also { indexRepository = it }
            }
    }

    /**
     * The service is built on first use, not at construction. The default synchronized mode of
     * lazy makes callers that arrive together on first use share one service instance.
     */
    private val mService: VipService by lazy {
        RetrofitUtils.getServiceCoroutine(VipService::class.java)
    }

    /**
     * 创建游客账号
     */
    suspend fun createAccount(map: HashMap<String, Any>) = mService.createAccount(map)

    /**
     * 获取用户个人信息
     */
    suspend fun getPersonalInfo(map: HashMap<String, Any>) = mService.getPersonalInfo(map)


    /**
     * 获取Banner
     */
    suspend fun getBanner(map: HashMap<String, Any>) = mService.getBanner(map)

    /**
     * 获取猜你喜欢
     */
    suspend fun getRecommend(map: HashMap<String, Any>) = mService.getRecommend(map)

    /**
     * 获取更多本期精选
     */
    suspend fun getMoreSelect(map: HashMap<String, Any>) = mService.getMoreSelect(map)

    /**
     * 获取更多分类推荐
     */
    suspend fun getMoreList(map: HashMap<String, Any>) = mService.getMoreList(map)

    /**
     * 获取支付配置
     */
    suspend fun getPayConfig(map: HashMap<String, Any>) = mService.getPayConfig(map)

    /**
     * 获取VIP特权列表
     */
    suspend fun getVipPrivilege(map: HashMap<String, Any>) = mService.getVipPrivilege(map)

    /**
     * 获取VIP 普通会员会员价格列表
     */
    suspend fun getVipPrice(map: HashMap<String, Any>) = mService.getVipPrice(map)

    /**
     * 获取VIP页面动漫价格列表
     */
    suspend fun getNormalVipPrice(map: HashMap<String, Any>) = mService.getNormalVipPrice(map)

    /**
     * 获取“定制”页面动漫定制价格列表
     */
    suspend fun getCustomVipPrice(map: HashMap<String, Any>) = mService.getCustomVipPrice(map)

    /**
     * 使用CL微信支付通道
     */
    suspend fun getCLWechatPath(map: HashMap<String, Any>) = mService.getCLWechatPath(map)

    /**
     * 使用CL支付宝支付通道
     */
    suspend fun getCLAliPath(map: HashMap<String, Any>) = mService.getCLAliPath(map)

    /**
     * 微信支付
     */
    suspend fun getLinkWechatPath(map: HashMap<String, Any>) = mService.getLinkWechatPath(map)

    /**
     * 支付宝支付
     */
    suspend fun getLinkAliPath(map: HashMap<String, Any>) = mService.getLinkAliPath(map)

    /**
     * 根据path获取基础支付链接
     */
    suspend fun getBasePayOrder(
        path: String,
        query: String,
        map: HashMap<String, Any>
    ) = mService.getBasePayOrder(path, query, map)

    /**
     * 请求支付结果
     */
    suspend fun getOrderStatus(map: HashMap<String, Any>) = mService.getOrderStatus(map)

    /**
     * 统计广告点击量
     */
    suspend fun statisticalAdClick(map: HashMap<String, Any>) = mService.statisticalAdClick(map)
}
