/*
 * Loads and deletes the user's comic collection and browsing history through a repository, and
 * publishes each outcome through LiveData fields that the UI observes. Every request builds a
 * parameter map from the stored user id and token, signs it with ParamUtil and asks for pages of
 * 10. If a list load fails with code 406, createAccount registers this device, saves the new user
 * info and reruns that same load. Codes 1006 and 403 raise netErrorResult instead. A successful
 * delete reloads the given page before it sets its flag.
 */
package com.elletra.collection.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.collection.bean.ComicBean
import com.elletra.collection.bean.HistoryBean
import com.elletra.collection.http.ComicCollectionRepository
import kotlinx.coroutines.launch

class ComicCollectionViewModel : BaseViewModel() {

    /**
     * Obtained on first use, so the repository is not fetched until a request runs.
     */
    private val repository by lazy {
        ComicCollectionRepository.getInstance()
    }

    /**
     * Both list loads write this total, so it holds the total of whichever list loaded last.
     */
    val totalResult = MutableLiveData<Int>()

    /**
     * Only ever set to true here, never reset to false, so observers see each network failure as a
     * new true value.
     */
    val netErrorResult = MutableLiveData<Boolean>()

    val collectionComicResult = MutableLiveData<List<ComicBean>>()

    val deleteCollectionResult = MutableLiveData<Boolean>()

    val browsingHistoryResult = MutableLiveData<List<HistoryBean>>()

    val deleteHistoryResult = MutableLiveData<Boolean>()

    // Registers an account for this device, stores it and retries the collection request
    private fun createAccount(method: Int, page: Int) {
        // The device id is the only identity sent for registration, as unique_id.
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        viewModelScope.launch {
            val paramMap = HashMap<String, Any>()
            paramMap.put("unique_id", deviceId)
            val param = ParamUtil.sign(paramMap)
            val resResult = try {
                repository.createAccount(param)
            } catch (e: Exception) {
                // A failed registration is dropped with no message, and the list load that
                // triggered it is not rerun.
                return@launch
            }
            if (resResult.isSuccess()) {
                // The account must be saved before the retry below, because the retry reads
                // user_id and token from SpUser.
                SpUser.saveUserInfo(
                    UserInfoBean(
                        resResult.data!!.user_id,
                        resResult.data!!.token,
                        true,
                        0,
                        resResult.data!!.user_type,
                        resResult.data!!.vip_expires_time
                    )
                )
                // Method 0 reruns the collection load and 1 reruns the history load; any other
                // value only saves the account.
                when (method) {
                    0 -> getCollectionComicList(page)
                    1 -> getBrowsingHistory(page)
                }
            }
        }
    }

    fun getCollectionComicList(page: Int) {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            paramMap.put("user_id", SpUser.getUserInfo().user_id)
            paramMap.put("token", SpUser.getUserInfo().token)
            paramMap.put("page", page)
            paramMap.put("perpage", 10)
            val param = ParamUtil.sign(paramMap)
            repository.getCollectionList(param)

        }, {
            // The total goes first: the list's observer reads it to end load-more.
            totalResult.value = it.total
            collectionComicResult.value = it.items as MutableList<ComicBean>
        }, {
            // The 406 check and the 1006/403 check are independent, and the error message below is
            // shown in every case, including a 406 that leads to a retry.
            if (it.code == 406) {
                createAccount(0, page)
            }
            if (it.code == 1006 || it.code == 403) {
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

    fun deleteCollections(ids: String, page: Int){
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            paramMap.put("ids", ids)
            paramMap.put("user_id",SpUser.getUserInfo().user_id)
            paramMap.put("token",SpUser.getUserInfo().token)
            val param = ParamUtil.sign(paramMap)
            repository.deleteCollections(param)
        },{
            // Reloads the same page so the list no longer shows the removed items, then signals
            // the delete.
            getCollectionComicList(page)
            deleteCollectionResult.value = true
        },{
            // Delete failures only show the message; unlike the list loads, a 406 here does not
            // create an account.
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

    /**
     * Follows the same flow as getCollectionComicList, but for browsing history.
     */
    fun getBrowsingHistory(page: Int) {
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            paramMap.put("user_id", SpUser.getUserInfo().user_id)
            paramMap.put("token", SpUser.getUserInfo().token)
            paramMap.put("page", page)
            paramMap.put("perpage", 10)
            val param = ParamUtil.sign(paramMap)
            repository.getBrowsingHistoryList(param)

        }, {
            // This writes the same totalResult that the collection list uses.
            totalResult.value = it.total
            browsingHistoryResult.value = it.items
        }, {
            // Code 406 here goes through createAccount with method 1, which retries the history.
            if (it.code == 406) {
                createAccount(1, page)
            }
            if (it.code == 1006 || it.code == 403) {
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

    fun deleteBrowsingHistory(ids: String, page: Int){
        launchOnlyResult({
            val paramMap = HashMap<String, Any>()
            paramMap.put("ids", ids)
            paramMap.put("user_id",SpUser.getUserInfo().user_id)
            paramMap.put("token",SpUser.getUserInfo().token)
            val param = ParamUtil.sign(paramMap)
            repository.deleteBrowsingHistory(param)
        },{
            // Reloads the current history page after the delete, mirroring deleteCollections.
            getBrowsingHistory(page)
            deleteHistoryResult.value = true
        },{
            // Like a failed collection delete, this only shows the message and makes no retry.
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }
}
