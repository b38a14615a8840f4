/*
 * Load, failure and close events for native ads, with no defaults, so implementers must supply all
 * three.
 */
package com.ralneza.callback

interface InfoFlowAdCallBack {
    fun onAdLoaded()
    fun onAdFailed(errorCode: Int)
    fun onAdClosed()
}
