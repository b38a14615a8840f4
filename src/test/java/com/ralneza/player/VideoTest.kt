package com.ralneza.player

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.jzvd.JZMediaInterface
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.stub.backend.State
import com.ralneza.mod_select.bean.SelectVideoBean
import com.ralneza.mod_select.fragment.SelectGroupFragment
import com.ralneza.player.adapter.VideoAdapter
import com.ralneza.player.details.VideoDetailsActivity
import com.ralneza.player.widget.JzvdStdDyView
import com.ralneza.select.databinding.FragmentSelectLayoutBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

class VideoTest : AppTest() {
    /** Stands for the VIP purchase screen of another part: only the route asked for is checked. */
    class VipPayProbe : Activity()

    /**
     * Texture views already handed a surface, so each one gets onSurfaceTextureAvailable only
     * once.
     */
    private val surfaced = HashSet<Any>()
    private lateinit var user: State.User

    /** The stand-in's videos are 1.5 s clips that report their first frame, as a device's player would. */
    @Before
    fun media() {
        // Each of videos 1 to 7 lasts 1500 ms and reports rendering start 1 ms in. The key must
        // match url(id) exactly, or the shadow player has no media info.
        for (id in 1..7) ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(id)),
            ShadowMediaPlayer.MediaInfo(1500, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) })
    }

    /** The player library keeps its surface in a static, and leaves it when a player is released before it was made: the next test starts without it. */
    @After
    fun release() {
        Jzvd.releaseAllVideos()
        JZMediaInterface.SAVED_SURFACE = null
    }

    private fun url(id: Int) = backend.baseUrl() + "video/$id.mp4"

    private fun login(type: Int) {
        // The name is made unique with nanoTime so tests and repeated logins never reuse a user.
        user = backend.state().createUser("video-" + System.nanoTime(), 1)
        // Type 0 leaves the user as created, which the tests use as the free user.
        if (type != 0) backend.state().setUserType(user.id, type)
        // The saved login makes the app's later requests carry this user's id and token.
        SpUser.saveUserInfo(UserInfoBean(user.id, user.token, true, 0, user.type, user.vipExpires))
    }

    /**
     * Waits like [waitUntil]; meanwhile the screen gives each new player view its surface. It ends only once the
     * player's media thread has made the player for a given surface: one released before that keeps the library's
     * saved surface, and the next player view would never prepare.
     */
    private fun run(what: String, done: () -> Boolean) = waitUntil(what) {
        Jzvd.CURRENT_JZVD?.textureView?.let {
            // A fresh SurfaceTexture at 720x1280 stands in for the surface a device would create
            // when the view is attached.
            if (surfaced.add(it)) it.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), 720, 1280)
        }
        done() && (JZMediaInterface.SAVED_SURFACE == null || (Jzvd.CURRENT_JZVD?.mediaInterface as? JZMediaSystem)?.mediaPlayer != null)
    }

    private inner class Feed(type: Int) {
        val host: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val group = RouterHelper.getFragment("/select/SelectGroupFragment") as SelectGroupFragment

        init {
            login(type)
            // commitNow attaches the group at once, so its child fragments can appear while tab()
            // waits.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, group).commitNow()
        }

        fun tab(type: Int): FragmentSelectLayoutBinding {
            var f: BaseMvvmFragment<*, *>? = null
            run("feed $type") {
                f = group.childFragmentManager.fragments.filterIsInstance<BaseMvvmFragment<*, *>>()
                    .firstOrNull { it.arguments?.getInt("select_type") == type }
                f != null
            }
            return f!!.binding as FragmentSelectLayoutBinding
        }

        @Suppress("UNCHECKED_CAST")
        fun ids(tab: FragmentSelectLayoutBinding) =
            (tab.recyclerView.adapter as BaseQuickAdapter<SelectVideoBean, *>).data.map { it.id }

        fun showing(tab: FragmentSelectLayoutBinding, vararg ids: Int) = run("videos ${ids.toList()}") {
            // A matching adapter is not enough; rows must also be laid out before player() can
            // read child 0.
            ids(tab) == ids.toList() && tab.recyclerView.childCount > 0
        }

        /**
         * Child 0 is the first attached row of the list.
         */
        fun player(tab: FragmentSelectLayoutBinding): JzvdStdDyView = tab.recyclerView.getChildAt(0).findViewById(R.id.videoplayer)

        fun plays(tab: FragmentSelectLayoutBinding, id: Int) = run("video $id playing") {
            player(tab).let { it.jzDataSource.currentUrl == url(id) && it.state == Jzvd.STATE_PLAYING }
        }
    }

    private fun RecyclerView.swipeTo(position: Int) = smoothScrollToPosition(position)

    /**
     * Each VodList call becomes "type:page", for example "1:2" for type 1, page 2.
     */
    private fun vodListPages() = backend.state().requests("V1.Vod.VodList").map { it.s("type") + ":" + it.s("page") }

    /** P1, member: both feeds list the stand-in's videos by type; paging and tab switches hand playback on. */
    @Test
    fun memberFeedPlaysByTypeAndPausesOnSwitch() {
        val feed = Feed(1)
        val boy = feed.tab(1)
        val girl = feed.tab(2)
        feed.showing(boy, 1, 2, 3, 4)
        feed.showing(girl, 5, 6, 7)

        // the main tab bar selects the video tab: the current item is given its URL and starts
        feed.group.onViewPagerPageSelected()
        feed.plays(boy, 1)
        val first = feed.player(boy)

        boy.recyclerView.swipeTo(1)
        feed.plays(boy, 2)
        // Handing playback to the next item must stop the previous player.
        assertNotEquals(Jzvd.STATE_PLAYING, first.state)
        val second = feed.player(boy)

        // rb_rank selects the girl feed, which is pager item 1 (checked at the end).
        feed.host.findViewById<View>(com.ralneza.select.R.id.rb_rank).performClick()
        feed.plays(girl, 5)
        assertNotEquals(Jzvd.STATE_PLAYING, second.state)
        assertEquals(View.GONE, boy.clThumb.visibility)

        // a swipe back to the boy feed checks its tab, so the girl tab's tap moves the pager again
        val pager = feed.host.findViewById<ViewPager2>(com.ralneza.select.R.id.view_pager)
        // Setting the pager directly stands for a swipe, so it changes no tab button itself.
        pager.currentItem = 0
        feed.host.findViewById<View>(com.ralneza.select.R.id.rb_rank).performClick()
        run("the girl feed again") { pager.currentItem == 1 }
    }

    /** P1, free user: the trial config's videos play, then its paywall sends to VIP purchase. */
    @Test
    fun freeFeedEndsInPaywallThatOpensVipPurchase() {
        val feed = Feed(0)
        val boy = feed.tab(1)
        feed.showing(boy, 1, 2)
        // the girl feed's trial answer releases every player, so it is awaited before playing
        feed.showing(feed.tab(2), 5, 6)
        // The two latest Config requests cover both feed types, in either order.
        assertEquals(setOf("1", "2"), backend.state().requests("V1.Vod.Config").takeLast(2).map { it.s("type") }.toSet())
        assertEquals("开通会员观看完整视频", boy.tvOpenVipTip.text.toString())
        assertEquals(View.GONE, boy.clThumb.visibility)

        feed.group.onViewPagerPageSelected()
        feed.plays(boy, 1)
        // The trial plays video 1 and then video 2 before the paywall appears.
        feed.plays(boy, 2)
        run("the paywall") { boy.clThumb.visibility == View.VISIBLE }
        assertEquals("开通会员", boy.tvOpenVip.text.toString())

        ARouter.getInstance().addRouteGroup {
            it["/vip/VipPayActivity"] = RouteMeta.build(RouteType.ACTIVITY, VipPayProbe::class.java, "/vip/VipPayActivity", "vip", null, -1, Int.MIN_VALUE)
        }
        boy.tvOpenVip.performClick()
        var asked: ShadowActivity.IntentForResult? = null
        // Only a start for result counts; the paywall's request code is asserted below.
        run("the VIP purchase route") { asked = shadowOf(feed.host).nextStartedActivityForResult; asked != null }
        assertEquals(VipPayProbe::class.java.name, asked!!.intent.component!!.className)
        assertEquals(1, asked!!.intent.getIntExtra("type", 0))
        assertEquals(10005, asked!!.requestCode)
    }

    /**
     * P1, free user who watches both trials to their end and buys VIP from the girl feed's paywall: once the stand-in
     * marks the order paid (this test's call), both feeds leave their trial, list each video once and play on a swipe.
     */
    @Test
    fun paidVipFromThePaywallEndsTheTrial() {
        val feed = Feed(0)
        val boy = feed.tab(1)
        val girl = feed.tab(2)
        feed.showing(boy, 1, 2)
        feed.showing(girl, 5, 6)
        feed.group.onViewPagerPageSelected()
        feed.plays(boy, 1)
        feed.plays(boy, 2)
        run("the boy feed's paywall") { boy.clThumb.visibility == View.VISIBLE }
        feed.host.findViewById<View>(com.ralneza.select.R.id.rb_rank).performClick()
        feed.plays(girl, 5)
        feed.plays(girl, 6)
        run("the girl feed's paywall") { girl.clThumb.visibility == View.VISIBLE }
        girl.tvOpenVip.performClick()
        var asked: ShadowActivity.IntentForResult? = null
        run("the VIP purchase") { asked = shadowOf(feed.host).nextStartedActivityForResult; asked != null }
        val c = Robolectric.buildActivity(com.elletra.mod_vip.pay.VipPayActivity::class.java, asked!!.intent).setup()
        val pay = c.get()
        run("the price") { pay.binding.tvPayTip.text.isNotEmpty() }
        pay.binding.tvPay.performClick()
        run("the pay sheet") { pay.supportFragmentManager.fragments.any { it is com.elletra.mod_vip.pay.VipPayWayDialog && it.view != null } }
        // The last fragment is taken to be the pay sheet that was just awaited.
        pay.supportFragmentManager.fragments.last().requireView().findViewById<View>(com.elletra.mod_vip.R.id.tv_pay).performClick()
        // the order is made on the stand-in before its answer sends the screen to the pay page
        run("the pay page") { shadowOf(pay).nextStartedActivity?.action == Intent.ACTION_VIEW }
        // The paid order is this user's latest one, found by goods id.
        backend.state().markPaid(backend.state().orders().last { it.userId == user.id }.goodsId)
        // Pausing and resuming stands for coming back from the pay page.
        c.pause().resume()
        // both feeds list each video once and stay on the video where their trial ended; the girl feed's plays in
        // full, and the boy feed's reload doesn't stop it; a swipe plays the one before
        feed.showing(girl, 5, 6, 7)
        feed.showing(boy, 1, 2, 3, 4)
        feed.plays(girl, 6)
        girl.recyclerView.swipeTo(0)
        feed.plays(girl, 5)

        feed.host.findViewById<View>(com.ralneza.select.R.id.rb_recommend).performClick()
        feed.plays(boy, 2)
        boy.recyclerView.swipeTo(0)
        feed.plays(boy, 1)
    }

    /** Paging rests on the list helper: a member's list end loads the next page and keeps the list; refresh starts again at page 1; a trial never pages. */
    @Test
    fun feedPagesThroughItsListHelperOnlyForMembers() {
        // Requests from earlier tests stay recorded, so only those after this count are this
        // test's.
        val start = vodListPages().size
        val feed = Feed(1)
        val boy = feed.tab(1)
        feed.showing(boy, 1, 2, 3, 4)
        feed.group.onViewPagerPageSelected()
        boy.recyclerView.swipeTo(3)
        feed.plays(boy, 4)
        // "1:2" is the boy feed (type 1) asking for page 2.
        run("page 2 asked") { "1:2" in vodListPages().drop(start) }
        // The list after paging still holds the same four videos in the same order.
        feed.showing(boy, 1, 2, 3, 4)
        assertEquals(View.GONE, boy.clThumb.visibility)

        // Only requests after this point are searched for the refresh's page 1.
        val asked = vodListPages().size
        boy.srlLayout.autoRefresh()
        run("page 1 again") { vodListPages().drop(asked).contains("1:1") && !boy.srlLayout.isRefreshing }
        feed.showing(boy, 1, 2, 3, 4)

        // A second feed logs in a new free user, replacing the member's saved login.
        val trial = Feed(0).tab(1)
        run("trial list") { trial.recyclerView.adapter!!.itemCount > 0 }
        val before = vodListPages().size
        trial.srlLayout.autoRefresh()
        run("refresh ended") { !trial.srlLayout.isRefreshing }
        // A trial refresh must not send any VodList request.
        assertEquals(before, vodListPages().size)
    }

    /** P2: a feed item opens its details and guess-like list; collect toggles on the stand-in; a guess-like tap reloads in place; fullscreen in and out. */
    @Test
    fun detailsOfAFeedItemCollectAndFullscreen() {
        val feed = Feed(1)
        // Video 1 is collected in advance, so the details screen opens in the collected state.
        user.videoCollects[1] = 0L
        val boy = feed.tab(1)
        feed.showing(boy, 1, 2, 3, 4)
        boy.recyclerView.getChildAt(0).findViewById<View>(com.ralneza.select.R.id.cv_see).performClick()
        var intent: Intent? = null
        run("the details route") { intent = shadowOf(app).nextStartedActivity; intent != null }
        val page = Robolectric.buildActivity(VideoDetailsActivity::class.java, intent).setup().get()
        val b = page.binding

        run("details") { b.tvVideoTitle.text.toString() == "赛道狂飙" && b.recyclerView.adapter!!.itemCount >= 3 }
        assertEquals(listOf(2, 3, 4), (b.recyclerView.adapter as VideoAdapter).data.map { it.id })
        assertEquals("运动", (b.rvTag.adapter as BaseQuickAdapter<*, *>).data[0])
        run("video 1 playing") { b.videoPlayView.jzDataSource.currentUrl == url(1) && b.videoPlayView.state == Jzvd.STATE_PLAYING }
        // a guess-like cell is a grid cell: its title spans the cell under the thumbnail
        val cell = b.recyclerView.getChildAt(0)
        assertEquals(cell.findViewById<View>(R.id.iv_thumb).width, cell.findViewById<View>(R.id.tv_title).width)

        assertEquals(page.getString(R.string.collect_yet), b.tvCollect.text.toString())
        assertEquals(View.VISIBLE, b.ivStar.visibility)
        b.tvCollect.performClick()
        run("uncollected") { b.tvCollect.text.toString() == page.getString(R.string.collect) }
        assertFalse(user.videoCollects.containsKey(1))
        assertEquals(View.GONE, b.ivStar.visibility)
        // Uncollecting must not show the collect-success toast.
        assertNotEquals(page.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        b.tvCollect.performClick()
        run("collected") { b.tvCollect.text.toString() == page.getString(R.string.collect_yet) }
        assertTrue(user.videoCollects.containsKey(1))
        assertEquals(page.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast())

        // another details answer keeps the one bottom spacer
        cell.performClick()
        run("video 2 playing") { b.tvVideoTitle.text.toString() == "篮球绝杀" && b.videoPlayView.state == Jzvd.STATE_PLAYING }
        // After a second details answer the footer still holds exactly one empty spacer.
        val footer = (b.recyclerView.adapter as VideoAdapter).footerLayout!!
        assertEquals(1, footer.childCount)
        assertEquals(0, (footer.getChildAt(0) as ViewGroup).childCount)

        b.bottomView.findViewById<View>(R.id.iv_screen).performClick()
        run("fullscreen") { b.videoPlayView.screen == Jzvd.SCREEN_FULLSCREEN }
        fun back() {
            page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        // The first back only leaves fullscreen; the second one finishes the page.
        back()
        run("normal screen") { b.videoPlayView.screen == Jzvd.SCREEN_NORMAL }
        assertFalse(page.isFinishing)
        back()
        assertTrue(page.isFinishing)
    }
}
