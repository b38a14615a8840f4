/*
 * Fetches the home screen's data (page configuration, banners, recommendations, paged select items
 * and a tips payload) and records ad clicks, posting each result to its own LiveData for the
 * screen to observe. Every request builds a parameter map, passes it through ParamUtil.sign and
 * hands the signed result to the shared IndexRepository inside launchOnlyResult. Success lambdas
 * set the matching LiveData. Failure lambdas post errMsg to the inherited showMsg. The methods
 * share no state besides these fields, so they may be called in any order.
 */
package com.elletra.indexmodule.recommend

import androidx.lifecycle.MutableLiveData
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.IndexItemBean
import com.elletra.basicmodule.bean.SelectBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.indexmodule.bean.ConfigBean
import com.elletra.indexmodule.bean.TipsBean
import com.elletra.indexmodule.http.IndexRepository

class HomeViewModel : BaseViewModel() {

    /**
     * Set only by getMoreSelect, from the response total, alongside selectResult.
     */
    val totalResult = MutableLiveData<Int>()
    /**
     * Only ever set to true, by getPageConfig or getRecommend for codes 1006 or 403, and never
     * reset in this class.
     */
    val netErrorResult = MutableLiveData<Boolean>()
    val bannerResult = MutableLiveData<MutableList<BannerBean>>()
    val recommendResult = MutableLiveData<MutableList<IndexItemBean>>()
    val selectResult = MutableLiveData<MutableList<SelectBean>>()
    val homeConfigResult = MutableLiveData<MutableList<ConfigBean>>()
    val tipsResult = MutableLiveData<TipsBean>()

    /**
     * Created on the first request from IndexRepository.getInstance() and reused by every method
     * afterwards.
     */
    private val repository:IndexRepository by lazy { IndexRepository.getInstance() }

    /**
     * 获取页面配置
     */
    fun getPageConfig() {
        launchOnlyResult(
            {
                // Even with no parameters, the empty map still goes through ParamUtil.sign, so
                // every request reaches the repository in the same signed form.
                val map = HashMap<String, Any>()
                val paramSign = ParamUtil.sign(map)
                repository.getHomeConfig(paramSign)
            },
            {
                homeConfigResult.value = it.items as MutableList<ConfigBean>
            },
            {
                // Codes 1006 and 403 also raise netErrorResult, while any other code only shows
                // the message.
                if (it.code == 1006 || it.code == 403) {
                    netErrorResult.value = true
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false)
    }

    /**
     * 获取banner
     */
    fun getBanner(channelType: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["channel_type"] = channelType
                val paramSign = ParamUtil.sign(map)
                repository.getBanner(paramSign)
            },
            {
                bannerResult.value = it.items as MutableList<BannerBean>
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false)
    }

    /**
     * 获取推荐内容
     */
    fun getRecommend(channelType: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["channel_type"] = channelType
                val paramSign = ParamUtil.sign(map)
                repository.getRecommend(paramSign)
            },
            {
                // toMutableList builds a new list from items rather than casting it, unlike
                // getPageConfig and getBanner.
                recommendResult.value = it.items.toMutableList()
            },
            {
                if (it.code == 1006 || it.code == 403) {
                    netErrorResult.value = true
                }
                showMsg.value = it.errMsg
            },
            isShowDialog = false)
    }

    /**
     * 获取更多精选内容
     */
    fun getMoreSelect(channelType: Int, lastId: Int) {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["channel_type"] = channelType
                // lastid is sent with channel_type, and perpage is fixed at 10 for every request.
                map["lastid"] = lastId
                map["perpage"] = 10
                val paramSign = ParamUtil.sign(map)
                repository.getMoreSelect(paramSign)
            },
            {
                selectResult.value = it.items.toMutableList()
                // total is posted after the list, so a totalResult observer runs after
                // selectResult already holds the new items.
                totalResult.value = it.total
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false)
    }

    /**
     * 获取弹出框数据
     */
    fun getDialogData() {
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                val paramSign = ParamUtil.sign(map)
                repository.getDialogData(paramSign)
            },
            {
                // The whole TipsBean response is posted, not an items list.
                tipsResult.value = it
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false)
    }

    /**
     * 统计点击
     */
    fun statisticalClick(adid: String, type: String) {
        // Both handlers are empty, so a failed click report shows no message and changes no
        // LiveData.
        launchOnlyResult(
            {
                val map = HashMap<String, Any>()
                map["adid"] = adid
                map["type"] = type
                // user_id is read from SpUser each time a click is reported.
                map["user_id"] = SpUser.getUserInfo().user_id
                val paramSign = ParamUtil.sign(map)
                repository.statisticalAdClick(paramSign)
            },
            {

            },
            {

            },
            isShowDialog = false)
    }

}
