/*
 * Requests classification labels and a paged classification list from IndexRepository through
 * BaseViewModel.launchOnlyResult, publishing results in LiveData and error messages through
 * showMsg.
 */
package com.elletra.indexmodule.classification

import androidx.lifecycle.MutableLiveData
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.indexmodule.bean.LabelBean
import com.elletra.indexmodule.http.IndexRepository

/**
 * Description: 处理类别页的网络请求
 */

class ClassificationViewModel : BaseViewModel() {

    private val repository: IndexRepository by lazy {
        IndexRepository.getInstance()
    }

    val totalResult = MutableLiveData<Int>()
    val labelResult = MutableLiveData<List<List<LabelBean>>>()
    val classificationListResult = MutableLiveData<List<ItemBean>>()

    /**
     * 请求网络数据
     */

    fun getClassificationLabel() {
        // The label request signs an empty parameter map with ParamUtil.sign; the result is a list
        // of label groups, each a list of LabelBean.
        launchOnlyResult({
            val map = HashMap<String, Any>()
            repository.getClassLabel(ParamUtil.sign(map))
        }, {
            labelResult.value = it
        }, {
            showMsg.value = it.errMsg
        }, {}, false, true)
    }

    fun getClassificationList(whereParams: String, page: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["whereParams"] = whereParams
            map["page"] = page
            // Page size is fixed at 20; the total is published separately from each page's items.
            map["perpage"] = 20
            repository.getClassList(ParamUtil.sign(map))
        }, {
            classificationListResult.value = it.items
            totalResult.value = it.total
        }, {
            showMsg.value = it.errMsg
        }, {}, false, true)
    }



}
