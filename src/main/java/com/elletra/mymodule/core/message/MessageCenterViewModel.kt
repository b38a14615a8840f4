/*
 * Loads, deletes and shows message-center notices and passes results to the UI through LiveData.
 * Each public method builds a map from the stored user id and token, signs it with ParamUtil.sign,
 * and gives the repository call to launchOnlyResult with success and error blocks. Success blocks
 * fill the matching LiveData, and error blocks put the error text in showMsg. An error code of 406
 * calls createAccount, which registers this device, saves the new user info to SpUser and then
 * reruns the request chosen by its method number.
 */
package com.elletra.mymodule.core.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.mymodule.core.http.MyRepository
import kotlinx.coroutines.launch

class MessageCenterViewModel : BaseViewModel() {

    private val repository by lazy { MyRepository.getInstance() }

    //总数量
    val totalResult = MutableLiveData<Int>()

    //网络连接异常
    val netErrorResult = MutableLiveData<Boolean>()

    //消息列表返回值
    val messageListResult = MutableLiveData<List<MessageBean>>()

    //删除消息列表返回值
    val messageDeleteResult = MutableLiveData<Int>()

    //消息详情返回值
    val messageDetailsResult = MutableLiveData<MessageBean>()

    /**
     * 重新创建账号，成功后按 method 重试原请求（0 列表，1 删除，2 详情）
     */
    private fun createAccount(method: Int, id: Int = 0, page: Int = 1) {
        val unique_id = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        viewModelScope.launch {
            val baseMap = HashMap<String, Any>()
            baseMap["unique_id"] = unique_id
            // If the call throws, the coroutine ends quietly: nothing is saved, no message is
            // shown and the original request is not rerun.
            val result = try {
                repository.createAccount(ParamUtil.sign(baseMap))
            } catch (e: Exception) {
                return@launch
            }
            // On an unsuccessful result nothing is saved and no retry happens.
            if (result.isSuccess()) {
                // This save must come before the retry, because the retried method reads user_id
                // and token from SpUser when it builds its map.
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
                // A method value outside 0 to 2 saves the account but retries nothing.
                when (method) {
                    0 -> getMessageList(page)
                    1 -> deleteNotice(id)
                    2 -> getNoticeDetails(id)
                }
            }
        }
    }

    /**
     * 消息列表
     */
    fun getMessageList(page: Int) {
        launchOnlyResult(
            {
                val baseMap = HashMap<String, Any>()
                baseMap["user_id"] = SpUser.userInfo.user_id
                baseMap["token"] = SpUser.userInfo.token
                baseMap["page"] = page
                // The page size is fixed at 10, and the caller supplies the page number.
                baseMap["perpage"] = 10
                repository.getNoticeList(ParamUtil.sign(baseMap))
            },
            {
                // The total goes first: the list observer reads it to end loading more.
                totalResult.value = it.total
                messageListResult.value = it.items
            },
            {
                // There is no early return, so a 406 still sets showMsg while the account is
                // recreated.
                if (it.code == 406) {
                    createAccount(0, page = page)
                }
                // Codes 1006 and 403 also set the network error flag; any other code only shows
                // the message.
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
     * 删除消息
     */
    fun deleteNotice(id: Int) {
        // On success the LiveData gets the id that was passed in, not data from the response; a
        // 406 retries the delete with the same id.
        launchOnlyResult(
            {
                val baseMap = HashMap<String, Any>()
                baseMap["user_id"] = SpUser.userInfo.user_id
                baseMap["token"] = SpUser.userInfo.token
                baseMap["id"] = id
                repository.deleteNotice(ParamUtil.sign(baseMap))
            },
            { messageDeleteResult.value = id },
            {
                if (it.code == 406) {
                    createAccount(1, id)
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * 获取消息详情
     */
    fun getNoticeDetails(id: Int) {
        // A 406 reruns the lookup with the same id after the account is recreated.
        launchOnlyResult(
            {
                val baseMap = HashMap<String, Any>()
                baseMap["user_id"] = SpUser.userInfo.user_id
                baseMap["token"] = SpUser.userInfo.token
                baseMap["id"] = id
                repository.getNoticeDetails(ParamUtil.sign(baseMap))
            },
            { messageDetailsResult.value = it },
            {
                if (it.code == 406) {
                    createAccount(2, id)
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

}
