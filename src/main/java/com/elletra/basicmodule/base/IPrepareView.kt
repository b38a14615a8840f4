/*
 * Setup steps that the base screens call during creation, in declared order.
 */
package com.elletra.basicmodule.base

import androidx.annotation.LayoutRes

interface IPrepareView {
    @LayoutRes
    fun getLayout(): Int

    fun initSuperData()
    fun initView()
    fun initListener()
    fun initResponseListener() {}
    fun initData()
}
