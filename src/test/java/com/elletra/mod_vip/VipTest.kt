/*
 * Tests of the VIP screens against the test backend: the exclusive tab's lists and links, buying a
 * VIP price through the pay activity and its pay-way sheet, which pay way each config pays with,
 * and how a paid or unpaid order is handled on return. Asked is registered into ARouter's
 * Warehouse before each test, so every route that is asked for is recorded, whether or not its
 * screen exists in this build. Each test first saves a fresh backend user with user(), then reads
 * recorded routes with asked() or started activities with started(). Screens are built by
 * Robolectric from the captured intent, because navigation alone only records the start.
 */
package com.elletra.mod_vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.bean.VipPriceBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.comic.AppTest
import com.elletra.mod_vip.adapter.VipGroupAdapter
import com.elletra.mod_vip.adapter.VipSelectAdapter
import com.elletra.mod_vip.bean.PayClass
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.databinding.FragmentVipPayBinding
import com.elletra.mod_vip.exclusive.VipExclusiveFragment
import com.elletra.mod_vip.pay.VipPayActivity
import com.elletra.mod_vip.pay.VipPayWayDialog
import com.youth.banner.Banner
import java.time.Duration
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class VipTest : AppTest() {

    /** Records the routes asked for, found or not (other parts' routes may be missing from this branch). */
    class Asked : PretreatmentService {
        override fun init(context: Context?) {}
        /**
         * ARouter reads the Boolean result as "go on with navigation", and a list's add returns
         * true, so every route is recorded and then carried on.
         */
        override fun onPretreatment(context: Context?, postcard: Postcard) = list.add(postcard)
        /**
         * The list sits in the companion because ARouter builds its own Asked instance, and both
         * that instance and the test must reach the same list.
         */
        companion object { val list: MutableList<Postcard> = Collections.synchronizedList(mutableListOf()) }
    }

    @Before
    fun recordRoutes() {
        // Clearing first means asked() can only match routes from the current test.
        Asked.list.clear()
        // One meta serves both maps, so a lookup by the service interface name and a lookup by the
        // path both resolve to Asked.
        val meta = RouteMeta.build(RouteType.PROVIDER, Asked::class.java, "/test/asked", "test", -1, Int.MIN_VALUE)
        // Warehouse holds ARouter's route tables in static fields, so get(null) returns the live
        // maps and the writes below take effect without any generated route index.
        fun map(name: String) = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name)
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        // Keyed by the PretreatmentService interface name, which is the key ARouter looks up to
        // find its pretreatment service before it navigates.
        map("providersIndex")[PretreatmentService::class.java.name] = meta
        map("routes")["/test/asked"] = meta
    }

    private fun asked(path: String): Bundle {
        waitUntil("route $path") { Asked.list.any { it.path == path } }
        // Takes the newest postcard for the path, then clears the list, so a later asked() for the
        // same path waits for a new request instead of matching this one.
        return Asked.list.last { it.path == path }.extras.also { Asked.list.clear() }
    }

    /**
     * Saved as signed in with the same id, token and type as the backend account, so requests from
     * the app carry this user.
     */
    private fun user(type: Int) = backend.state().createUser("", 0).also {
        backend.state().setUserType(it.id, type)
        SpUser.saveUserInfo(UserInfoBean(it.id, it.token, true, 0, type, 0))
    }

    private fun <T : Fragment> host(f: T): T {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }

    private fun started(): Intent {
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept inside the wait rather
        // than read a second time.
        waitUntil("a started activity") { shadowOf(app).nextStartedActivity.also { i = it } != null }
        return i!!
    }

    /**
     * Scrolls, then waits until the row has a view holder, since layout happens on the looper. An
     * id of 0 clicks the whole row; any other id clicks that child view.
     */
    private fun RecyclerView.click(position: Int, id: Int = 0) {
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.let { if (id == 0) it else it.findViewById(id) }.performClick()
    }

    /** V1: banner, groups and list from the stand-in; item, overlay and "watch more" lead on; a custom VIP sees no overlay. */
    @Test
    fun exclusiveTab() {
        user(0)
        val f = host(RouterHelper.getFragment("/vip/VipExclusiveFragment") as VipExclusiveFragment)
        val list = f.binding.rvMore.adapter as VipSelectAdapter
        waitUntil("the list") { list.data.isNotEmpty() }
        // The backend returns three items and paging is already at End, so no second page is
        // requested.
        assertEquals(listOf(7, 8, 9), list.data.map { it.id })
        assertEquals(LoadMoreStatus.End, list.loadMoreModule.loadMoreStatus)
        val header = list.headerLayout!!
        val banner = header.findViewById<Banner<*, *>>(R.id.vip_header_banner)
        waitUntil("the banner") { banner.realCount == 2 }
        val rvGroups = header.findViewById<RecyclerView>(R.id.rv_recommend)
        val groups = rvGroups.adapter as VipGroupAdapter
        waitUntil("the groups") { groups.data.isNotEmpty() }
        assertEquals("会员独享", groups.data[0].title)

        // Adapter position 2 is past the header at position 0, so it is the second data item, id
        // 8.
        f.binding.rvMore.click(2)
        assertEquals(8, asked("/comic/ComicDetailActivity").getInt("comic_id"))
        rvGroups.click(0, R.id.tv_watch_more)
        assertEquals("会员独享" to 5, asked("/index/SeeMoreActivity").let { it.getString("title") to it.getInt("id") })

        assertEquals(View.VISIBLE, f.binding.ivOverlay.visibility)
        f.binding.ivOverlay.performClick()
        assertEquals(1, asked("/vip/VipPayActivity").getInt("page"))

        user(3)
        // A new fragment is hosted for the type-3 user, because the first fragment's overlay was
        // set up for user type 0.
        assertEquals(View.GONE, host(RouterHelper.getFragment("/vip/VipExclusiveFragment") as VipExclusiveFragment).binding.ivOverlay.visibility)
    }

    private fun payActivity(page: Int = 0): ActivityController<VipPayActivity> {
        RouterHelper.build("/vip/VipPayActivity").withInt("page", page).navigation()
        // navigation() only records the start; the activity is built from that intent so it gets
        // its "page" extra.
        return Robolectric.buildActivity(VipPayActivity::class.java, started()).setup()
    }

    private fun tabList(a: VipPayActivity, tab: Int) =
        (a.supportFragmentManager.findFragmentByTag("f$tab") as BaseMvvmFragment<FragmentVipPayBinding, *>).binding.recyclerView

    private inline fun <reified T : DialogFragment> dialog(a: AppCompatActivity): View {
        // Waits for the view as well as the fragment, because a dialog added to the manager has no
        // view until it is created.
        waitUntil("${T::class.java.simpleName}") { a.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return a.supportFragmentManager.fragments.last { it is T }.requireView()
    }

    private fun money(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<VipPriceBean, *>).data.map { it.money }

    /** V2: both tabs show the stand-in's prices; each tab keeps its chosen price; a chosen custom price and URL pay way make an unpaid order whose page opens; the user stays non-VIP. */
    @Test
    fun purchase() {
        val u = user(0)
        val c = payActivity(1)
        val a = c.get()
        // Waiting for "f1" first makes sure both tabs exist before their lists are read.
        waitUntil("both price tabs") { a.supportFragmentManager.findFragmentByTag("f1") != null }
        waitUntil("the prices") { money(tabList(a, 0)).isNotEmpty() && money(tabList(a, 1)).isNotEmpty() }
        assertEquals(listOf("25", "68", "198"), money(tabList(a, 0)))
        assertEquals(listOf("45", "328"), money(tabList(a, 1)))
        // page 1 opens on the custom tab, so the first tip is that tab's first price.
        assertEquals(1, a.binding.viewPager.currentItem)
        waitUntil("the custom price") { a.binding.tvPayTip.text.toString() == "¥45" }
        a.binding.ivLeft.performClick()
        // Each tab switch shows that tab's own chosen price, not the last price picked on the
        // other tab: 25 then 68 on the normal tab, 45 then 328 on the custom tab.
        waitUntil("the normal tab") { a.binding.tvPayTip.text.toString() == "¥25" }
        tabList(a, 0).click(1)
        waitUntil("the chosen price") { a.binding.tvPayTip.text.toString() == "¥68" }
        a.binding.ivRight.performClick()
        waitUntil("the custom tab") { a.binding.tvPayTip.text.toString() == "¥45" }
        tabList(a, 1).click(1)
        waitUntil("the chosen custom price") { a.binding.tvPayTip.text.toString() == "¥328" }
        a.binding.tvPay.performClick()
        val sheet = dialog<VipPayWayDialog>(a)
        // The sheet's second pay way is the URL way; its order is checked below through the
        // ClAlipay request.
        sheet.findViewById<RecyclerView>(R.id.recycler_view).click(1)
        sheet.findViewById<View>(R.id.tv_pay).performClick()

        val page = started()
        val order = backend.state().orders().last()
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals(backend.baseUrl() + "pay?goods_id=" + order.goodsId, page.dataString)
        val req = backend.state().requests("V1.Payway.ClAlipay").last()
        // paytype 32 is the value the request carries, and its params have no "id" key.
        assertEquals(listOf(u.id, 32, false), listOf(order.userId, req.i("paytype"), "id" in req.params))

        // Pausing and resuming stands for coming back from the browser, which brings up the "did
        // you pay" dialog.
        c.pause().resume()
        dialog<CustomerDialogFragment>(a).findViewById<View>(R.id.tv_confirm).performClick()
        waitUntil("the second status check") { ShadowToast.getTextOfLatestToast() == "未支付" }
        // Two status requests reach the backend for this goods_id, and the order is still unpaid.
        assertEquals(2, backend.state().requests("V1.Payway.Orderstatus").count { it.s("goods_id") == order.goodsId })
        // Order status, backend user type and saved user type all stay 0.
        assertEquals(listOf(0, 0, 0), listOf(order.status, backend.state().user(u.id).type, SpUser.userInfo.user_type))
    }

    /**
     * Runs main-looper work due within the next second, so toasts and delayed UI changes land
     * before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The pay sheet pays the way chosen among the shown ones: first shown by default, a hidden way never; no shown way, no pay. */
    @Test
    fun payWayOfEachConfig() {
        val u = user(0)
        val a = payActivity().get()
        fun sheet(vararg items: PayClass): View {
            // The sheet is built directly with a given list of pay ways; 21 and 12 are the numbers
            // the URL way's order request is expected to carry.
            val d = VipPayWayDialog(VipPriceBean(21, "月卡", "25", 0, "30", "5", "", 21, "25", "¥"), PayConfigBean(items.toMutableList(), 12), "n")
            DialogHelper.show(d, a)
            waitUntil("the pay sheet") { d.view != null }
            return d.requireView()
        }
        // The only way here has a second field of 0, so no way is shown; paying makes no Alipay
        // request and the button shows the "not open" text.
        val none = sheet(PayClass("alipay", 0, "支付宝", "", "", 0))
        none.findViewById<View>(R.id.tv_pay).performClick()
        idle()
        assertEquals("支付尚未开通", none.findViewById<TextView>(R.id.tv_pay).text.toString())
        assertTrue(backend.state().requests("V1.Payway.Alipay").none { it.i("userid") == u.id })

        // The hidden first way (second field 0) is skipped, so the shown list is alipay at 0, the
        // ClWxpay URL way at 1 and wechat at 2.
        val v = sheet(PayClass("url", 0, "隐藏", "", "Payway.LinkWxpay", 1), PayClass("alipay", 1, "支付宝", "", "", 0),
            PayClass("url", 1, "扫码", "", "Payway.ClWxpay", 1), PayClass("wechat", 1, "微信", "", "", 0))
        val pay = v.findViewById<View>(R.id.tv_pay)
        // No pick is made, so the first shown way, Alipay, pays the 25 price.
        pay.performClick()
        waitUntil("the Alipay order") { backend.state().requests("V1.Payway.Alipay").any { it.i("userid") == u.id } }
        assertEquals("25", backend.state().requests("V1.Payway.Alipay").last().s("amount"))
        waitUntil("the Alipay SDK's answer") { ShadowToast.getTextOfLatestToast() == "支付失败" }
        // This idle separates the taps, so the next pay click is handled on its own.
        idle()

        v.findViewById<RecyclerView>(R.id.recycler_view).click(1)
        pay.performClick()
        waitUntil("the URL order") { backend.state().requests("V1.Payway.ClWxpay").any { it.i("user_id") == u.id } }
        // paytype 21 and id 12 match the numbers given to the price bean and the pay config in
        // sheet(); no request reaches the hidden LinkWxpay way.
        assertEquals(listOf(21, 12), backend.state().requests("V1.Payway.ClWxpay").last().let { listOf(it.i("paytype"), it.i("id")) })
        assertEquals(0, backend.state().requests("V1.Payway.LinkWxpay").size)
        idle()

        v.findViewById<RecyclerView>(R.id.recycler_view).click(2)
        pay.performClick()
        idle()
        // Wechat is not installed under Robolectric, so the app shows its install toast and sends
        // no Wechat request.
        assertEquals("您没有安装微信，请先安装！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, backend.state().requests("V1.Payway.Wechat").size)
        assertTrue(backend.state().orders().filter { it.userId == u.id }.all { it.status == 0 })
    }

    /** Back from the pay page, an order the stand-in marks paid (by this test's own call) makes the user VIP. */
    @Test
    fun paidOrderOnReturn() {
        val u = user(0)
        val c = payActivity()
        val a = c.get()
        waitUntil("the prices") { a.binding.tvPayTip.text.isNotEmpty() }
        a.binding.tvPay.performClick()
        dialog<VipPayWayDialog>(a).findViewById<View>(R.id.tv_pay).performClick()
        started()
        // The test marks the order paid itself, after the pay page has started and before
        // returning to the activity.
        backend.state().markPaid(backend.state().orders().last().goodsId)
        c.pause().resume()
        waitUntil("the VIP user") { SpUser.userInfo.user_type == 1 }
        assertEquals(1, backend.state().user(u.id).type)
        // A paid order makes the user VIP without showing the "did you pay" dialog.
        assertTrue(a.supportFragmentManager.fragments.none { it is CustomerDialogFragment })
    }
}
