/*
 * Scans chapters in list order for the first one whose recently flag is 1 and returns its index.
 */
package com.elletra.comicmodule.utils

import com.elletra.comicmodule.bean.ComicChapterBean

/**
 * Description: 转换章节状态
 */
object TransformChapterStatusUtil {

    /**
     * 转换当前阅读的位置
     */
    fun getRecentReadingPosition(list: List<ComicChapterBean>): Int {
        for (i in list.indices) {
            if (list[i].recently == 1) {
                return i
            }
        }
        // Returned for an empty list or when no chapter matches.
        return -1
    }
}
