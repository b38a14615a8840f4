/*
 * Loads hot keywords and paged search results through SearchRepository and publishes them as
 * LiveData for the screen to observe. Each request builds a parameter map, signs it with ParamUtil
 * and runs through launchOnlyResult. The success block posts the data. The error block sets
 * netErrorResult for codes 1006 or 403 and always forwards the error message to showMsg.
 */
package com.elletra.searchmodule.core.search

import androidx.lifecycle.MutableLiveData
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.ParamUtil
import com.elletra.searchmodule.core.bean.KeywordsBean
import com.elletra.searchmodule.core.bean.KeywordsListBean
import com.elletra.searchmodule.core.bean.SearchDataBean
import com.elletra.searchmodule.core.http.SearchRepository
import com.lanrotro.basicmodule.http.error.ResponseThrowable

class SearchViewModel : BaseViewModel(){

    private val repository by lazy {
        SearchRepository.Companion.instance
    }

    /**
     * 搜索总数
     */
    val totalResult = MutableLiveData<Int>()

    /**
     * 热门网络超时
     */
    val netErrorResult = MutableLiveData<Boolean>()

    /**
     * 热门关键词
     */
    val keywordsResult = MutableLiveData<MutableList<KeywordsBean>>()

    /**
     * 搜索结果
     */
    val searchDataResult = MutableLiveData<MutableList<ItemBean>>()



    /**
     * 获取热门关键字
     */
    fun getKeywords(){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            // The keyword request has no parameters of its own before signing.
            val map1 = ParamUtil.sign(map)
            repository.getSearchKeywords(map1)
        },{
            keywordsResult.value = it.items
        },{
            if (it.code == 1006
                || it.code == 403){
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }

    /**
     * 搜索结果
     */
    fun getSearchList(keywords: String, page: Int){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["keywords"] = keywords
            map["page"] = page
            // Page size is fixed at 20, so a total of 45 needs three pages.
            map["perpage"] = 20
            val map1 = ParamUtil.sign(map)
            repository.getSearchList(map1)
        },{
            // Each page replaces the list value rather than appending, so observers receive only
            // the latest page.
            searchDataResult.value = it.items
            totalResult.value = it.total
        },{
            if (it.code == 1006
                || it.code == 403){
                netErrorResult.value = true
            }
            showMsg.value = it.errMsg
        }, isShowDialog = false, isShowError = true)
    }
}
