/*
 * Carries tip display flags and texts, plus welfare button and ad description settings, in one
 * immutable data class.
 */
package com.elletra.indexmodule.bean

data class TipsBean(
    val show: Int,
    val title: String,
    val content: String,
    val ad_chapter_num: Int,
    val welfare_switch: Int,//福利按钮开关 ，显示1，不显示0
    val welfare_url: String,//福利链接
    val welfare_url_jsid: String,//福利jsid
    val custom_content: String,//广告介绍标题
    val custom_btn: String,//广告介绍标题内容描述
)
