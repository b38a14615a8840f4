package com.elletra.basicmodule

import android.os.Looper
import android.webkit.WebView
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.web.AdWebActivity
import com.elletra.basicmodule.web.H5Activity
import com.elletra.comic.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WebPageTest : AppTest() {

    /**
     * This is the last loadUrl only, so an injected javascript: hook replaces the page url here.
     */
    private fun loaded(webView: WebView) = shadowOf(webView).lastLoadedUrl

    /** S3: the route opens the page with its url; the injected click hook reports the ad click. */
    @Test
    fun h5PageLoadsUrlAndReportsInjectedClick() {
        val url = backend.baseUrl() + "page/ad"
        val page = open(
            RouterHelper.build("/basic_module/H5Activity").withString("url", url)
                .withString("id", "btn").withString("adId", "7").withString("method", "click"),
            H5Activity::class.java
        )
        val webView = page.binding.webView
        assertEquals(url, loaded(webView))

        // when the page has loaded, the click hook is injected for the element and event given
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val hook = loaded(webView)
        assertTrue(hook, hook.startsWith("javascript:") && "getElementById(\"btn\").addEventListener(\"click\"" in hook)

        // the page's click calls the "bridge" interface, which reports the ad id to the server
        val bridge = shadowOf(webView).getJavascriptInterface("bridge") as H5Activity.MyBridge
        // The reported adid comes from the route's adId extra ("7"), not from this argument.
        bridge.click(url)
        waitUntil("the click report") { backend.state().requests("V1.Ad.CustomAdClick").isNotEmpty() }
        assertEquals("7", backend.state().requests("V1.Ad.CustomAdClick")[0].s("adid"))
    }

    @Test
    fun h5PageWithoutUrlToastsAndCloses() {
        // Built with no intent, so there is no url.
        val page = Robolectric.buildActivity(H5Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.error_unknow), ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }

    /** S4: the coin-welfare page loads its url; the refresh button loads it again. */
    @Test
    fun welfarePageLoadsAndRefreshes() {
        val url = backend.baseUrl() + "page/welfare"
        val page = open(
            RouterHelper.build("/basic_module/AdWebActivity").withString("url", url).withString("id", "btn"),
            AdWebActivity::class.java
        )
        val webView = page.binding.webView
        assertEquals(url, loaded(webView))
        assertEquals("送币福利", page.titleBarTitleView!!.text.toString())

        // Loading a blank page first shows that the refresh loaded the url again rather than
        // leaving it in place.
        webView.loadUrl("about:blank")
        page.binding.includeToolbar.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, loaded(webView))
    }
}
