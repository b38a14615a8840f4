/*
 * Drives the VIP purchase screen: it loads prices, privileges, payment configuration and the user
 * profile, creates pay orders and checks their status, and publishes each result into its own
 * LiveData. Most requests go through launchOnlyResult with a map signed by ParamUtil.sign. On
 * success they write one result field, and on error they write showMsg. WeChat and Alipay pre-pay
 * orders work differently: a call fills a shared map and then sets a trigger LiveData, and a
 * switchMap runs the request signed with MD5Util.sign. The map must therefore be filled before the
 * trigger fires.
 */
package com.elletra.mod_vip.pay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.PayBean
import com.elletra.basicmodule.bean.PayStatusBean
import com.elletra.basicmodule.bean.PrivilegeBean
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
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.bean.VipPriceListBean
import com.elletra.mod_vip.http.VipRepository
import com.elletra.mod_vip.http.VipService
import kotlinx.coroutines.launch

class VipPayViewModel : BaseViewModel() {
    /**
     * The repository is fetched once, on first use, and every launchOnlyResult block here calls
     * it; the WeChat and Alipay paths call the Retrofit service directly instead.
     */
    private val repository: VipRepository by lazy {
        VipRepository.getInstance()
    }

    val vipListResult = MutableLiveData<VipPriceListBean>()
    val normalVipResult = MutableLiveData<VipPriceListBean>()
    val customVipResult = MutableLiveData<VipPriceListBean>()
    /**
     * Only the three price requests set this, and only to true when the error code is 1006 or 403;
     * nothing in this class sets it back to false.
     */
    val netErrorResult = MutableLiveData<Boolean>()
    val userInfoResult = MutableLiveData<UserBean>()
    val privilegeResult = MutableLiveData<List<PrivilegeBean>>()
    val payConfigResult = MutableLiveData<PayConfigBean>()
    /**
     * The four QR address methods and getPayOrder all write here, so an observer cannot tell from
     * the value which of those calls produced it.
     */
    val clPayPathResult = MutableLiveData<PayBean>()
    val payStatusResult = MutableLiveData<PayStatusBean>()
    //微信支付参数设置
    private val wechatPayMap = HashMap<String, Any>()
    private val toWechatPay = MutableLiveData<Boolean>()
    /**
     * Each new value on toWechatPay makes switchMap drop the previous call's LiveData and start a
     * new service call. The Boolean itself is ignored and only acts as a trigger. Because
     * switchMap only listens while wechatPayData has an active observer, a trigger set with no
     * observer runs once the observer attaches.
     */
    var wechatPayData: LiveData<Result<WechatPayWrapperBean>> =
        Transformations.switchMap(toWechatPay) {
            RetrofitUtils.getService(VipService::class.java).wechatPay(MD5Util.sign(wechatPayMap))
        }
    //支付宝支付参数设置
    private val alipayMap = HashMap<String, Any>()
    private val toAlipay = MutableLiveData<Boolean>()
    /**
     * Works the same as wechatPayData, driven by toAlipay and alipayMap.
     */
    var alipayData: LiveData<Result<AlipayBean>> =
        Transformations.switchMap(toAlipay) {
            RetrofitUtils.getService(VipService::class.java).alipay(MD5Util.sign(alipayMap))
        }

    /**
     * Reads user_id and token from SpUser when the block runs, so it uses whatever account is
     * stored at that moment; only the profile part of the response reaches userInfoResult.
     */
    fun getPersonalInfo() {
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                repository.getPersonalInfo(ParamUtil.sign(paramsMap))
            },
            success = {
                userInfoResult.value = it.profile
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 创建会员账号
     * @param method 为 0 时，创建成功后获取会员信息
     */
    private fun createAccount(method:Int) {
        // The device id is read on the calling thread before the coroutine starts and is sent as
        // the only parameter, unique_id.
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        viewModelScope.launch {
            val paramsMap = HashMap<String, Any>()
            paramsMap["unique_id"] = deviceId
            // Any exception ends the coroutine quietly: no LiveData or showMsg is written, so
            // observers get nothing.
            val result = try {
                repository.createAccount(ParamUtil.sign(paramsMap))
            } catch (e: Exception) {
                return@launch
            }
            if (result.isSuccess()) {
                // The returned id, token, user_type and VIP expiry time are saved to SpUser, so
                // later requests here that read SpUser use the new account.
                SpUser.saveUserInfo(UserInfoBean(result.data!!.user_id,
                    result.data!!.token, true, 0, result.data!!.user_type, result.data!!.vip_expires_time))
                // Only method 0 chains a profile fetch; any other value stops after saving the
                // account.
                if (method==0) {
                    getPersonalInfo()
                }
            }
        }
    }

    /**
     * Sends a signed map with no user fields, so the result does not depend on the stored account.
     */
    fun getVipPrivilege() {
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                repository.getVipPrivilege(ParamUtil.sign(paramsMap))
            },
            success = {
                privilegeResult.value = it.privilege
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * On success the whole bean goes to vipListResult; a 1006 or 403 error code also raises
     * netErrorResult before the message is shown.
     */
    fun getVipPrice() {
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                repository.getVipPrice(ParamUtil.sign(paramsMap))
            },
            success = {
                vipListResult.value = it
            },
            error = {
                if (it.code == 1006 || it.code == 403) {
                    netErrorResult.value = true
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * Unlike most methods here it uses postValue, so normalVipResult is updated on a later
     * main-thread pass rather than at once.
     */
    fun getNormalVipPrice() {
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                repository.getNormalVipPrice(ParamUtil.sign(paramsMap))
            },
            success = {
                normalVipResult.postValue(it)
            },
            error = {
                if (it.code == 1006 || it.code == 403) {
                    netErrorResult.value = true
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * Mirrors getNormalVipPrice against the custom price endpoint, also using postValue.
     */
    fun getCustomVipPrice() {
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                repository.getCustomVipPrice(ParamUtil.sign(paramsMap))
            },
            success = {
                customVipResult.postValue(it)
            },
            error = {
                if (it.code == 1006 || it.code == 403) {
                    netErrorResult.value = true
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * Like getVipPrivilege, it sends an empty signed map.
     */
    fun getPayConfig() {
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                repository.getPayConfig(
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                payConfigResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 777支付
     * 微信支付二维码扫描请求
     */
    fun getClWechatPayAddress(payType: Int) {
        // Sends paytype, user_id and token; the returned PayBean goes to the shared
        // clPayPathResult.
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["paytype"] = payType.toInt()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                repository.getCLWechatPath(
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                clPayPathResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 链神
     * 微信支付二维码扫描请求
     */
    fun getLinkWechatPayAddress(payType: Int) {
        // Same parameters and result field as getClWechatPayAddress, sent to a different endpoint.
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["paytype"] = payType.toInt()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                repository.getLinkWechatPath(
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                clPayPathResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 777支付
     * 支付宝扫描二维码支付请求
     */
    fun getClAliPayAddress(payType: Int) {
        // Same parameters and result field as the WeChat address calls, sent to an Alipay
        // endpoint.
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["paytype"] = payType.toInt()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                repository.getCLAliPath(
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                clPayPathResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 链神支付
     * 支付宝扫描二维码支付请求
     */
    fun getLinkAliPayAddress(payType: Int) {
        // Same parameters and result field as getClAliPayAddress, sent to a different endpoint.
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["paytype"] = payType.toInt()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                repository.getLinkAliPath(
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                clPayPathResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 获取支付订单
     */
    fun getPayOrder(payType: Int, method: String, id:Int) {
        // The method name is prefixed before it is sent: method "pay" is passed as "V1.pay". The
        // signed map holds paytype, user_id and token, plus id when it is given.
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["paytype"] = payType.toInt()
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                if (id>=0) {
                    // id is only added when it is zero or more; for example, -1 leaves the key
                    // out, so the request carries only the three base fields.
                    paramsMap["id"] = id
                }
                repository.getBasePayOrder("", "V1.$method",
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                clPayPathResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 查询订单支付状态
     */
    fun getOrderStatus(goodsId: String) {
        // Sends goods_id together with the stored credentials; the returned status goes to
        // payStatusResult.
        launchOnlyResult(
            block = {
                val paramsMap = HashMap<String, Any>()
                paramsMap["goods_id"] = goodsId
                paramsMap["user_id"] = SpUser.getUserInfo().user_id
                paramsMap["token"] = SpUser.getUserInfo().token
                repository.getOrderStatus(
                    ParamUtil.sign(paramsMap)
                )
            },
            success = {
                payStatusResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    //获取微信预支付订单
    fun wechatPay(amount: String) {
        // Clearing first means the map holds exactly the four keys set below, whatever an earlier
        // call put in it.
        wechatPayMap.clear()
        wechatPayMap["userid"] = SpUser.getUserInfo().user_id
        wechatPayMap["amount"] = amount
        wechatPayMap["ext"] = ChannelHelper.getChannel()
        wechatPayMap["versioncode"] = VersionUtils.getVersionCode()
        // This must come after the map is filled, because the switchMap lambda reads wechatPayMap
        // when this value lands. setValue is required to run on the main thread, and each call
        // fires again even though the value is always true.
        toWechatPay.value = true
    }
    //获取支付宝预支付订单
    fun alipay(amount: String) {
        // Same sequence as wechatPay: clear, fill the four keys, then trigger.
        alipayMap.clear()
        alipayMap["userid"] = SpUser.getUserInfo().user_id
        alipayMap["amount"] = amount
        alipayMap["ext"] = ChannelHelper.getChannel()
        alipayMap["versioncode"] = VersionUtils.getVersionCode()
        // Fires the alipayData switchMap, which reads alipayMap at that moment.
        toAlipay.value = true
    }
}
