/*
 * Declares the Retrofit contract for the favourites and history endpoints. Every call is a suspend
 * POST whose HashMap is serialized as the request body. Each response is decoded into a BaseResult
 * with a typed payload, or Any for the two delete calls.
 */
package com.elletra.collection.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.collection.bean.CollectionListBean
import com.elletra.collection.bean.HistoryListBean

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * ComicCollectionRepository gets its instance through RetrofitUtils.getServiceCoroutine and
 * forwards each of its methods here.
 */
interface ComicCollectionService {

    /**
     * 获取访问令牌
     */
    @POST(ComicCollectionAPI.CREATE_ACCOUNT)
    suspend fun createAccount(
        @Body map: HashMap<String, Any>
    ): BaseResult<AccountBean>

    /**
     * 获取漫画收藏列表
     */
    @POST(ComicCollectionAPI.COLLECTION_LIST)
    suspend fun getCollectionList(
        @Body map: HashMap<String, Any>
    ): BaseResult<CollectionListBean>

    /**
     * 批量删除收藏列表
     */
    @POST(ComicCollectionAPI.BATCH_DELETE_COLLECTION)
    suspend fun deleteCollections(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

    /**
     * 获取历史观看列表
     */
    @POST(ComicCollectionAPI.BROWSING_HISTORY_LIST)
    suspend fun getBrowsingHistoryList(
        @Body map: HashMap<String, Any>
    ): BaseResult<HistoryListBean>

    /**
     * 删除历史观看漫画
     */
    @POST(ComicCollectionAPI.DELETE_BROWSING_HISTORY)
    suspend fun deleteBrowsingHistory(
        @Body map: HashMap<String, Any>
    ): BaseResult<Any>

}
