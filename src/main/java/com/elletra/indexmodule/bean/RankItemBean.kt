/*
 * An unchangeable ranked entry in which is_custom and corner_mark hold integer codes rather than
 * booleans or counts.
 */
package com.elletra.indexmodule.bean

import java.io.Serializable

data class RankItemBean(
    val id: Int,
    val title: String,
    val thumb: String,
    val tag: List<String>,
    val description: String,
    val is_custom: Int,//是否自定，1默认 2自定义
    val corner_mark: Int// 关注数量 1:99+   2:已完结
):Serializable
