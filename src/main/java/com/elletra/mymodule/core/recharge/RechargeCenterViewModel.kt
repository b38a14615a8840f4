/*
 * Drives a recharge screen: it requests payment orders, pay paths, coin prices, pay config, the
 * user profile and order status, and publishes each result through LiveData. The WeChat, Alipay
 * and order-status requests work the same way. Each fills its own parameter map and then sets a
 * Boolean trigger, and a switchMap issues the signed service call from that map. The other
 * requests run through launchOnlyResult and the repository, post data to MutableLiveData fields,
 * and send error text to showMsg. On code 406, three of them call createAccount, which registers
 * by device id, saves the new user, then reruns the request selected by an int constant.
 */
package com.elletra.mymodule.core.recharge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.PayBean
import com.elletra.basicmodule.bean.PayStatusBean
import com.elletra.basicmodule.bean.UserBean
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.http.Result
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.basicmodule.utils.ChannelHelper
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.MD5Util
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.basicmodule.utils.VersionUtils
import com.elletra.mymodule.core.http.MyRepository
import com.elletra.mymodule.core.recharge.bean.AlipayBean
import com.elletra.mymodule.core.recharge.bean.CoinsPriceListBean
import com.elletra.mymodule.core.recharge.bean.OrderStatusBean
import com.elletra.mymodule.core.recharge.bean.PayConfigBean
import com.elletra.mymodule.core.recharge.bean.WechatPayWrapperBean
import kotlinx.coroutines.launch

class RechargeCenterViewModel: BaseViewModel() {

    //region 微信

    private val wechatPayMap = HashMap<String, Any>()
    private val toWechatPay = MutableLiveData<Boolean>()
    /**
     * switchMap reruns this lambda on every value set on toWechatPay, even a repeated true, so
     * each wechatPay call gives a fresh request. It reads wechatPayMap only when the lambda runs,
     * and only while wechatPayData has an active observer.
     */
    var wechatPayData: LiveData<Result<WechatPayWrapperBean>> = Transformations.switchMap(toWechatPay) {
        RetrofitUtils.getService(RechargeCenterService::class.java).wechatPay(MD5Util.sign(wechatPayMap))
    }

    fun wechatPay(amount: String) {
        // Clearing keeps the signed map to exactly the four keys set below, whatever an earlier
        // call left.
        wechatPayMap.clear()
        wechatPayMap["userid"] = SpUser.getUserInfo().user_id
        wechatPayMap["amount"] = amount
        wechatPayMap["ext"] = ChannelHelper.getChannel()
        wechatPayMap["versioncode"] = VersionUtils.getVersionCode()
        // The trigger is set last so the switchMap lambda signs the filled map. Because this is
        // setValue, the call must come from the main thread.
        toWechatPay.value = true
    }

    //endregion

    //region 支付宝

    private val alipayMap = HashMap<String, Any>()
    private val toAlipay = MutableLiveData<Boolean>()
    /**
     * Works like wechatPayData but calls alipay, with its own map and trigger, so the two flows
     * never share parameters.
     */
    var alipayData: LiveData<Result<AlipayBean>> = Transformations.switchMap(toAlipay) {
        RetrofitUtils.getService(RechargeCenterService::class.java)
                .alipay(MD5Util.sign(alipayMap))
    }

    fun alipay(amount: String) {
        alipayMap.clear()
        alipayMap["userid"] = SpUser.getUserInfo().user_id
        alipayMap["amount"] = amount
        alipayMap["ext"] = ChannelHelper.getChannel()
        alipayMap["versioncode"] = VersionUtils.getVersionCode()
        toAlipay.value = true
    }

    //endregion

    //region 订单状态

    private val orderStatusMap = HashMap<String, Any>()
    private val toQueryOrderStatus = MutableLiveData<Boolean>()
    /**
     * Signs only goods_id with MD5Util. getOrderStatus instead adds user_id and token, signs with
     * ParamUtil and posts to payStatusResult.
     */
    var queryOrderStatusResult: LiveData<Result<OrderStatusBean>> = Transformations.switchMap(toQueryOrderStatus) {
        RetrofitUtils.getService(RechargeCenterService::class.java).queryOrderStatus(MD5Util.sign(orderStatusMap))
    }

    fun queryOrderStatus(goodsId: String) {
        orderStatusMap.clear()
        orderStatusMap["goods_id"] = goodsId
        toQueryOrderStatus.value = true
    }

    //endregion

    private val repository: MyRepository by lazy {
        // Resolved on first use, so a view model that only uses the switchMap flows never fetches
        // the repository.
        MyRepository.getInstance()
    }

    val userInfoResult = MutableLiveData<UserBean>()
    /**
     * Set to true only by getCoinsPrice, on error codes 1006 or 403. Nothing here resets it.
     */
    val netErrorResult = MutableLiveData<Boolean>()
    val payConfigResult = MutableLiveData<PayConfigBean>()
    val coinsPriceResult = MutableLiveData<CoinsPriceListBean>()
    /**
     * Shared by both WeChat path methods, both Alipay path methods and getPayOrder, so an observer
     * cannot tell from this value which request produced it.
     */
    val clPayPathResult = MutableLiveData<PayBean>()
    val payStatusResult = MutableLiveData<PayStatusBean>()

    fun getPayConfig() {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            // The signed map starts empty, so the request carries no user fields.
            repository.getPayConfig(ParamUtil.sign(map))
        }, {
            payConfigResult.value = it
        }, {
            showMsg.value = it.errMsg
            Unit
        }, isShowDialog = false)
    }

    fun getPersonalInfo() {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getPersonalInfo(ParamUtil.sign(map))
        }, {
            userInfoResult.value = it.profile
        }, {
            // A 406 starts createAccount, which reruns getPersonalInfo after saving the new
            // account. The error text is still shown first.
            if (it.code == 406) {
                createAccount(METHOD_USER_INFO)
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    fun getCoinsPrice() {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["user_id"] = SpUser.getUserInfo().user_id
            repository.getCoinsPrice(ParamUtil.sign(map))

        }, {
            coinsPriceResult.value = it
        }, {
            // Both codes raise netErrorResult, and the message is shown for every error code.
            if (it.code == 1006 || it.code == 403) {
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    fun getClWechatPayAddress(payType: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["paytype"] = payType
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getCLWechatPath(ParamUtil.sign(map))
        }, {
            clPayPathResult.value = it
        }, {
            // On 406, the retry after account creation fetches the WeChat path again.
            if (it.code == 406) {
                createAccount(CREATE_PAY_PATH, payType)
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    /**
     * Same request shape as getClWechatPayAddress but a different endpoint. There is no 406
     * recovery here, so the error text alone reaches the UI.
     */
    fun getLinkWechatPayAddress(payType: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["paytype"] = payType
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getLinkWechatPath(ParamUtil.sign(map))
        }, {
            clPayPathResult.value = it
        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    fun getClAliPayAddress(payType: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["paytype"] = payType
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getCLAliPath(ParamUtil.sign(map))
        }, {
            clPayPathResult.value = it
        }, {
            // After account creation, the retry fetches the Alipay path again. payType is passed
            // through unchanged.
            if (it.code == 406) {
                createAccount(CREATE_ALI_PAY_PATH, payType)
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    /**
     * Like getClAliPayAddress without the 406 recovery.
     */
    fun getLinkAliPayAddress(payType: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["paytype"] = payType
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getLinkAliPath(ParamUtil.sign(map))
        }, {
            clPayPathResult.value = it
        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = false)

    }

    /**
     * Both the result and the request parameters differ from queryOrderStatus, as noted there.
     */
    fun getOrderStatus(goodsId: String) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["goods_id"] = goodsId
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getOrderStatus(ParamUtil.sign(map))
        }, {
            payStatusResult.value = it
        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    /**
     * method becomes part of the second argument. For example, method "pay" sends "V1.pay".
     */
    fun getPayOrder(payType: Int, method: String) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["paytype"] = payType
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            repository.getBasePayOrder("", "V1.$method", ParamUtil.sign(map))
        }, {
            clPayPathResult.value = it
        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = false)
    }

    /**
     * payType matters only for the two pay-path retries. METHOD_USER_INFO ignores it, so the
     * default of 1 goes unused there.
     */
    private fun createAccount(method: Int, payType: Int = 1) {
        // The device id is read on the caller's thread before the coroutine starts and is sent as
        // unique_id.
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        viewModelScope.launch {
            val result = try {
                repository.createAccount(ParamUtil.sign(hashMapOf("unique_id" to deviceId)))
            } catch (e: Exception) {
                // Any failure of the request ends the coroutine quietly, with no retry and no
                // message.
                return@launch
            }
            // Only a successful result saves the account and retries. The data!! reads assume
            // success always comes with data.
            if (result.isSuccess()) {
                // The retried methods read user_id and token from SpUser, so the save must happen
                // before the when below.
                SpUser.saveUserInfo(UserInfoBean(
                        result.data!!.user_id,
                        result.data!!.token,
                        true,
                        0,
                        user_type = result.data!!.user_type,
                        vip_expires_time = result.data!!.vip_expires_time))
                // Only the constants below are handled. Any other method value saves the
                // account and retries nothing.
                when (method) {
                    // Reruns the WeChat path request with the payType passed through from the
                    // failed call.
                    CREATE_PAY_PATH -> getClWechatPayAddress(payType)
                    CREATE_ALI_PAY_PATH -> getClAliPayAddress(payType)
                    METHOD_USER_INFO -> getPersonalInfo()
                }
            }
        }
    }

}

/**
 * Selects the getPersonalInfo retry in createAccount. payType is ignored.
 */
const val METHOD_USER_INFO = 1
/**
 * Selects the getClWechatPayAddress retry in createAccount.
 */
const val CREATE_PAY_PATH = 0
/**
 * Selects the Alipay pay path as the retry after createAccount, with the payType passed to it.
 */
const val CREATE_ALI_PAY_PATH = 2
