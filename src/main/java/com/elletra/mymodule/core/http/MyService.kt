/*
 * Declares each server endpoint as a suspend POST; Retrofit generates the implementation, and
 * MyRepository is the caller. Every method sends its HashMap as the request body through the
 * converter registered on the Retrofit instance. Paths starting with "/" resolve against the host
 * root and drop any path on the base URL. Because the functions suspend and return the body type
 * directly, a non-2xx response is thrown as an HttpException instead of being returned.
 */
package com.elletra.mymodule.core.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.bean.PayBean
import com.elletra.basicmodule.bean.PayStatusBean
import com.elletra.basicmodule.bean.PrivilegeListBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.update.UpdateAppBean
import com.elletra.mymodule.core.message.MessageBean
import com.elletra.mymodule.core.message.MessageListBean
import com.elletra.mymodule.core.my.PersonalInfoWrapperBean
import com.elletra.mymodule.core.recharge.bean.CoinsPriceListBean
import com.elletra.mymodule.core.recharge.bean.PayConfigBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MyService {
    @POST(MyAPI.CREATE_ACCOUNT)
    suspend fun createAccount(
        @Body map: HashMap<String, Any>
    ): BaseResult<AccountBean>

    @POST(MyAPI.GET_PERSONAL_INFO)
    suspend fun getPersonalInfo(
        @Body map: HashMap<String, Any>
    ): BaseResult<PersonalInfoWrapperBean>

    @POST(MyAPI.NOTICE_LIST_PATH)
    suspend fun getNoticeList(
        @Body map: HashMap<String, Any>
    ): BaseResult<MessageListBean>

    @POST(MyAPI.NOTICE_DETAILS_PATH)
    suspend fun getNoticeDetails(
        @Body map: HashMap<String, Any>
    ): BaseResult<MessageBean>

    @POST(MyAPI.NOTICE_DELETE_PATH)
    suspend fun deleteNotice(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    @POST(MyAPI.NOTICE_VERIFICATION_PATH)
    suspend fun verificationNotice(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    @POST(MyAPI.FEEDBACK_PATH)
    suspend fun feedback(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    @POST(MyAPI.PAY_CONFIG_PATH)
    suspend fun getPayConfig(
        @Body map: HashMap<String, Any>
    ): BaseResult<PayConfigBean>

    @POST(MyAPI.VIP_PRIVILEGE)
    suspend fun getVipPrivilege(
        @Body map: HashMap<String, Any>
    ): BaseResult<PrivilegeListBean>

    /**
     * Declaring Any leaves the data field as whatever generic structure the converter produces for
     * an untyped value.
     */
    @POST(MyAPI.VIP_PRICE_PATH)
    suspend fun getVipPrice(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    @POST(MyAPI.COINS_PRICE_PATH)
    suspend fun getCoinsPrice(
        @Body map: HashMap<String, Any>
    ): BaseResult<CoinsPriceListBean>

    /**
     * The four channel-specific order calls differ only in their fixed path.
     */
    @POST(MyAPI.PAY_CL_WECHAT_PATH)
    suspend fun getCLWechatPath(
        @Body map: HashMap<String, Any>
    ): BaseResult<PayBean>

    @POST(MyAPI.PAY_CL_ALI_PATH)
    suspend fun getCLAliPath(
        @Body map: HashMap<String, Any>
    ): BaseResult<PayBean>

    @POST(MyAPI.PAY_LINK_WECHAT_PATH)
    suspend fun getLinkWechatPath(
        @Body map: HashMap<String, Any>
    ): BaseResult<PayBean>

    @POST(MyAPI.PAY_LINK_ALI_PATH)
    suspend fun getLinkAliPath(
        @Body map: HashMap<String, Any>
    ): BaseResult<PayBean>

    @POST(MyAPI.ORDER_STATUS_PATH)
    suspend fun getOrderStatus(
        @Body map: HashMap<String, Any>
    ): BaseResult<PayStatusBean>

    @POST(MyAPI.VERSION_PATH)
    suspend fun getVersionInfo(
        @Body map: HashMap<String, Any>
    ): BaseResult<UpdateAppBean>

    /**
     * Builds the URL at call time. The path value replaces {path}, and encoded = true keeps
     * slashes in it unescaped. The s query is then appended. For example, path "pay/api" with
     * query "V1.Payway.ClWxpay" requests "pay/api?s=V1.Payway.ClWxpay" relative to the base URL.
     */
    @POST("{path}")
    suspend fun getBasePayOrder(
        @Path("path", encoded = true) path: String,
        @Query("s") query: String,
        @Body map: java.util.HashMap<String, Any>
    ): BaseResult<PayBean>
}
