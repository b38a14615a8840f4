/*
 * Tests home-screen rules that depend on the user type and on the ad settings served by the
 * backend. The first covers the slot-2 interstitial: the house BaseAdDialog on the day's first
 * openings, then InsertAdDialog, that dialog after recreation, and nothing for a user saved with
 * type 1. The others tap banners of each type in channels 2 and 3 and check the route or activity
 * each one starts and the click statistics sent. All of them rely on HomeTestBase to open a home,
 * tap tabs and read recorded routes.
 */
package com.elletra.indexmodule

import android.content.Intent
import android.view.View
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.web.AdWebActivity
import com.elletra.comic.core.main.MainActivity
import com.elletra.indexmodule.dialog.InsertAdDialog
import com.elletra.indexmodule.index.BaseAdDialog
import com.elletra.indexmodule.index.IndexFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeRulesTest : HomeTestBase() {

    /** Slot 2 quota: the house ad show_num (2) times a day, then the BeiZi ad; a VIP user gets none. */
    @Test
    fun insertAdDailyQuotaAndVip() {
        user()
        // Slot 2 only shows once the ad list has loaded, so no ad could appear before this.
        waitUntil("ad list") { AdManager.isShow(2) }
        // Each of the three rounds opens a new host and home and taps tab 1, then records the
        // class of the ad dialog that appears. The list therefore shows the order across one day.
        val shown = (1..3).map {
            val (host, home) = openHome()
            tapTab(home, 1)
            waitUntil("an ad") { host.supportFragmentManager.fragments.any { it is BaseAdDialog || it is InsertAdDialog } }
            host.supportFragmentManager.fragments.first { it is BaseAdDialog || it is InsertAdDialog }.javaClass
        }
        assertEquals(listOf(BaseAdDialog::class.java, BaseAdDialog::class.java, InsertAdDialog::class.java), shown)
        // made again, as on rotation, the feed ad's dialog has no ad left to show, only its close
        controller.recreate()
        dialog<InsertAdDialog>(controller.get())!!.requireView().findViewById<View>(R.id.iv_close).performClick()
        waitUntil("the closed dialog") { dialog<InsertAdDialog>(controller.get()) == null }

        user(type = 1)
        val (host, home) = openHome()
        tapTab(home, 1)
        // The test waits for the channel page to resume so that an ad would have had its chance to
        // show before asserting that none did.
        waitUntil { page(host, 2).isResumed }
        assertEquals(emptyList<Any>(), host.supportFragmentManager.fragments.filter { it is BaseAdDialog || it is InsertAdDialog })
    }

    /** Banner types 3, 5, 6, 7 and 8 (1 and 2 are in the channel page test); 5 and 8 are counted. */
    @Test
    fun bannerClickTypes() {
        val me = user(type = 1)
        val (host, home) = openHome()
        tapTab(home, 1)
        val boys = page(host, 2)
        // These are the banner ids of channel 2 for this user; clickBanner relies on their order.
        assertEquals(listOf(1, 2, 4, 9, 10), boys.bannerIds())
        boys.clickBanner(4)
        assertEquals("机甲", asked("/search/SearchActivity").extras.getString("key"))
        boys.clickBanner(9)
        // Banner 9 opens its link with an ACTION_VIEW intent to the server's page rather than
        // through a route.
        waitUntil("link opened outside") { shadowOf(host).nextStartedActivity?.let { it.action == Intent.ACTION_VIEW && it.dataString == backend.baseUrl() + "page/out" } == true }
        boys.clickBanner(10)
        val game = asked("/basic_module/WebGameActivity").extras
        assertEquals(listOf(backend.baseUrl() + "page/game", "10", "小游戏"), listOf("url", "id", "method").map { game.getString(it) })
        // Only banners 9 and 10 are expected among the counted clicks, each with type "1".
        waitUntil("clicks counted") { backend.state().requests("V1.Ad.ClickStatistics").map { it.s("adid") to it.s("type") }.containsAll(listOf("9" to "1", "10" to "1")) }

        tapTab(home, 2)
        val girls = page(host, 3)
        girls.clickBanner(11)
        // The welfare URL gets the user's id appended as uid, and the page is started for result
        // with request code 10004.
        assertEquals(backend.baseUrl() + "page/welfare?uid=" + me.user_id, asked("/basic_module/AdWebActivity").extras.getString("url"))
        waitUntil("welfare page") { shadowOf(host).nextStartedActivityForResult?.let { it.intent.component!!.className == AdWebActivity::class.java.name && it.requestCode == 10004 } == true }
        girls.clickBanner(12)
        asked("/vip/VipPayActivity")
    }

    /** Banner type 4 shows the main screen's VIP tab. */
    @Test
    fun vipBannerShowsTheVipTab() {
        user(type = 1)
        // The full MainActivity is built here because switching to the VIP tab moves its own view
        // pager, which a bare host lacks.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single()
        waitUntil("channel tabs") { (home.binding.rvTab.adapter?.itemCount ?: 0) > 0 }
        tapTab(home, 2)
        page(main, 3).clickBanner(13)
        assertEquals(2, main.binding.viewPager.currentItem)
    }
}
