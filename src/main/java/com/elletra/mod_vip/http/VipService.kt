/*
 * Declares the Retrofit contract for the membership module. Each method maps one VipAPI path to a
 * POST whose body is the caller's map, serialized by whatever converter the Retrofit instance
 * uses. Suspend methods return the decoded BaseResult directly, so a non-2xx response or a network
 * failure is thrown to the caller and not wrapped. The two non-suspend payment methods return
 * LiveData, so they need a LiveData call adapter registered on the Retrofit instance.
 * getBasePayOrder is the only method whose target path is chosen at run time.
 */
package com.elletra.mod_vip.http

import androidx.lifecycle.LiveData

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.bean.IndexListBean
import com.elletra.basicmodule.bean.IndexSelectBean
import com.elletra.basicmodule.bean.PayBean
import com.elletra.basicmodule.bean.PayStatusBean
import com.elletra.basicmodule.bean.PrivilegeListBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.Result
import com.elletra.mod_vip.bean.ClassificationBean
import com.elletra.mod_vip.bean.IndexBannerBean
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.bean.PersonalInfoWrapperBean
import com.elletra.mod_vip.bean.VipPriceListBean
import com.elletra.mod_vip.pay.AlipayBean
import com.elletra.mod_vip.pay.WechatPayWrapperBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VipService {

    /**
     * 支付宝请求
     */
    @POST(VipAPI.ALIPAY)
    fun alipay(@Body param: HashMap<String, Any>): LiveData<Result<AlipayBean>>

    /**
     * 微信请求
     */
    @POST(VipAPI.WECHAT_PAY)
    fun wechatPay(@Body param: HashMap<String, Any>): LiveData<Result<WechatPayWrapperBean>>

    /**
     * 创建游客账号
     */
    @POST(VipAPI.CREATE_ACCOUNT)
    suspend fun createAccount(@Body param: HashMap<String, Any>): BaseResult<AccountBean>

    /**
     * 获取用户个人信息
     */
    @POST(VipAPI.GET_PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body param: HashMap<String, Any>): BaseResult<PersonalInfoWrapperBean>

    /**
     * 获取Banner
     */
    @POST(VipAPI.CUSTOM_BANNER)
    suspend fun getBanner(@Body param: HashMap<String, Any>): BaseResult<IndexBannerBean>

    /**
     * 获取猜你喜欢
     */
    @POST(VipAPI.CUSTOM_RECOMMEND)
    suspend fun getRecommend(@Body param: HashMap<String, Any>): BaseResult<IndexListBean>

    /**
     * 获取更多本期精选
     */
    @POST(VipAPI.CUSTOM_SELECT)
    suspend fun getMoreSelect(@Body param: HashMap<String, Any>): BaseResult<IndexSelectBean>

    /**
     * 获取更多分类推荐
     */
    @POST(VipAPI.HOME_MORE)
    suspend fun getMoreList(@Body param: HashMap<String, Any>): BaseResult<ClassificationBean>

    /**
     * 获取支付配置
     */
    @POST(VipAPI.PAY_CONFIG_PATH)
    suspend fun getPayConfig(@Body param: HashMap<String, Any>): BaseResult<PayConfigBean>

    /**
     * 获取VIP特权列表
     */
    @POST(VipAPI.VIP_PRIVILEGE)
    suspend fun getVipPrivilege(@Body param: HashMap<String, Any>): BaseResult<PrivilegeListBean>
    /**
     * 获取VIP 普通会员会员价格列表
     */
    @POST(VipAPI.VIP_PRICE_PATH)
    suspend fun getVipPrice(@Body param: HashMap<String, Any>): BaseResult<VipPriceListBean>
    /**
     * 获取VIP页面动漫价格列表
     */
    @POST(VipAPI.VIP_NORMAL_PRICE_PATH)
    suspend fun getNormalVipPrice(@Body param: HashMap<String, Any>): BaseResult<VipPriceListBean>
    /**
     * 获取“定制”页面动漫定制价格列表
     */
    @POST(VipAPI.VIP_CUSTOM_PRICE_PATH)
    suspend fun getCustomVipPrice(@Body param: HashMap<String, Any>): BaseResult<VipPriceListBean>
    /**
     * 使用CL微信支付通道
     */
    @POST(VipAPI.PAY_CL_WECHAT_PATH)
    suspend fun getCLWechatPath(@Body param: HashMap<String, Any>): BaseResult<PayBean>
    /**
     * 使用CL支付宝支付通道
     */
    @POST(VipAPI.PAY_CL_ALI_PATH)
    suspend fun getCLAliPath(@Body param: HashMap<String, Any>): BaseResult<PayBean>

    /**
     * 微信支付
     */
    @POST(VipAPI.PAY_LINK_WECHAT_PATH)
    suspend fun getLinkWechatPath(@Body param: HashMap<String, Any>): BaseResult<PayBean>

    /**
     * 支付宝支付
     */
    @POST(VipAPI.PAY_LINK_ALI_PATH)
    suspend fun getLinkAliPath(@Body param: HashMap<String, Any>): BaseResult<PayBean>

    /**
     * 根据path获取基础支付链接
     */
    @POST("{path}")
    suspend fun getBasePayOrder(
        @Path(value = "path", encoded = true) path: String,
        @Query("s") s: String?,
        @Body param: HashMap<String, Any>
    ): BaseResult<PayBean>

    /**
     * 请求支付结果
     */
    @POST(VipAPI.ORDER_STATUS_PATH)
    suspend fun getOrderStatus(@Body param: HashMap<String, Any>): BaseResult<PayStatusBean>

    /**
     * 统计广告点击量
     */
    @POST(VipAPI.STATISTICS_CLICK)
    suspend fun statisticalAdClick(@Body param: HashMap<String, Any>): BaseResult<Any>

}
