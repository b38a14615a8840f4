/*
 * Tests the "my" tab hosted in a bare activity against a fresh backend account. It checks that the
 * profile, coins, badge and title come from the backend, that the update check shows its dialog,
 * and that the links start their screens. It also checks that a login event reloads the tab, that
 * a profile call answered 406 leads to the device's account being made, and that clearing the
 * cache waits for confirmation. Clicks go through tap(), which runs the next second of the main
 * looper so results land before they are checked. opens() and answer() consume started intents and
 * toasts, so later checks do not see earlier ones.
 */
package com.elletra.mymodule

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.LoginStatusEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.web.H5Activity
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.comic.AppTest
import com.elletra.mymodule.core.my.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class MyTabTest : AppTest() {

    private fun host(): Pair<FragmentActivity, MyFragment> {
        // The tab comes from the router like in the app, then is attached with commitNow so its
        // binding exists on return.
        val tab = RouterHelper.getFragment("/my/MyFragment") as MyFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return host to tab
    }

    private fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** A link opened [path]: its screen started or, for a part outside this build, ARouter's "no route" toast. */
    private fun opens(view: View, path: String) {
        tap(view)
        // ARouter's debug mode, turned on at the start of the first test, reports a missing route
        // with a toast containing the path, so a route whose screen is not in this build still
        // counts as opened.
        waitUntil(path) {
            shadowOf(app).nextStartedActivity?.component?.className?.endsWith("." + path.substringAfterLast('/')) == true ||
                ShadowToast.getTextOfLatestToast()?.contains("[$path]") == true
        }
        // Clearing the toast stops it from matching the next opens() call.
        ShadowToast.reset()
    }

    private fun FragmentActivity.answer(button: Int): String {
        waitUntil("the dialog") { dialog<CustomerDialogFragment>() != null }
        val v = dialog<CustomerDialogFragment>()!!.requireView()
        tap(v.findViewById(button))
        // The content text is read after the tap from the already-held view.
        return v.findViewById<TextView>(R.id.tv_content).text.toString()
    }

    /** M1: profile, coins, unread badge and title from the stand-in; privileges; update check; links; a login event refreshes. */
    @Test
    fun myTabShowsAccountAndOpensItsScreens() {
        ARouter.openDebug()
        backend.state().setVersionType(0)
        // Waits until the ad list has loaded before the tab is created.
        waitUntil("the ad list") { AdManager.mAdList.isNotEmpty() }
        val u = newUser(coins = 120)
        val (host, tab) = host()
        val b = tab.binding
        waitUntil("the profile") { b.tvCoinsCount.text.toString() == "120" }
        assertEquals("用户${u.id}\nUID: ${u.id}", b.tvNickname.text.toString())
        assertEquals(View.VISIBLE, b.tvRedPointMessage.visibility)
        assertEquals(host.getString(R.string.mine_vip_title), b.tvTitle.text.toString())
        // Waits for the fourth privilege row to be laid out, so row 0 can be clicked later.
        waitUntil("the privileges") { b.rvPrivilege.findViewHolderForAdapterPosition(3) != null }

        tap(b.llCheckVersion)
        assertEquals(host.getString(R.string.mine_version_new_yet), host.answer(R.id.tv_confirm))

        opens(b.llFeedback, "/my/FeedbackActivity")
        opens(b.llMessageCenter, "/my/MessageCenterActivity")
        opens(b.llWallet, "/my/RechargeCenterActivity")
        opens(b.tvOpenVip, "/vip/VipPayActivity")
        opens(b.rvPrivilege.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_image), "/vip/VipPayActivity")

        assertEquals(View.VISIBLE, b.llGameCenter.visibility)
        tap(b.llGameCenter)
        val game = shadowOf(app).nextStartedActivity
        assertEquals(H5Activity::class.java.name, game.component!!.className)
        assertEquals(backend.baseUrl() + "page/game", game.getStringExtra("url"))
        // The game-center tap opens an H5Activity at the game page and sends a click report tagged
        // with this user.
        waitUntil("the click report") { backend.state().requests("V1.Ad.ClickStatistics").any { it.i("user_id") == u.id } }

        backend.state().setUserType(u.id, 3)
        backend.state().setCoins(u.id, 200)
        // The user's type and coins change only on the backend; the login event must make the tab
        // reload them, and it also updates the saved user type to 3.
        EventBusHelper.post(LoginStatusEvent(true))
        waitUntil("the refresh") { b.tvCoinsCount.text.toString() == "200" }
        assertEquals(host.getString(R.string.mine_vip_3_title), b.tvTitle.text.toString())
        assertEquals(3, SpUser.getUserInfo().user_type)
    }

    /** A dropped account (406) on the profile makes the device's guest account; the tab shows its name without a tap. */
    @Test
    fun droppedAccountIsCreatedAndShown() {
        // The account is made for this device's id, while a "stale" token is saved, so the profile
        // request gets a 406.
        val u = backend.state().createUser(DeviceIdUtil.getDeviceId(app), 0)
        SpUser.saveUserInfo(UserInfoBean(u.id, "stale", true, 0, 0, 0))
        val (_, tab) = host()
        // the tab asks for the profile twice (start and resume), so both 406s make the account and ask again
        var profiles = 0
        // observeForever counts each profile result without a lifecycle owner.
        tab.viewModel.userInfoResult.observeForever { profiles++ }
        waitUntil("both profiles of the new account") { profiles == 2 }
        assertEquals("用户${u.id}\nUID: ${u.id}", tab.binding.tvNickname.text.toString())
        // The saved token is replaced with the backend account's real one.
        assertEquals(u.token, SpUser.getUserInfo().token)
    }

    /** The cache size is shown; clearing asks first: cancel keeps the files, confirm empties both cache folders. */
    @Test
    fun cacheIsClearedOnlyOnConfirm() {
        newUser()
        val files = listOf(File(app.cacheDir, "pages/a.jpg"), File(app.externalCacheDir, "b.jpg"))
        // Two files of 3 × 1024 bytes each, 6144 bytes in total, one in the internal cache and one
        // in the external cache.
        files.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(3 * 1024)) }
        val (host, tab) = host()
        val b = tab.binding
        // 6144 bytes show as "6.00KB".
        assertEquals("6.00KB", b.tvCacheSize.text.toString())

        tap(b.llClearCache)
        // Cancelling returns the question's text and leaves both files in place.
        assertEquals(host.getString(R.string.mine_clear_cache), host.answer(R.id.tv_cancel))
        assertTrue(files.all { it.exists() })
        tap(b.llClearCache)
        host.answer(R.id.tv_confirm)
        assertTrue(files.none { it.exists() })
        assertEquals("0K", b.tvCacheSize.text.toString())
    }
}
