/*
 * Shows an ad-reward web page in a WebView and turns a tap on one page element into an ad display.
 * initSuperData injects the route extras and closes the screen when no URL arrived; initView then
 * sets up the WebView and loads the URL. After each page load, a script adds a click listener to
 * the element whose id was passed in; the listener calls the bridge object, which posts
 * UploadClickEvent. The activity receives that event on the main thread, shows loading and asks
 * AdManager for an ad, and a reward result from AdViewModel reloads the page.
 */
package com.elletra.basicmodule.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.elletra.basicmodule.R
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.ad.AdViewModel
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.databinding.ActivityAdWebBinding
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.UploadClickEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.ScreenUtil
import com.elletra.basicmodule.utils.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AdWebActivity : BaseMvvmActivity<ActivityAdWebBinding, BaseViewModel>() {
    /**
     * Set in initSuperData and read in initListener; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adViewModel: AdViewModel

    @JvmField
    var mUrl: String = ""

    override fun getLayout(): Int {
        return R.layout.activity_ad_web
    }

    override fun initSuperData() {
        // Has to run before the empty check, because this call fills mUrl, id, adId and method
        // from the Intent.
        RouterHelper.inject(this)
        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        // TextUtils.isEmpty treats both a missing and an empty url as an error, which shows a
        // toast and closes the screen.
        if (TextUtils.isEmpty(mUrl)) {
            showToast(R.string.error_unknow)
            finish()
        }
    }

    @JvmField
    var id: String = ""

    @JvmField
    var adId: String = ""

    @JvmField
    var method: String = ""

    override fun initData() {}
    override fun initView() {
        val tv_toolBar: Toolbar = binding.includeToolbar.toolbar
        initToolBar(tv_toolBar)
        val titleBarTitleView = this.titleBarTitleView
        if (titleBarTitleView != null) {
            titleBarTitleView.text = "送币福利"
        }
        initWebView()
        //加载web资源
        binding.webView.loadUrl(mUrl)
        val tvRight: TextView = binding.includeToolbar.tvRight
        tvRight.visibility = View.VISIBLE
        tvRight.text = "刷新"
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.black_06050a))
    }

    override fun initListener() {
        // Each reward result shows a toast and reloads the URL.
        adViewModel.getCoinResult.observe(this) {
            ToastUtil.showToast("恭喜你,已成功获取奖励~")
            binding.webView.loadUrl(mUrl)
        }
        val tvRight: TextView = binding.includeToolbar.tvRight
        // Shared by every tap: after a reload the flag stays set for 600 ms and taps during that
        // time do nothing; e.g. taps at 0 and 300 ms give one reload, and a tap at 700 ms gives
        // another.
        var isSingleClick = false;
        tvRight.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                //加载web资源
                binding.webView.loadUrl(mUrl)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }

    private fun initWebView() {
        val webSettings: WebSettings = binding.webView.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        // Turning off the app cache and using LOAD_NO_CACHE makes every load, including the
        // refresh and reward reloads, skip cached content.
        webSettings.setAppCacheEnabled(false)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setDomStorageEnabled(true)
        webSettings.setGeolocationEnabled(true)
        val appCachePath = getDir("databases", Context.MODE_PRIVATE).path
        webSettings.databasePath = appCachePath
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.javaScriptEnabled = true
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
        // Replaces the injected method value, so the page script always listens for "click"
        // events.
        method = "click"
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView open every link itself instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Built again for each finished page, using the element id and that page's url;
                // bridge.click reaches MyBridge.click through the "bridge" name registered below.
                val callJS = """
                document.getElementById("$id").addEventListener("$method", function () {
                    bridge.click("$url");
                });
            """.trimIndent()
                view?.loadUrl("javascript:$callJS")
                super.onPageFinished(view, url)
                // Shows the page title when there is one; otherwise the fixed title set in
                // initView stays.
                if (!TextUtils.isEmpty(view?.title)) {
                    titleBarTitleView?.text = view?.title
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar's width follows the load progress as a share of the screen width; e.g.
                // 40% on a 1080 px screen gives 432 px, and at 100 the bar is hidden.
                binding.viewProgress.visibility =
                    if (newProgress == 100) View.GONE else View.VISIBLE
                binding.viewProgress.layoutParams = LinearLayout.LayoutParams(
                    ScreenUtil.getScreenWidth() * newProgress / 100,
                    binding.viewProgress.layoutParams.height
                )
                super.onProgressChanged(view, newProgress)
            }
        }
        binding.webView.addJavascriptInterface(MyBridge(), "bridge")
        // Every download URL goes to whichever app handles ACTION_VIEW; the other listener
        // parameters are not used.
        binding.webView.setDownloadListener { url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        url
                    )
                )
            )
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread; click ignores its argument
     * and only posts an event, and onClickUpload takes it on the main thread.
     */
    class MyBridge {
        @JavascriptInterface
        fun click(html: String) {
            EventBusHelper.post(UploadClickEvent())
        }
    }

    /**
     * 显示 字节广告
     */
    private fun showByteDanceAd() {
        AdManager.isShow(7)
    }

    /**
     * Back closes the screen with result code 10004 rather than going back through the WebView
     * history.
     */
    override fun onBackPressed() {
        setResult(10004)
        finish()
    }


    override fun setRequestedOrientation(requestedOrientation: Int) {
        //忽略屏幕方向修改
    }

    /**
     * ThreadMode.MAIN is needed because showLoading and the ad display work with the UI, while the
     * event comes from the bridge's background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickUpload(event: UploadClickEvent) {
        showLoading()
        showByteDanceAd()
    }

    /**
     * onClickUpload receives events only while this activity is registered with EventBus, and
     * returning true asks for that registration.
     */
    override fun useEventBus(): Boolean {
        return true
    }
}
