/*
 * Callbacks a host implements for going back, opening urls and paying.
 */
package com.elletra.basicmodule.web

interface JsInterfaceCallback {
    // 返回上一页面。
    fun goBack()

    // 跳转到url页面。
    fun toUrl(url: String)

    // 调用支付
    fun toPay(url: String)
}
