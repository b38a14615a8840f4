/*
 * Robolectric tests of the home module plus the shared HomeTestBase helpers. AskedRoutes is put
 * into ARouter's registry as the pretreatment service, so each navigation is recorded as a
 * Postcard that tests read with asked(). The helpers open IndexFragment in a bare activity and
 * keep its controller for recreation. They also find a resumed channel page, click RecyclerView
 * rows after forcing a layout, and move and tap the header banner. The tests cover the home shell,
 * a channel page's banner, groups and feed, tag filtering, rankings, the see-more list, the house
 * insert ad and the APK promo dialog.
 */
package com.elletra.indexmodule

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.web.AdWebActivity
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.comic.AppTest
import com.elletra.indexmodule.adapter.SelectAdapter
import com.elletra.indexmodule.classification.ClassificationActivity
import com.elletra.indexmodule.classification.ClassificationAdapter
import com.elletra.indexmodule.dialog.ElleTraAdDialog
import com.elletra.indexmodule.index.BaseAdDialog
import com.elletra.indexmodule.index.IndexFragment
import com.elletra.indexmodule.rank.RankActivity
import com.elletra.indexmodule.rank.RankAdapter
import com.elletra.indexmodule.recommend.GroupAdapter
import com.elletra.indexmodule.recommend.HomeItemFragment
import com.elletra.indexmodule.recommend.RecommendBannerAdapter
import com.elletra.indexmodule.seemore.SeeMoreActivity
import com.elletra.indexmodule.seemore.SeeMoreAdapter
import com.liulishuo.filedownloader.services.FileDownloadService
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Records every route the app asks for, found or not (routes of parts not in the build are lost). */
class AskedRoutes : PretreatmentService {
    override fun init(context: Context?) {}
    /**
     * Returning true lets navigation go on after the postcard is recorded. The list is
     * synchronized because postcards can arrive off the test thread.
     */
    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean { asked.add(postcard); return true }
    /**
     * Shared by all instances and all tests, so recordRoutes clears it before each test.
     */
    companion object { val asked: MutableList<Postcard> = java.util.Collections.synchronizedList(mutableListOf()) }
}

abstract class HomeTestBase : AppTest() {
    @Before
    fun recordRoutes() {
        AskedRoutes.asked.clear()
        // ARouter's Warehouse keeps its registries in static fields, so they are reached by
        // reflection.
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        fun map(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        val meta = RouteMeta.build(RouteType.PROVIDER, AskedRoutes::class.java, "/test/asked", "test", -1, Int.MIN_VALUE)
        // The provider index is keyed by the PretreatmentService class name, so a lookup for that
        // service resolves to AskedRoutes. The route entry under /test/asked lets the provider be
        // built.
        map("providersIndex")[PretreatmentService::class.java.name] = meta
        map("routes")["/test/asked"] = meta
    }

    /** The last route asked for with [path], waited for. */
    fun asked(path: String): Postcard {
        waitUntil("route $path") { AskedRoutes.asked.any { it.path == path } }
        // The newest match is returned, so a route asked several times gives its latest extras.
        return AskedRoutes.asked.last { it.path == path }
    }

    fun user(type: Int = 0): UserInfoBean {
        val u = backend.state().createUser("home-" + System.nanoTime(), 1)
        // The fifth argument is the user type; tests pass 1 for users who should see no ads.
        return UserInfoBean(u.id, u.token, true, 0, type, 0).also { SpUser.saveUserInfo(it) }
    }

    /** The last home host's controller, to make its screen again as a rotation does. */
    lateinit var controller: ActivityController<AppCompatActivity>

    fun openHome(): Pair<AppCompatActivity, IndexFragment> {
        // The controller is stored in a field so a test can recreate the last home host as a
        // rotation would.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val host = controller.get()
        val home = RouterHelper.getFragment("/index/IndexFragment") as IndexFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // The tabs come from the server, so the home is only returned once at least one is bound.
        waitUntil("channel tabs") { (home.binding.rvTab.adapter?.itemCount ?: 0) > 0 }
        return host to home
    }

    /**
     * A channel is matched by its businessIndex argument. Only a resumed page counts, since pages
     * kept by the pager may exist without showing.
     */
    fun page(host: AppCompatActivity, channel: Int): HomeItemFragment {
        lateinit var p: HomeItemFragment
        waitUntil("channel page $channel") {
            host.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().single().childFragmentManager.fragments.filterIsInstance<HomeItemFragment>()
                .firstOrNull { it.arguments!!.getInt("businessIndex") == channel && it.isResumed }?.also { p = it } != null
        }
        return p
    }

    fun RecyclerView.clickRow(i: Int) {
        // A fixed 1080 x 20000 px measure and layout make rows far down the list get view holders.
        // Without them, findViewHolderForAdapterPosition returns null for rows that were never
        // laid out.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // This runs the main-looper work that the click posted before the caller checks its
        // effects.
        idle()
    }

    fun HomeItemFragment.banner() = (binding.rvMore.adapter as SelectAdapter).headerLayout!!
        .findViewById<Banner<BannerBean, RecommendBannerAdapter>>(R.id.header_banner)

    fun HomeItemFragment.bannerIds(): List<Int> {
        waitUntil("banner") { banner().realCount > 0 }
        // realCount counts only the real banners, not the loop's extra pages.
        return (0 until banner().realCount).map { (banner().adapter as RecommendBannerAdapter).getData(it).id }
    }

    /** Shows the banner of [id] (page 0 is the loop's copy of the last) and taps it. */
    fun HomeItemFragment.clickBanner(id: Int) {
        val pager = banner().viewPager2
        // Item 0 is the loop's copy of the last banner, so each real banner sits one item later.
        // With ids [1, 2], id 2 is at index 1 and is shown as item 2. Passing false jumps there
        // without animation.
        pager.setCurrentItem(bannerIds().indexOf(id) + 1, false)
        (pager.getChildAt(0) as RecyclerView).clickRow(pager.currentItem)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun tapTab(home: IndexFragment, i: Int) = home.binding.rvTab.clickRow(i)

    inline fun <reified T : Fragment> dialog(host: AppCompatActivity): T? {
        // Idling first applies pending fragment transactions, so a dialog that was just shown or
        // dismissed is seen correctly.
        idle()
        return host.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
    }
}

class HomeTest : HomeTestBase() {

    /** H1: channel tabs over the page's header and the tips dialog from the stand-in, welfare and search buttons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun homeShell() {
        val me = user()
        val (host, home) = openHome()
        val tabs = home.binding.rvTab
        assertEquals(3, tabs.adapter!!.itemCount)
        // an unselected tab shows on what lies under it
        page(host, 1)
        val tab = tabs.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_tab)
        // The whole window is drawn into a bitmap. At least one pixel inside the unselected tab's
        // area must differ from the tab's text color, so the tab cannot be a solid block of that
        // color.
        val screen = host.window.decorView.let { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888).apply { it.draw(Canvas(this)) } }
        val at = IntArray(2).also { tab.getLocationInWindow(it) }
        assertTrue((0 until tab.width).any { x -> (0 until tab.height).any { y -> screen.getPixel(at[0] + x, at[1] + y) != tab.currentTextColor } })
        waitUntil("tips") { host.supportFragmentManager.fragments.any { it is CustomerDialogFragment } }
        val tips = host.supportFragmentManager.fragments.filterIsInstance<CustomerDialogFragment>().single()
        assertEquals("新版本上线，欢迎体验。", tips.requireView().findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        // The tips load also stores a custom VIP text in SpUser.
        assertEquals("看广告领J币", SpUser.readCustomVipText())

        assertEquals(View.VISIBLE, home.binding.clSponsor.visibility)
        home.binding.ivSponsor.performClick()
        val welfare = asked("/basic_module/AdWebActivity")
        assertEquals(backend.baseUrl() + "page/welfare?uid=" + me.user_id, welfare.extras.getString("url"))
        assertEquals("btn", welfare.extras.getString("id"))
        waitUntil("the welfare page") { shadowOf(host).nextStartedActivityForResult?.let {
            // The asserts run inside let, and the block is non-null only once an activity has been
            // started for result.
            assertEquals(AdWebActivity::class.java.name, it.intent.component!!.className); assertEquals(10004, it.requestCode) } != null }

        home.binding.ivSearch.performClick()
        assertEquals("", asked("/search/SearchActivity").extras.getString("key"))
    }

    /** H2: banner, groups and the "for you" feed of a channel; their links; load-more to the end. */
    @Test
    fun channelPage() {
        user()
        val (host, home) = openHome()
        val p = page(host, 1)
        val feed = p.binding.rvMore.adapter as SelectAdapter
        val header = feed.headerLayout!!
        val groups = header.findViewById<RecyclerView>(R.id.rv_recommend)
        // The first page loads two groups and ten feed items.
        waitUntil("groups and feed") { groups.adapter!!.itemCount == 2 && feed.data.size == 10 }

        assertEquals(listOf(1, 2), p.bannerIds())
        p.clickBanner(1)
        assertEquals(1, asked("/comic/ComicDetailActivity").extras.getInt("comic_id"))
        p.clickBanner(2)
        val h5 = asked("/basic_module/H5Activity").extras
        // Banner 2 opens the H5 route with these extras, and its click is counted with type "1".
        assertEquals(listOf(backend.baseUrl() + "page/welfare", "btn", "click", "2"), listOf("url", "id", "method", "adId").map { h5.getString(it) })
        waitUntil("banner click report") { backend.state().requests("V1.Ad.ClickStatistics").any { it.s("adid") == "2" && it.s("type") == "1" } }

        AskedRoutes.asked.clear()
        val hot = groups.findViewHolderForAdapterPosition(0)!!.itemView
        // In the hot group, row 1 is comic 3.
        hot.findViewById<RecyclerView>(R.id.recycler_view).clickRow(1)
        assertEquals(3, asked("/comic/ComicDetailActivity").extras.getInt("comic_id"))
        hot.findViewById<View>(R.id.tv_watch_more).performClick()
        val more = asked("/index/SeeMoreActivity").extras
        assertEquals("热门推荐" to 1, more.getString("title") to more.getInt("id"))

        // Scrolling to the last row asks for more twice: the feed grows from 10 to 20 and then to
        // 21.
        for (size in listOf(20, 21)) {
            p.binding.rvMore.scrollToPosition(feed.itemCount - 1)
            waitUntil("feed of $size") { feed.data.size == size }
        }
        // Each request's lastid equals the number of items already loaded: 0, then 10, then 20.
        assertEquals(listOf(0, 10, 20), backend.state().requests("V1.Home.ForYourChoice").filter { it.i("channel_type") == 1 }.map { it.i("lastid") }.takeLast(3))
        waitUntil("end of feed") { feed.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }

        // the other channels bring the rank and amway group layouts
        for ((tab, type) in listOf(1 to 3, 2 to 4)) {
            tapTab(home, tab)
            val rows = (page(host, tab + 1).binding.rvMore.adapter as SelectAdapter).headerLayout!!.findViewById<RecyclerView>(R.id.rv_recommend)
            waitUntil("group of type $type") { rows.adapter!!.itemCount == 1 }
            assertEquals(type, (rows.adapter as GroupAdapter).data[0].itemType)
            waitUntil { (rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) == 4 }
        }
    }

    /** H3: tag groups from the stand-in, first tags preselected; load-more to the end; a tag reloads the list. */
    @Test
    fun tagFilter() {
        val a = open(RouterHelper.build("/index/ClassificationActivity"), ClassificationActivity::class.java)
        val list = a.binding.rvClassification.adapter as ClassificationAdapter
        // The first page holds 20 comics, and there are three tag groups.
        waitUntil("first page") { list.data.size == 20 && a.binding.rvTag.adapter!!.itemCount == 3 }
        a.binding.rvClassification.scrollToPosition(list.itemCount - 1)
        waitUntil("second page") { list.data.size == 21 }
        assertEquals(LoadMoreStatus.End, list.loadMoreModule.loadMoreStatus)
        val asked = backend.state().requests("V1.Classify.FilterList").takeLast(2)
        // whereParams joins one tag id per group with commas, and paging starts at 1. The second
        // request repeats the same filter for page 2.
        assertEquals(listOf("1,20,30" to 1, "1,20,30" to 2), asked.map { it.s("whereParams") to it.i("page") })

        // Picking row 1 in the first group changes only the first id, from 1 to 2. The list
        // reloads from page 1 with three comics.
        a.binding.rvTag.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv_group_tag).clickRow(1)
        waitUntil("热血 only") { list.data.size == 3 }
        assertEquals(listOf(1, 2, 7), list.data.map { it.id })
        assertEquals("2,20,30" to 1, backend.state().requests("V1.Classify.FilterList").last().let { it.s("whereParams") to it.i("page") })
        a.binding.rvClassification.clickRow(0)
        assertEquals(1, asked("/comic/ComicDetailActivity").extras.getInt("comic_id"))
    }

    /** H4: rank classes with the first selected and its list; another class reloads. */
    @Test
    fun rankings() {
        val a = open(RouterHelper.build("/index/RankActivity"), RankActivity::class.java)
        val list = a.binding.recyclerView.adapter as RankAdapter
        // Four classes and 20 comics load; the title shows the first class.
        waitUntil("classes and list") { a.binding.rvClass.adapter!!.itemCount == 4 && list.data.size == 20 }
        assertEquals("人气榜", a.binding.tvTitle.text.toString())
        assertEquals(listOf(1, 7, 2), list.data.take(3).map { it.id })
        // The fourth class reloads the list with three comics and renames the title.
        a.binding.rvClass.clickRow(3)
        waitUntil("finished comics") { list.data.size == 3 }
        assertEquals("完结榜" to listOf(3, 5, 9), a.binding.tvTitle.text.toString() to list.data.map { it.id })
        a.binding.recyclerView.clickRow(1)
        assertEquals(5, asked("/comic/ComicDetailActivity").extras.getInt("comic_id"))
    }

    /** H5: the group's comics for the id given, paged by 10 to the end; search and back in the toolbar. */
    @Test
    fun seeMore() {
        val a = open(RouterHelper.build("/index/SeeMoreActivity").withString("title", "热门推荐").withInt("id", 1), SeeMoreActivity::class.java)
        assertEquals("热门推荐", a.binding.toolbarTitle.text.toString())
        a.binding.toolbarSearch.performClick()
        assertEquals("", asked("/search/SearchActivity").extras.getString("key"))
        val list = a.binding.recyclerView.adapter as SeeMoreAdapter
        waitUntil("first page") { list.data.size == 10 }
        a.binding.recyclerView.scrollToPosition(list.itemCount - 1)
        waitUntil("last page") { list.data.size == 12 && list.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Ten comics come from page 1 and two from page 2; the server's order is kept.
        assertEquals(listOf(1, 3, 2, 7, 5, 8, 4, 6, 9, 10, 11, 12), list.data.map { it.id })
        assertEquals(listOf(1, 2), backend.state().requests("V1.Home.RecommendCartoon").filter { it.i("id") == 1 }.map { it.i("page") })
        (0 until a.binding.toolbar.childCount).map(a.binding.toolbar::getChildAt).single { it is ImageButton }.performClick()
        assertTrue(a.isFinishing)
    }

    /** H6: a free user's first tab tap shows the house ad; its click is counted and opens the ad page by type. */
    @Test
    fun homeInsertAd() {
        val me = user()
        // The ad list must be loaded before the home opens, or the first tab tap shows no ad.
        waitUntil("ad list") { AdManager.isShow(2) }
        val (host, home) = openHome()
        tapTab(home, 1)
        val ad = dialog<BaseAdDialog>(host)!!
        ad.requireView().findViewById<View>(R.id.iv_ad).performClick()
        val h5 = asked("/basic_module/H5Activity").extras
        assertEquals(listOf(backend.baseUrl() + "page/ad12", "btn", "click", "12"), listOf("url", "id", "method", "adId").map { h5.getString(it) })
        // This click is reported with type "2", the banners' with "1", and it carries the user's
        // id.
        waitUntil("ad click report") { backend.state().requests("V1.Ad.ClickStatistics").any { it.s("adid") == "12" && it.s("type") == "2" && it.i("user_id") == me.user_id } }
        tapTab(home, 2)
        // A later tab tap on the same home shows no second ad.
        assertEquals(null, dialog<BaseAdDialog>(host))

        // the day's second ad shows again when its screen is made again, as on rotation, and closes
        tapTab(openHome().second, 1)
        assertTrue(dialog<BaseAdDialog>(controller.get()) != null)
        controller.recreate()
        val again = dialog<BaseAdDialog>(controller.get())!!
        assertTrue(again.dialog!!.isShowing)
        again.requireView().findViewById<View>(R.id.iv_close).performClick()
        assertEquals(null, dialog<BaseAdDialog>(controller.get()))
    }

    /** H7: the APK promo dialog downloads the APK from its link when tapped. */
    @Test
    fun apkPromoDialog() {
        // the downloader's service, bound as the system would
        val service = FileDownloadService.SeparateProcessService::class.java
        // The downloader's separate-process service is bound to a binder taken from a service
        // built in the test.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service), Robolectric.buildService(service).create().get().onBind(Intent()))
        val promo = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ElleTraAdDialog("", backend.baseUrl() + "apk/promo.apk", promo.get()).show(promo.get().supportFragmentManager, "promo")
        idle()
        // made again, as on rotation, the dialog keeps its link
        val host = promo.recreate().get()
        host.supportFragmentManager.findFragmentByTag("promo")!!.requireView().findViewById<View>(R.id.iv_ad).performClick()
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
        // After the download, the install path opens the unknown-sources settings screen for
        // result, and the test waits for that intent.
        waitUntil("the downloaded APK goes to install") { shadowOf(host).nextStartedActivityForResult?.intent?.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES }
    }
}
