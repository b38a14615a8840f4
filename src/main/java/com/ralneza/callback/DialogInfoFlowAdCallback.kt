/*
 * Receives a loaded native ad view, error text, and the closed view to remove.
 */
package com.ralneza.callback

import android.view.View

/**
 * 大信息流
 */
interface DialogInfoFlowAdCallback {
    fun onAdLoaded(view: View)
    fun onAdError(message: String)
    fun onAdClosed(view: View)
}
