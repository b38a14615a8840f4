/*
 * Supplies the profile, VIP privilege and version data as LiveData. Each value comes from a signed
 * request made through the repository, which is created lazily. Requests read the user id and
 * token stored in SpUser. When the profile request fails with code 406, a new account is created
 * from the device id and saved, and then the profile is requested again. Error texts reach
 * observers through showMsg.
 */
package com.elletra.mymodule.core.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.PrivilegeBean
import com.elletra.basicmodule.bean.UserBean
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.update.UpdateAppBean
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.mymodule.core.http.MyRepository
import kotlinx.coroutines.launch

class MyViewModel : BaseViewModel() {

    val repository by lazy {
        MyRepository.getInstance()
    }

    /**
     * 获取用户信息返回值
     */
    val userInfoResult = MutableLiveData<UserBean>()

    /**
     * 获取会员特权返回值
     */
    val privilegeResult = MutableLiveData<List<PrivilegeBean>>()

    /**
     * 获取版本信息返回值
     */
    val versionResult = MutableLiveData<UpdateAppBean>()

    /**
     * 创建用户
     * method 0 -下一步进行获取用户信息 1 -仅创建用户使用
     */
    private fun createAccount(method: Int){
        // The device id is the only parameter sent, so it is the key that identifies the new
        // account.
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["unique_id"] = deviceId
            // Any exception ends the coroutine quietly: nothing is saved, no message is shown and
            // no profile request follows.
            val result = try {
                repository.createAccount(ParamUtil.sign(map))
            } catch (e: Exception) {
                return@launch
            }
            if (result.isSuccess()) {
                // Saves the id, token, user type and VIP expiry so that later requests read them
                // from SpUser; data is asserted non-null here.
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
                // With method 0, a 406 profile failure leads to account creation, then saving,
                // then one new profile request that uses the new token.
                if (method == 0) {
                    getPersonalInfo()
                }
            }
        }
    }

    /**
     * 获取用户信息
     */
    fun getPersonalInfo() {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                // Both values are read at request time, so an account just saved by createAccount
                // is used on the next call.
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                repository.getPersonalInfo(ParamUtil.sign(map))
            },
            {
                userInfoResult.value = it.profile
            },
            {
                // Code 406 starts account creation with a profile fetch afterwards, and the error
                // text is still posted to showMsg.
                if (it.code == 406) {
                    createAccount(0)
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 获取VIP特权
     */
    fun getVipPrivilege() {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["user_id"] = SpUser.getUserInfo().user_id
                repository.getVipPrivilege(ParamUtil.sign(map))
            },
            {
                // Only the privilege list from the response is published.
                privilegeResult.value = it.privilege
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 获取版本信息
     */
    fun getVersionInfo() {
        // Sends a signed empty parameter map and publishes the whole response as versionResult.
        launchOnlyResult(
            { repository.getVersionInfo(ParamUtil.sign(HashMap())) },
            { versionResult.value = it },
            { showMsg.value = it.errMsg },
            isShowDialog = false,
            isShowError = true
        )
    }
}
