/*
 * Banner ad event hooks, each an empty default, so implementers override only what they need.
 */
package com.ralneza.callback

interface BannerAdCallBack {
    fun onADReceive() {}
    fun onNoAD(error: String) {}
    fun onADExposure() {}
    fun onADClicked() {}
    fun onADClosed() {}
    fun onADOpenOverlay() {}
    fun onADCloseOverlay() {}
    fun onADLeftApplication() {}
}
