/*
 * Contract shared by the base activity and fragment for loading indicators, toasts, event-bus
 * registration and trimmed text reads.
 */
package com.elletra.basicmodule.base

import android.widget.TextView
import android.widget.Toast

interface IBaseView {
    fun useEventBus() = false
    fun initEventBus()
    fun showLoading()
    fun showLoading(msg: String)
    fun hideLoading()
    fun showToast(msg: String, duration: Int = Toast.LENGTH_SHORT)
    fun showToast(msg: Int, duration: Int = Toast.LENGTH_SHORT)
    fun <T : TextView> getString(t: T): String
}
