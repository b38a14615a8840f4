/*
 * Maps a section title to a short type key by exact string match; any unmatched title, including
 * an empty one, falls back to "recommend".
 */
package com.elletra.indexmodule.utils

object RecommendTitleTransformUtil {
    fun getType(title: String): String {
        return when (title) {
            "为你推荐" -> {
                "recommend"
            }
            "新作追更" -> {
                "new"
            }
            "热门漫画" -> {
                "hot"
            }
            "经典必看" -> {
                "classic"
            }
            "完结漫画" -> {
                "end"
            }
            else -> {
                "recommend"
            }
        }
    }
}
