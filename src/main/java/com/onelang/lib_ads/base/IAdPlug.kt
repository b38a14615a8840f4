package com.onelang.lib_ads.base

import android.content.Context
import android.view.ViewGroup
import com.ralneza.callback.DialogInfoFlowAdCallback
import com.ralneza.callback.InfoFlowAdCallBack
import com.ralneza.callback.SplashAdCallBack

/**
 * One ad SDK behind the app's placements: splash, big and small info-flow ads, and the dialog
 * info-flow ad whose view the caller places itself.
 */
interface IAdPlug {
    fun init(context: Context)

    /**
     * Splash and big info-flow ads are given both width and height.
     */
    fun showSplashAd(context: Context, adContainer: ViewGroup, width: Int, height: Int, callBack: SplashAdCallBack)

    fun showBigInfoFlowAd(context: Context, adContainer: ViewGroup, width: Int, height: Int, callBack: InfoFlowAdCallBack)

    /**
     * Only a width is passed; the height is left to the implementation.
     */
    fun showSmallInfoFLowAd(context: Context, adContainer: ViewGroup, width: Int, callBack: InfoFlowAdCallBack)

    /**
     * There is no container here; the ad reaches the caller only through the callback.
     */
    fun showDialogInfoFlowAd(context: Context, width: Int, callBack: DialogInfoFlowAdCallback)
}
