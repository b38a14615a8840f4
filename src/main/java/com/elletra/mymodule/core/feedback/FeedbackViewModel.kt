/*
 * Sends feedback to the server with signed parameters and reports success through feedbackResult.
 * When the server answers with code 406, it creates an account from the device id, saves it, and
 * retries the same feedback once. The resending flag carries that retry into the next feedback
 * call, so a second 406 does not create another account.
 */
package com.elletra.mymodule.core.feedback

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.mymodule.core.http.MyRepository
import kotlinx.coroutines.launch

class FeedbackViewModel: BaseViewModel() {

    private val repository by lazy { MyRepository.getInstance() }

    val feedbackResult = MutableLiveData<Boolean>()

    private var resending = false

    /**
     * A method of 0 means the feedback is sent again after the account is saved; other values only
     * store the account. A failed request ends the coroutine quietly.
     */
    private fun createAccount(method: Int, type: Int = 1, content: String, phone: String) {
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.instance)
        viewModelScope.launch {
            //需要签名
            val param = HashMap<String, Any>()
            param["unique_id"] = deviceId
            val paramSign = ParamUtil.sign(param)

            val result = try {
                repository.createAccount(paramSign)
            } catch (e: Exception) {
                return@launch
            }

            if (result.isSuccess()) {
                //缓存创建的账户数据
                SpUser.saveUserInfo(
                    UserInfoBean(
                        result.data!!.user_id,
                        result.data!!.token, true, 0,
                        result.data!!.user_type, result.data!!.vip_expires_time
                    )
                )
                if (method == 0) {
                    resending = true
                    feedback(type, content, phone)
                }
            }
        }

    }


    fun feedback(type: Int, content: String, phone: String) {
        // The retry flag is read and cleared first, so it applies to this call only.
        val isResend = resending
        resending = false
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请写下您的宝贵意见和建议...")
            feedbackResult.value = false
            return
        }

        launchOnlyResult({
            val param = HashMap<String, Any>()
            // The user id is read at request time, so a retry uses the id that createAccount has
            // just saved.
            param["user_id"] = SpUser.getUserInfo().user_id
            param["type"] = type
            param["content"] = content
            param["phone"] = phone
            val paramSign = ParamUtil.sign(param)
            repository.feedback(paramSign)
        }, {
            feedbackResult.value = true
        }, {
            // The error message is shown in every case, even when a retry starts.
            if (it.code == 406 && !isResend) {
                createAccount(0, type, content, phone)
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }


}
