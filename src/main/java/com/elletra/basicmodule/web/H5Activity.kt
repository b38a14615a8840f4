/*
 * Shows a web page from the intent url in a WebView, with a toolbar, a progress bar and a title
 * that follows the page, and counts clicks on one page element as ad statistics. Routing injection
 * fills the fields, and initView later loads mUrl, so the fields must be filled before it runs.
 * After each page finishes loading, a script is injected that listens for the configured event on
 * the element with the given id and calls the "bridge" interface. MyBridge posts an
 * UploadClickEvent, which this activity handles on the main thread by passing adId to
 * AdViewModel.statisticalFrequency.
 */
package com.elletra.basicmodule.web

import android.annotation.SuppressLint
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

import androidx.lifecycle.ViewModelProvider

import com.elletra.basicmodule.R
import com.elletra.basicmodule.ad.AdViewModel
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.databinding.ActivityH5Binding
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.UploadClickEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.ScreenUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class H5Activity : BaseMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    // Filled from the intent extras by H5Activity$$ARouter$$Autowired
    @JvmField
    var mUrl: String = ""

    /**
     * DOM id of the element whose events are reported; when it is empty, no click script is
     * injected.
     */
    @JvmField
    var id: String = ""

    /**
     * Sent to statisticalFrequency once per reported click.
     */
    @JvmField
    var adId: String = ""

    /**
     * DOM event name given to addEventListener, for example "click"; when it is empty, no script
     * is injected.
     */
    @JvmField
    var method: String = ""

    lateinit var adViewModel: AdViewModel

    override fun getLayout(): Int {
        return R.layout.activity_h5
    }

    override fun initSuperData() {
        // Must run before the url check below, because mUrl stays empty until injection fills it.
        RouterHelper.inject(this)
        adViewModel = ViewModelProvider(this).get(AdViewModel::class.java)
        if (TextUtils.isEmpty(mUrl)) {
            showToast(R.string.error_unknow)
            finish()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        initToolBar(binding.includeToolbar.toolbar)
        initWebView()
        binding.webView.loadUrl(mUrl)
    }

    override fun initListener() {
        binding.includeToolbar.toolbar.setNavigationOnClickListener {
            // Returns the same result code as the back key, so the caller sees one result for both
            // exits.
            setResult(10004)
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Caching is turned off, so every load fetches the page again; DOM storage and geolocation
        // are on, with their data in app-private directories.
        val webSettings = binding.webView.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.setAppCacheEnabled(false)
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.databasePath = this.getDir("databases", 0).getPath()
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath())
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.javaScriptEnabled = true
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Reports clicks on the configured element back through the "bridge" interface
                val jsCode = """
                document.getElementById("$id").addEventListener("${method}", function () {
                    bridge.click("$url");
                });
            """.trimIndent()
                // The script runs again on every finished page, including later navigations, and
                // passes that page's url into bridge.click.
                if (id.isNotEmpty() && method.isNotEmpty() && view != null) {
                    view.loadUrl("javascript:$jsCode")
                }
                super.onPageFinished(view, url)
                // The toolbar title is replaced only when the page has a non-empty title.
                if (!TextUtils.isEmpty(view?.title)) {
                    getTitleBarTitleView()?.text = view?.title
                }
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.viewProgress.visibility = if (newProgress == 100) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // On a 1080-pixel-wide screen at 40 percent progress, the width is 1080*40/100 =
                // 432. Multiplying first matters: dividing first would turn 5/100 into 0.
                binding.viewProgress.layoutParams =
                    LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() * newProgress / 100, binding.viewProgress.layoutParams.height)
                super.onProgressChanged(view, newProgress)
            }
        }
        // The name "bridge" must match the object that the injected script calls.
        binding.webView.addJavascriptInterface(MyBridge(), "bridge")
        // Downloads are passed to whatever app handles ACTION_VIEW for that url.
        binding.webView.setDownloadListener { url: String?, _: String?, _: String?, _: String?, _: Long ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }

    override fun initResponseListener() {

    }

    override fun onBackPressed() {
        setResult(10004)
        finish()
    }

    /**
     * This empty override drops any orientation change requested through this activity.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {

    }

    /**
     * JavascriptInterface calls arrive on a WebView background thread, so MAIN moves the
     * statistics call onto the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClickUpload(event: UploadClickEvent) {
        adViewModel.statisticalFrequency(adId)
    }

    /**
     * This class is nested, not inner, so it holds no activity reference and reaches the activity
     * only through the event bus.
     */
    class MyBridge {
        @JavascriptInterface
        fun click(html: String) {
            EventBusHelper.post(UploadClickEvent())
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
