/*
 * Drives the comic detail screen by exposing one MutableLiveData per request result and filling
 * each from a coroutine request started through launchOnlyResult. Every request builds a HashMap
 * of parameters, usually with the current user_id (and sometimes token) read from SpUser, signs it
 * with ParamUtil.sign and hands it to the shared repository; success callbacks push data into the
 * matching LiveData, and failure callbacks put the error text into showMsg. Some calls chain into
 * others: loading chapter data records view history, and a 406 failure on like, collect or unlock
 * creates an account, saves it to SpUser and then repeats the same call.
 */
package com.elletra.comicmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.bean.UserBean
import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.ChapterEmptyEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.comicmodule.bean.ComicChapterBean
import com.elletra.comicmodule.bean.ComicDetailsBean
import com.elletra.comicmodule.bean.ComicPreviewWrapperBean
import com.elletra.comicmodule.bean.WalletBalanceBean
import com.elletra.comicmodule.http.ComicDetailsRepository

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ComicDetailViewModel : BaseViewModel() {
    /**
     * Created on first use and then reused by every request method in this view model.
     */
    private val repository: ComicDetailsRepository by lazy { ComicDetailsRepository.getInstance() }


    /**
     * Shared by two requests: getGuessLikeList writes the item count here and getChapterList
     * writes the server total, so the last of the two to finish decides the value observers see.
     */
    val totalResult = MutableLiveData<Int>()
    val comicDetailsResult = MutableLiveData<ComicDetailsBean>()
    val comicGuessLikeResult = MutableLiveData<List<ItemBean>>()
    val comicChapterListResult = MutableLiveData<List<ComicChapterBean>>()
    /**
     * Filled by getChapterData with postValue, carrying the caller's type copied onto the result.
     */
    val comicChapterDateResult = MutableLiveData<ComicPreviewWrapperBean>()
    val comicSetReadStatisticsResult = MutableLiveData<Boolean>()
    val comicAddViewHistoryResult = MutableLiveData<Boolean>()
    val comicCollectResult = MutableLiveData<Boolean>()
    val comicDoLikeResult = MutableLiveData<Boolean>()
    val userInfoResult = MutableLiveData<UserBean>()
    /**
     * The posted balance bean carries the chapter index that unLockComic was called with, so
     * observers know which chapter the unlock was for.
     */
    val unLockResult = MutableLiveData<WalletBalanceBean>()
    /**
     * Echoes the price handed to getPersonalInfo; it is set just before userInfoResult so that an
     * observer of the profile can already read it.
     */
    val priceResult = MutableLiveData<Int>()
    val bannerResult = MutableLiveData<List<BannerBean>>()
    /**
     * Set to true by sleep100ms after a 100 ms wait, for observers that need to act a moment
     * later.
     */
    val sleep100msResult = MutableLiveData<Boolean>()

    fun getDetails(id: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["user_id"] = SpUser.userInfo.user_id
                val params = ParamUtil.sign(map)
                repository.getDetails(params)
            },
            {
                // Success stores the whole details bean; failures only surface their message
                // through showMsg.
                comicDetailsResult.value = it
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun getGuessLikeList(id: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["user_id"] = SpUser.userInfo.user_id
                val params = ParamUtil.sign(map)
                repository.getGuessLikeList(params)
            },
            {
                // The list goes out first and its size goes into the shared totalResult second, so
                // a total observer sees the count that matches the list already posted.
                comicGuessLikeResult.value = it.items
                totalResult.value = it.items.size
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun getChapterList(id: Int, page: Int, order: Boolean) {
        // true asks for oldest first; for example order = false with page = 2 sends order "DESC",
        // page 2 and perpage 10.
        val orderStr = if (order) "ASC" else "DESC"
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["page"] = page
                map["order"] = orderStr
                map["user_id"] = SpUser.userInfo.user_id
                map["perpage"] = 10
                val params = ParamUtil.sign(map)
                repository.getChapterList(params)
            },
            {
                // total is the server's overall count, not the size of this page, which holds at
                // most the 10 requested by perpage.
                totalResult.value = it.total
                comicChapterListResult.value = it.items
                // The ChapterEmptyEvent is posted only when the returned page holds at least one
                // chapter.
                if (!it.items.isEmpty()) {
                    EventBusHelper.post(ChapterEmptyEvent())
                }
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }


    fun getChapterData(id: Int, cartoonId: Int, index: Int, type: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                // Only cartoonId goes into the request; id and index are used solely for the view
                // history call after success.
                map["cartoonid"] = cartoonId
                map["user_id"] = SpUser.userInfo.user_id
                val params = ParamUtil.sign(map)
                repository.getChapterInfo(params)
            },
            {
                // Writes the caller's type onto the result before posting, so the observer can
                // tell which kind of load produced it.
                it.type = type
                comicChapterDateResult.postValue(it)
                //添加浏览记录
                addViewHistory(id, cartoonId, index)
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun setReadStatistics(id: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["user_id"] = SpUser.userInfo.user_id
                val params = ParamUtil.sign(map)
                repository.setReadStatistics(params)
            },
            {
                comicSetReadStatisticsResult.value = true
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun addViewHistory(id: Int, cartoonId: Int, chapter_index: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["cartoonid"] = cartoonId
                map["chapter_index"] = chapter_index
                map["user_id"] = SpUser.userInfo.user_id
                // Unlike the read calls, this request also sends the saved token.
                map["token"] = SpUser.userInfo.token
                val params = ParamUtil.sign(map)
                repository.addViewHistory(params)
            },
            {
                comicAddViewHistoryResult.value = true
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun collectComic(id: Int, type: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["type"] = type
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                val params = ParamUtil.sign(map)
                repository.collectComic(params)
            },
            {
                // type 1 is reported as true; any other type value is reported as false.
                comicCollectResult.value = type == 1
            },
            {
                // After a 406, createAccount with method 1 saves a new account and then runs
                // collectComic again with the same id and type; the error message is still shown
                // either way.
                if (it.code == 406) {//账号不存在,创建一个账号
                    createAccount(1, id, type)
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun doLikeComic(id: Int, type: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["id"] = id
                map["type"] = type
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                val params = ParamUtil.sign(map)
                repository.doLikeComic(params)
            },
            {
                // Follows the same rule as collecting: type 1 maps to true, any other type to
                // false.
                comicDoLikeResult.value = type == 1
            },
            {
                // Method 0 makes createAccount repeat doLikeComic after the new account is stored.
                if (it.code == 406) {//账号不存在,创建一个账号
                    createAccount(0, id, type)
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun unLockComic(cartoonId: Int, index: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["cartoonid"] = cartoonId
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                val params = ParamUtil.sign(map)
                repository.unLockComic(params)
            },
            {
                // The chapter index is not part of the request; it is set on the returned bean
                // here.
                it.index = index
                unLockResult.value = it
            },
            {
                if (it.code == 406) {//账号不存在,创建一个账号
                    // Method 2 makes createAccount call unLockComic(cartoonId, index) again, with
                    // index arriving through the type parameter; for example a 406 on
                    // unLockComic(5, 3) leads to createAccount(2, 5, 3) and then unLockComic(5,
                    // 3).
                    createAccount(2, cartoonId, index)
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun getPersonalInfo(price: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["user_id"] = SpUser.userInfo.user_id
                map["token"] = SpUser.userInfo.token
                val params = ParamUtil.sign(map)
                // The price argument plays no part in the request and is only passed back through
                // priceResult on success.
                repository.getPersonalInfo(params)
            },
            {
                priceResult.value = price
                userInfoResult.value = it.profile
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    //创建一个新账号，成功后重试原操作
    private fun createAccount(method: Int, id: Int, type: Int) {
        // The device ID is the only value sent when an account is created.
        val deviceId = DeviceIdUtil.getDeviceId(BaseApplication.getInstance())
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["unique_id"] = deviceId
            val params = ParamUtil.sign(map)
            // Any exception from the request ends the coroutine with nothing saved, nothing
            // retried and no message shown.
            val res: BaseResult<AccountBean> = try {
                repository.createAccount(params)
            } catch (e: Exception) {
                return@launch
            }
            if (res.isSuccess()) {
                // The new user_id and token are saved before the retry, because every request
                // method reads them from SpUser when it builds its map.
                SpUser.saveUserInfo(
                    UserInfoBean(
                        res.data!!.user_id,
                        res.data!!.token,
                        true,
                        0,
                        res.data!!.user_type,
                        res.data!!.vip_expires_time
                    )
                )
                // method selects what to repeat: 0 like, 1 collect, 2 unlock; other values only
                // save the account. A response that is not successful saves nothing and repeats
                // nothing.
                if (method == 0) {
                    doLikeComic(id, type)
                } else if (method == 1) {
                    collectComic(id, type)
                } else if (method == 2) {
                    unLockComic(id, type)
                }
            }
        }
    }

    fun getAdBanner() {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                // The banner request signs an empty map, so it sends no user fields.
                val params = ParamUtil.sign(map)
                repository.adBanner(params)
            },
            {
                // Uses postValue, like getChapterData, while most other success callbacks assign
                // value directly.
                bannerResult.postValue(it.items)
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    /**
     * Reports an ad click; the success and failure callbacks below are empty, so the result is
     * neither stored nor shown.
     */
    fun statisticalClick(adid: String, type: String) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["adid"] = adid
                map["type"] = type
                map["user_id"] = SpUser.userInfo.user_id
                val params = ParamUtil.sign(map)
                repository.statisticalAdClick(params)
            },
            {
            },
            {
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun sleep100ms() {
        viewModelScope.launch {
            // The coroutine runs in viewModelScope, so the delayed post is dropped if the view
            // model is cleared during the wait.
            delay(100L)
            sleep100msResult.postValue(true)
        }
    }
}
