/*
 * Holds one user's profile fields and counters. The introduction shown to users comes from
 * showIntroduce, not from introduce directly.
 */
package com.elletra.basicmodule.bean

import android.text.TextUtils

data class PersonalInfoBean(
    val id: Int,
    val nickname: String,
    val introduce: String, //简介
    val background: String,
    val avatar: String,
    val like_num: Int,
    val fans_num: Int,
    val feed_count: Int,
    val feed_num: Int,//动态数
    val level: Int,//等级
    val is_fans: Boolean
) {
    /**
     * Computed on each read: it returns introduce, or a fixed placeholder message when introduce
     * is null or empty.
     */
    val showIntroduce: String
        get() {
            return if (!TextUtils.isEmpty(introduce)) introduce else "没有简介哦，是否被汪星人叼走了呢～"
        }
}
