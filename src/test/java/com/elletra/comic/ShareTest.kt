/*
 * Checks two parts of sharing: the share panel that UmSharePlug opens on a bare activity lists its
 * platforms in a fixed order and reports the picked one to the listener, and the WeChat callback
 * activity is declared under the app's package and finishes at once. Both tests inherit AppTest's
 * backend, whose base URL gives the shared page address.
 */
package com.elletra.comic

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.elletra.comic.wxapi.WXEntryActivity
import com.lanrotro.umeng.share.UmShareListener
import com.lanrotro.umeng.share.UmSharePlug
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class ShareTest : AppTest() {

    /** S7: the share panel lists the four platforms; picking one reports the result to the listener. */
    @Test
    fun sharePanelReportsThePickedPlatform() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<SHARE_MEDIA>()
        // A plain Activity is enough as host, since the panel is a dialog; the anonymous listener
        // only collects each reported platform into results.
        UmSharePlug.getInstance().share(activity, backend.baseUrl() + "page/app", object : UmShareListener(activity) {
            override fun onResult(share_media: SHARE_MEDIA) {
                results += share_media
            }
        })
        // The panel is read right after share returns, with no looper run in between.
        val panel = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("QQ空间", "微信", "朋友圈", "QQ"), panel.items.map { it.toString() })
        // Item 1 is the second label in the list asserted above, which is why the expected result
        // is WEIXIN.
        panel.clickOnItem(1)
        // Running the main looper lets a result posted to it reach onResult before results is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(SHARE_MEDIA.WEIXIN), results)
    }

    /** S8: WeChat calls back into the app's package through the declared callback activity. */
    @Test
    fun weChatCallbackActivityStarts() {
        // The component is built from the package name rather than the class, so resolveActivity
        // checks the manifest declares it at that exact name.
        val intent = Intent().setComponent(ComponentName(app.packageName, "${app.packageName}.wxapi.WXEntryActivity"))
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
        assertTrue(callback.isFinishing)
    }
}
