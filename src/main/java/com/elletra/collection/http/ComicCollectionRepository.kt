/*
 * Wraps the collection Retrofit service in a lazily created singleton. Callers go through
 * getInstance, then call suspend methods that pass each request-body map unchanged to the matching
 * service endpoint and return its BaseResult as is.
 */
package com.elletra.collection.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.collection.bean.CollectionListBean
import com.elletra.collection.bean.HistoryListBean

class ComicCollectionRepository {

    companion object {
        @Volatile
        private var comicCollectionRepository: ComicCollectionRepository? = null

        fun getInstance(): ComicCollectionRepository = comicCollectionRepository
            ?: synchronized(this) {
                comicCollectionRepository ?: ComicCollectionRepository().also {
                    comicCollectionRepository = it
                }
            }
    }

    /**
     * The service proxy is built on first use, not when the repository is constructed.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(ComicCollectionService::class.java)
    }

    /**
     * 获取访问令牌
     */
    suspend fun createAccount(
        map: HashMap<String, Any>
    ): BaseResult<AccountBean> = mService.createAccount(map)

    /**
     * 获取漫画收藏列表
     */
    suspend fun getCollectionList(
        map: HashMap<String, Any>
    ): BaseResult<CollectionListBean> = mService.getCollectionList(map)

    /**
     * 批量删除收藏列表
     */
    suspend fun deleteCollections(
        map: HashMap<String, Any>
    ): BaseResult<Any> = mService.deleteCollections(map)

    /**
     * 获取历史观看列表
     */
    suspend fun getBrowsingHistoryList(
        map: HashMap<String, Any>
    ): BaseResult<HistoryListBean> = mService.getBrowsingHistoryList(map)

    /**
     * 删除历史观看漫画
     */
    suspend fun deleteBrowsingHistory(
        map: HashMap<String, Any>
    ): BaseResult<Any> = mService.deleteBrowsingHistory(map)

}
