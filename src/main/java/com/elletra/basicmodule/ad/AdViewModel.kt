/*
 * Fetches ad configuration and a connection URL, sends ad statistics, claims a coin reward and
 * runs one-second timers, publishing outcomes through LiveData fields that a screen observes. Each
 * request passes its parameter map through ParamUtil.sign and sends the signed map to a lazily
 * created AdService. Everything runs in viewModelScope, so work ends when the ViewModel is
 * cleared. The directly launched requests catch exceptions and set netErrorResult to false instead
 * of throwing.
 */
package com.elletra.basicmodule.ad

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.http.RetrofitInitUtils
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.basicmodule.utils.ParamUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdViewModel : BaseViewModel() {
    /**
     * Only getConnectUrl_2 uses initService, so only that call goes through RetrofitInitUtils.
     */
    private val mService by lazy { RetrofitUtils.getServiceCoroutine(AdService::class.java) }
    private val initService by lazy {
        RetrofitInitUtils.getServiceCoroutine(AdService::class.java)
    }
    val adConfigResult = MutableLiveData<List<AdBean>>()
    /**
     * The shown code only ever sets this to false, so observers react to the update itself rather
     * than to its value.
     */
    val netErrorResult = MutableLiveData<Boolean>()
    val countdownResult = MutableLiveData<Int>() //倒计时
    val oneSecResult = MutableLiveData<Int>()
    val getCoinResult = MutableLiveData<Boolean>()
    val connectUrl = MutableLiveData<String>()

    /**
     * 获取用于连接的url
     */
    fun getConnectUrl_2() {
        launchOnlyResult({
            val params = HashMap<String, Any>()
            val map = ParamUtil.sign(params)
            return@launchOnlyResult initService.getConnectUrl(
                map
               )
        }, {
            // Observers receive the success value's string form, posted so it can be set from any
            // thread.
            connectUrl.postValue(it.toString())
        }, {
            // Failures here reach the screen through showMsg, not netErrorResult.
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

    fun getAdConfig() {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                val map = ParamUtil.sign(params)
                val result = mService.getAdConfig(
                    map
                )
                if (result.isSuccess()) {
                    adConfigResult.value = result.data
                } else {
                    // A non-success response yields an empty list, so an empty list means the
                    // server answered, while a failed request sets netErrorResult instead.
                    adConfigResult.value = ArrayList()
                }
            } catch (e: Exception) {
                Log.e("LOG", "ERROR=>${e}")
                netErrorResult.value = false
            }
        }
    }

    /**
     * Shared by countdown and oneSec, it holds only the most recently started timer, which is the
     * one closeCountDown cancels.
     */
    private var job: Job? = null
    fun countdown(length: Int) {
        var i = length
        job = viewModelScope.launch {
            // For length 3 it posts 2, 1, then 0, one second apart, and stops, while a length of 0
            // or less posts nothing.
            while (i > 0) {
                i--
                delay(1000)
                countdownResult.value = i
            }

        }
    }

    fun closeCountDown() {
        job?.cancel()
    }

    fun oneSec() {
        job = viewModelScope.launch {
            delay(1000)
            oneSecResult.value = 0
        }
    }

    fun statisticalClick(adid: String, type: String) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["adid"] = adid
                params["type"] = type
                params["user_id"] = SpUser.getUserInfo().user_id
                val map = ParamUtil.sign(params)
                val result = mService.statisticalAdClick(
                    map
                )
                result.isSuccess()

            } catch (e: Exception) {
                netErrorResult.value = false
            }
        }
    }

    fun statisticalFrequency(adid: String) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["adid"] = adid
                val map = ParamUtil.sign(params)
                val result = mService.statisticalFrequency(
                    map
                )
                result.isSuccess()

            } catch (e: Exception) {
                netErrorResult.value = false
            }
        }
    }

    fun getCoin() {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any>()
                params["user_id"] = SpUser.getUserInfo().user_id
                params["token"] = SpUser.getUserInfo().token
                val map = ParamUtil.sign(params)
                val result = mService.getCoin(
                    map
                )
                // True only when the server reports success, and an exception leaves this unset.
                getCoinResult.value = result.isSuccess()
            } catch (e: Exception) {
                netErrorResult.value = false
            }
        }
    }

}
