/*
 * Creates an account from the device id and a gender code, signing the parameters and calling the
 * repository inside viewModelScope. On success it saves the returned user as logged in, publishes
 * the gender on createAccountResult and posts a logged-in event. On failure, or when an exception
 * is thrown, it clears showLoading instead.
 */
package com.elletra.loginmodule.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.LoginStatusEvent
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.loginmodule.http.AccountRepository

import kotlinx.coroutines.launch

class CreateAccountViewModel : BaseViewModel() {
    private val repository by lazy { AccountRepository.getInstance() }

    val createAccountResult = MutableLiveData<Int>()

    fun createAccount(gender: Int) {
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.instance)
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            param["unique_id"] = deviceId
            param["sex"] = gender
            val result = try {
                repository.createAccount(ParamUtil.sign(param))
            } catch (e: Exception) {
                showLoading.value = false
                return@launch
            }
            if (result.isSuccess()) {
                //登录成功
                SpUser.saveUserInfo(
                    UserInfoBean(
                        result.data!!.user_id,
                        result.data!!.token,
                        true,
                        0,
                        result.data!!.user_type,
                        result.data!!.vip_expires_time
                    )
                )
                // Set after the user info is saved, so the activity that closes on this value
                // finds the login already stored.
                createAccountResult.value = gender

                //告知首页改变登录状态为已登录
                EventBusHelper.post(
                    LoginStatusEvent(true)
                )
            } else {
                // On failure createAccountResult is never set: the loading overlay is hidden, so
                // the screen stays open and the user can pick again.
                showLoading.value = false
                ToastUtil.showToast(result.msg)
            }
        }

    }
}
