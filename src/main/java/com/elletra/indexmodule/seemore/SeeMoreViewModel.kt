/*
 * Requests one page of a list for the given id through the repository and publishes that page's
 * items and its total count as LiveData. launchOnlyResult receives a request block, a success
 * block and an error block, with the dialog flag off and the error flag on.
 */
package com.elletra.indexmodule.seemore

import androidx.lifecycle.MutableLiveData

import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.indexmodule.http.IndexRepository

class SeeMoreViewModel : BaseViewModel() {

    private val repository by lazy { IndexRepository.getInstance() }

    val totalResult = MutableLiveData<Int>()
    val moreResult = MutableLiveData<List<ItemBean>>()

    fun getMoreList(id: Int, page: Int) {
        launchOnlyResult(
            {
                val url = HashMap<String, Any>()
                url["id"] = id
                url["page"] = page
                // Page size is fixed at 10 items per request.
                url["perpage"] = 10

                repository.getMoreList(ParamUtil.sign(url))
            },
            {
                // Items are set before the total, so an observer of the total already finds the
                // new page in moreResult.
                moreResult.value = it.items
                totalResult.value = it.total
            },
            {
                showMsg.value = it.errMsg
            },
            isShowDialog = false,
            isShowError = true
        )
    }
}
