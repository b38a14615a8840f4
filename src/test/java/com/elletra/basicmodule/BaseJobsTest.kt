/*
 * Robolectric tests that run against the backend server held by AppTest. The first drives the
 * guest-account screen through a creation that fails while the server is stopped and one that
 * succeeds after restart. It then checks the request sent, the user stored in SpUser, the result
 * code and the single login event. The second waits for the ad list loaded at start, checks which
 * slots show for a free user and for a paying one, and checks that a click statistic reaches the
 * server.
 */
package com.elletra.basicmodule

import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.ad.AdViewModel
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.LoginStatusEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.stub.backend.BackendServer
import com.elletra.loginmodule.account.CreateAccountActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class BaseJobsTest : AppTest() {

    /**
     * Subscriber that keeps every LoginStatusEvent posted on the bus, in order, so the test can
     * assert how many arrived and what they said.
     */
    class LoginListener {
        val events = mutableListOf<LoginStatusEvent>()

        @Subscribe
        fun on(event: LoginStatusEvent) {
            events += event
        }
    }

    /** S5: the girl button creates the device account on the server, stores it and closes with 10001. */
    @Test
    fun guestAccountIsCreatedStoredAndAnnounced() {
        val listener = LoginListener().also { EventBusHelper.register(it) }
        // The login route is opened and the screen is expected to be a CreateAccountActivity.
        val screen = open(RouterHelper.build("/account/LoginActivity"), CreateAccountActivity::class.java)
        // with the server out of reach the loading ends and the screen takes another pick
        val port = backend.port()
        backend.stop()
        try {
            screen.binding.ivGirl.performClick()
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            // Once the failed request ends, the loading dialog closes and the screen stays open.
            // This lets the same button be tapped again.
            waitUntil("the loading to end") { !ShadowDialog.getLatestDialog().isShowing }
            assertFalse(screen.isFinishing)
        } finally {
            // The restart is in finally so later steps and tests still have a server if an
            // assertion above fails.
            backend = BackendServer.start(port)
        }
        screen.binding.ivGirl.performClick()
        waitUntil("the account") { screen.isFinishing }

        // The last CreateAccount request is the one that succeeded; sex "2" comes from the girl
        // button.
        val request = backend.state().requests("V1.Login.CreateAccount").last()
        assertEquals("2", request.s("sex"))
        val account = backend.state().user(SpUser.getUserInfo().user_id)
        assertEquals(request.s("unique_id"), account.device)
        assertEquals(account.token, SpUser.userInfo.token)
        assertTrue(SpUser.userInfo.is_login)
        assertEquals(2, SpUser.userGender)
        assertEquals(10001, shadowOf(screen).resultCode)
        // single() also proves that the failed attempt posted no login event.
        assertTrue(listener.events.single().isLogin)
    }

    /** S6: the start loads the ad list; slots show only for free users; clicks are counted. */
    @Test
    fun adListFromStartDecidesSlotsForFreeUsersOnly() {
        // The app requests the ad list at start, so the test only waits for AdManager to hold it.
        waitUntil("the ad list") { AdManager.mAdList.isNotEmpty() }
        val user = backend.state().createUser("ads-device", 1)
        SpUser.saveUserInfo(UserInfoBean(user.id, user.token, true, 0, 0, 0))
        assertTrue(AdManager.isShow(AdManager.AD_POS_MAIN_INSERT))
        assertFalse("slot switched off", AdManager.isShow(AdManager.AD_POS_VIEWS_INSERT))
        assertFalse("no such slot", AdManager.isShow(8))

        // Only the fifth constructor argument changes, from 0 to 1, and with it the main insert
        // slot stops showing.
        SpUser.saveUserInfo(UserInfoBean(user.id, user.token, true, 0, 1, 0))
        assertFalse("VIP user", AdManager.isShow(AdManager.AD_POS_MAIN_INSERT))

        AdViewModel().statisticalClick("12", "1")
        // The request is sent asynchronously, so the test polls the server's log for a click on ad
        // 12 made by this user.
        waitUntil("the click statistics") {
            backend.state().requests("V1.Ad.ClickStatistics").any { it.s("adid") == "12" && it.s("user_id") == user.id.toString() }
        }
    }
}
