/*
 * Query-string paths for the two search POST endpoints that SearchService uses.
 */
package com.elletra.searchmodule.core.http

object SearchAPI {
    /**
     * 搜索关键词列表
     */
    const val SEARCH_KEYWORDS = "/?s=V1.Search.Keywords"

    /**
     * 作品搜索列表
     */
    const val SEARCH_LIST = "/?s=V1.Search.SearchList"
}
