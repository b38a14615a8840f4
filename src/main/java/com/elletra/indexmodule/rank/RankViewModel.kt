/*
 * Fetches data for a rank page and publishes it to LiveData fields for the UI to observe. Each of
 * the three calls builds a parameter map, signs it with ParamUtil and sends it through the shared
 * repository. Banners, rank classes, and one page of rank items with its total each go to their
 * own field. On failure, every call posts the error message to showMsg. The class and list calls
 * also set netErrorResult for codes 1006 or 403.
 */
package com.elletra.indexmodule.rank

import androidx.lifecycle.MutableLiveData
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.indexmodule.bean.RankClassBean
import com.elletra.indexmodule.bean.RankItemBean
import com.elletra.indexmodule.http.IndexRepository

class RankViewModel : BaseViewModel() {

    /**
     * The repository instance is obtained only when the first request runs.
     */
    private val repository by lazy { IndexRepository.getInstance() }

    val totalResult = MutableLiveData<Int>()
    /**
     * Each response replaces the value, so this field holds only the page that was last fetched.
     */
    val toRankListData = MutableLiveData<List<RankItemBean>>()
    val rankClassResult = MutableLiveData<List<RankClassBean>>()
    val netErrorResult = MutableLiveData<Boolean>()
    val rankBannerResult = MutableLiveData<List<BannerBean>>()

    fun getRankBannerData(type: Int) {
        launchOnlyResult({
            val mParam = HashMap<String, Any>()
            mParam["channel_type"] = type
            repository.getRankBanner(ParamUtil.sign(mParam))
        }, {
            rankBannerResult.value = it.items
        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

    fun getRankClass(
    ) {
        launchOnlyResult({
            val mParam = HashMap<String, Any>()
            // No parameters are added, but the empty map is still signed before the request is
            // sent.
            repository.getRankClass(ParamUtil.sign(mParam))
        }, {
            rankClassResult.value = it.items
        }, { it ->
            // these error codes switch the page into its network error state
            if (it.code == 1006 || it.code == 403) {
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }


    fun getRankListData(type:Int, page: Int) {
        launchOnlyResult({
            val mParam = HashMap<String, Any>()
            mParam["channel_type"] = type
            mParam["page"] = page
            // The page size is fixed at 20 for every request.
            mParam["perpage"] = 20
            repository.getRankList(ParamUtil.sign(mParam))
        }, { bean ->
            toRankListData.value=bean.items
            // The total is set after the items, so an observer of the total already sees the new
            // list.
            totalResult.value = bean.total
        }, { it ->
            if (it.code == 1006 || it.code == 403) {
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

}
