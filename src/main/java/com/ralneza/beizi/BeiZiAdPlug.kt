/*
 * Connects the BeiZi fusion SDK to the app's IAdPlug interface. init registers the app id. Each
 * show method builds an SDK ad object from a slot id read off a fresh AdConfig, a 5000 ms timeout
 * and a listener that passes SDK events on to the caller's callback. The splash method and the two
 * inline native methods place the loaded view in the given container themselves, while the dialog
 * method hands the view to its callback. Only the splash ad is kept in a field, so its load
 * listener can show it; a lazily created shared instance is available through getInstance.
 */
package com.ralneza.beizi

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.beizi.fusion.AdListener
import com.beizi.fusion.BeiZis
import com.beizi.fusion.NativeAd
import com.beizi.fusion.NativeAdListener
import com.beizi.fusion.SplashAd
import com.ralneza.callback.DialogInfoFlowAdCallback
import com.ralneza.callback.InfoFlowAdCallBack
import com.ralneza.callback.SplashAdCallBack
import com.ralneza.config.AdConfig
import com.onelang.lib_ads.base.IAdPlug

class BeiZiAdPlug : IAdPlug {

    /**
     * Each method here builds a new AdConfig to read its ids, and this one reads only the app id.
     */
    override fun init(context: Context) {
        BeiZis.init(context, AdConfig().appId)
    }

    /**
     * The listener is created before the SplashAd exists, so it reaches the ad through this field;
     * a second showSplashAd call replaces the stored ad.
     */
    lateinit var splashAD: SplashAd

    /**
     * 开屏界面 splash
     */
    override fun showSplashAd(
        context: Context,
        adContainer: ViewGroup,
        width: Int,
        height: Int,
        callBack: SplashAdCallBack
    ) {
        // Every splash event is passed unchanged to callBack; only onAdLoaded also acts.
        val beiziSpAd = SplashAd(
            context,
            null,
            AdConfig().splash,
            object : AdListener {
                override fun onAdShown() {
                    callBack.onAdShown()
                }

                override fun onAdFailedToLoad(code: Int) {
                    callBack.onAdFailedToLoad(code)
                }

                override fun onAdClosed() {
                    callBack.onAdClosed()
                }

                override fun onAdTick(time: Long) {
                    callBack.onAdTick(time)
                }

                override fun onAdClicked() {
                    callBack.onAdClicked()
                }

                // The load is reported before the ad is shown, and the ad is shown in the
                // adContainer captured from this call.
                override fun onAdLoaded() {
                    callBack.onAdLoaded()
                    //显示
                    splashAD.show(adContainer)
                }
            },
            // 超时时间，单位 ms
            5000
        )
        // This is set before loadAd so splashAD is initialized by the time onAdLoaded reads it,
        // since reading a lateinit property earlier throws.
        splashAD = beiziSpAd
        beiziSpAd.loadAd(width, height)
    }


    /**
     * 大信息流样式
     */
    override fun showBigInfoFlowAd(
        context: Context,
        adContainer: ViewGroup,
        width: Int,
        height: Int,
        callBack: InfoFlowAdCallBack
    ) {
        //大图样式
        val bigStyle = 1
        // Style 1 is labelled as the big-image style, and it uses the infoFlowBig slot with a 5000
        // ms timeout.
        val beiziBig = NativeAd(
            context,
            AdConfig().infoFlowBig,
            object : NativeAdListener {
                override fun onAdClick() {
                }

                override fun onAdFailed(errorCode: Int) {
                    callBack.onAdFailed(errorCode)
                    Log.e("log", " beizi 原生广告加载失败 errorCode: $errorCode")
                }

                // The container is cleared first so that it holds only this ad view.
                override fun onAdLoaded(view: View) {
                    callBack.onAdLoaded()
                    adContainer.removeAllViews()
                    adContainer.addView(view)
                }

                // The view is removed here, but callBack.onAdClosed is not called for this style.
                override fun onAdClosed(view: View) {
                    adContainer.removeView(view)
                }

                override fun onAdShown() {
                }

                override fun onAdClosed() {
                }


            },
            5000,
            bigStyle
        )
        // The Int sizes are converted to Float for the SDK call.
        beiziBig.loadAd(width.toFloat(), height.toFloat())
    }

    /**
     * 小信息流样式
     */
    override fun showSmallInfoFLowAd(
        context: Context,
        adContainer: ViewGroup,
        width: Int,
        callBack: InfoFlowAdCallBack
    ) {
        //小图
        val smallStyle = 4
        // Style 4 is labelled as the small-image style, and it uses the infoFlowSmall slot.
        val beiziSmall = NativeAd(
            context,
            AdConfig().infoFlowSmall,
            object : NativeAdListener {
                override fun onAdClick() {
                }

                override fun onAdFailed(errorCode: Int) {
                    callBack.onAdFailed(errorCode)
                }

                // Unlike the big style this appends without clearing, so repeated loads into one
                // container add more views.
                override fun onAdLoaded(view: View) {
                    callBack.onAdLoaded()
                    adContainer.addView(view)
                }

                override fun onAdShown() {
                }

                override fun onAdClosed() {
                }

                // The view is removed first and the caller is told afterwards.
                override fun onAdClosed(view: View) {
                    adContainer.removeView(view)
                    callBack.onAdClosed()
                }
            },
            5000,
            smallStyle

        )
        // Only the width comes from the caller, and the height is passed as 0f.
        beiziSmall.loadAd(width.toFloat(), 0f)
    }

    /**
     * 弹窗专用加载方法，广告加载成功后，自行添加到容器即可
     */
    override fun showDialogInfoFlowAd(
        context: Context,
        width: Int,
        callBack: DialogInfoFlowAdCallback
    ) {
        val bigStyle = 1
        // This uses the same slot and style as the big ad, but no container is involved and the
        // caller places the view itself.
        val nativeBig = NativeAd(
            context,
            AdConfig().infoFlowBig,
            object : NativeAdListener {
                override fun onAdLoaded(view: View) {
                    callBack.onAdLoaded(view)
                }

                override fun onAdClick() {
                }

                // The Int code becomes a String to fit onAdError, so 1001 arrives as "1001".
                override fun onAdFailed(errorCode: Int) {
                    callBack.onAdError(errorCode.toString())
                }

                override fun onAdShown() {
                }

                override fun onAdClosed() {
                }
                // Removing the view is left to the caller, who receives it here.
                override fun onAdClosed(view: View) {
                    callBack.onAdClosed(view)
                }
            },
            5000,
            bigStyle
        )
        nativeBig.loadAd(width.toFloat(), 0f)
    }


    companion object {
        /**
         * This is null until the first getInstance call creates the shared object.
         */
        private var instance: BeiZiAdPlug? = null

        @JvmStatic
        fun getInstance(): BeiZiAdPlug? {
            // The outer check skips locking once the instance exists, and the inner check under
            // the class lock stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(BeiZiAdPlug::class.java) {
                    if (instance == null) {
                        instance = BeiZiAdPlug()
                    }
                }
            }
            return instance
        }
    }

}
