/*
 * Holds the relative endpoint paths for the POST annotations in ComicCollectionService; being
 * const val makes them compile-time constants, which annotation arguments require.
 */
package com.elletra.collection.http

object ComicCollectionAPI {

    // 获取访问令牌
    const val CREATE_ACCOUNT = "/?s=V1.Login.CreateAccount"

    // 获取漫画收藏列表
    const val COLLECTION_LIST = "/?s=V1.Collect.CollectCartoonList"

    // 批量删除收藏列表
    const val BATCH_DELETE_COLLECTION = "/?s=V1.Collect.BatchDelCollect"

    // 观看记录列表
    const val BROWSING_HISTORY_LIST = "/?s=V1.History.HistoryList"

    // 删除历史记录漫画
    const val DELETE_BROWSING_HISTORY = "/?s=V1.History.DelHistory"

}
