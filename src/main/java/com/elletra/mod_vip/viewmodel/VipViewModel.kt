/*
 * Loads the VIP screen's banner, recommended and paged select lists through a lazily obtained
 * VipRepository, and publishes each result into its own MutableLiveData for observers. Each
 * request builds a parameter map, passes it through ParamUtil.sign, and runs it with
 * launchOnlyResult, which takes a success and an error callback. The requests share no state and
 * need no call order.
 */
package com.elletra.mod_vip.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.IndexItemBean
import com.elletra.basicmodule.bean.SelectBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.mod_vip.http.VipRepository

class VipViewModel : BaseViewModel() {

    /**
     * Not created until the first request runs.
     */
    private val repository: VipRepository by lazy {
        VipRepository.getInstance()
    }

    val totalResult = MutableLiveData<Int>()
    /**
     * Only ever set to true here, so it stays true after a later success.
     */
    val netErrorResult = MutableLiveData<Boolean>()

    val bannerResult = MutableLiveData<List<BannerBean>>()

    val recommendResult = MutableLiveData<List<IndexItemBean>>()

    val selectResult = MutableLiveData<List<SelectBean>>()

    fun getBanner() {
        launchOnlyResult(
            {
                repository.getBanner(ParamUtil.sign(hashMapOf()))
            },
            {
                bannerResult.value = it.items
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }

    fun getRecommend() {
        launchOnlyResult(
            {
                repository.getRecommend(ParamUtil.sign(hashMapOf()))
            },
            {
                recommendResult.value = it.items
            },
            {
                // these codes mean the network or access failed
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
     * Sends lastId as "lastid" with a fixed page size of 10.
     */
    fun getMoreSelect(lastId: Int) {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                map["lastid"] = lastId
                map["perpage"] = 10

                repository.getMoreSelect(ParamUtil.sign(map))
            },
            {
                // Set before selectResult, so an observer of the list already sees the matching
                // total.
                totalResult.value = it.total
                selectResult.value = it.items
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }


    /**
     * Both callbacks are empty, so neither a result nor an error reaches any LiveData or showMsg.
     */
    fun statisticalClick(adid: String, type: String) {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                map["adid"] = adid
                map["type"] = type
                // The user id is read from SpUser each time this is called.
                map["user_id"] = SpUser.userInfo.user_id

                repository.statisticalAdClick(ParamUtil.sign(map))
            },
            {

            },
            {

            },
            isShowDialog = false,
            isShowError = true
        )
    }
}
