/*
 * Splash events that BeiZiAdPlug forwards one to one, each a no-op by default.
 */
package com.ralneza.callback

interface SplashAdCallBack {
    fun onAdShown() {}
    fun onAdFailedToLoad(code: Int) {}
    fun onAdClosed() {}
    fun onAdTick(time: Long) {}
    fun onAdClicked() {}
    fun onAdLoaded() {}
}
