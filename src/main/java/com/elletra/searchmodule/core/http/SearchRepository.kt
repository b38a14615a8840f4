/*
 * Lazily created singleton that passes signed parameter maps straight to the Retrofit search
 * service and returns its BaseResult unchanged; both methods suspend, so they must be called from
 * a coroutine.
 */
package com.elletra.searchmodule.core.http

import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.searchmodule.core.bean.KeywordsListBean
import com.elletra.searchmodule.core.bean.SearchDataBean

class SearchRepository private constructor(){

    companion object{

        val instance: SearchRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SearchRepository()
        }
    }

    /**
     * The service is built on first request, not when the singleton is created.
     */
    private val mService by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
        RetrofitUtils.getServiceCoroutine(SearchService::class.java)
    }


    /**
     * 搜索关键词列表
     */
    suspend fun getSearchKeywords(map: HashMap<String, Any>): BaseResult<KeywordsListBean>{
        return mService.getSearchKeywords(map)
    }

    /**
     * 作品搜索列表
     */
    suspend fun getSearchList(map: HashMap<String, Any>): BaseResult<SearchDataBean>{
        return mService.getSearchList(map)
    }
}
