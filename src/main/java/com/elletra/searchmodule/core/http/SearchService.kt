/*
 * Retrofit interface for the two search calls; each posts its parameter map as the request body to
 * a SearchAPI path and gets a BaseResult wrapping the matching bean.
 */
package com.elletra.searchmodule.core.http

import com.elletra.basicmodule.http.BaseResult
import com.elletra.searchmodule.core.bean.KeywordsListBean
import com.elletra.searchmodule.core.bean.SearchDataBean
import retrofit2.http.Body
import retrofit2.http.POST

interface SearchService {


    /**
     * 搜索关键词列表
     */
    @POST(SearchAPI.SEARCH_KEYWORDS)
    suspend fun getSearchKeywords(@Body map: HashMap<String, Any>): BaseResult<KeywordsListBean>


    /**
     * 作品搜索列表
     */
    @POST(SearchAPI.SEARCH_LIST)
    suspend fun getSearchList(@Body map: HashMap<String, Any>): BaseResult<SearchDataBean>


}
