/*
 * Callback that reports the page position after a page change.
 */
package com.elletra.mod_vip.pay

/**
 * 页面切换事件回调
 */
interface PageCallBack {
    fun onPageChange(position: Int)
}
