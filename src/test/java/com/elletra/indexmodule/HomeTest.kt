package com.elletra.indexmodule

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.web.AdWebActivity
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.comic.AppTest
import com.elletra.indexmodule.index.IndexFragment
import com.elletra.indexmodule.recommend.HomeItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Records every route the app asks for, found or not (routes of parts not in the build are lost). */
class AskedRoutes : PretreatmentService {
    override fun init(context: Context?) {}
    override fun onPretreatment(context: Context?, postcard: Postcard): Boolean { asked.add(postcard); return true }
    companion object { val asked: MutableList<Postcard> = java.util.Collections.synchronizedList(mutableListOf()) }
}

abstract class HomeTestBase : AppTest() {
    @Before
    fun recordRoutes() {
        AskedRoutes.asked.clear()
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        fun map(name: String) = warehouse.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        val meta = RouteMeta.build(RouteType.PROVIDER, AskedRoutes::class.java, "/test/asked", "test", -1, Int.MIN_VALUE)
        map("providersIndex")[PretreatmentService::class.java.name] = meta
        map("routes")["/test/asked"] = meta
    }

    /** The last route asked for with [path], waited for. */
    fun asked(path: String): Postcard {
        waitUntil("route $path") { AskedRoutes.asked.any { it.path == path } }
        return AskedRoutes.asked.last { it.path == path }
    }

    fun user(type: Int = 0): UserInfoBean {
        val u = backend.state().createUser("home-" + System.nanoTime(), 1)
        return UserInfoBean(u.id, u.token, true, 0, type, 0).also { SpUser.saveUserInfo(it) }
    }

    fun openHome(): Pair<AppCompatActivity, IndexFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = RouterHelper.getFragment("/index/IndexFragment") as IndexFragment
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        waitUntil("channel tabs") { (home.binding.rvTab.adapter?.itemCount ?: 0) > 0 }
        return host to home
    }

    fun page(host: AppCompatActivity, channel: Int): HomeItemFragment {
        lateinit var p: HomeItemFragment
        waitUntil("channel page $channel") {
            host.supportFragmentManager.fragments.filterIsInstance<HomeItemFragment>()
                .firstOrNull { it.arguments!!.getInt("businessIndex") == channel && it.isResumed }?.also { p = it } != null
        }
        return p
    }

    fun RecyclerView.clickRow(i: Int, id: Int = 0) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        val v = findViewHolderForAdapterPosition(i)!!.itemView
        (if (id == 0) v else v.findViewById(id)).performClick()
        waitUntil { true }
    }

    fun tapTab(home: IndexFragment, i: Int) = home.binding.rvTab.clickRow(i)
}

class HomeTest : HomeTestBase() {

    /** H1: channel tabs and the tips dialog from the stand-in, welfare and search buttons. */
    @Test
    fun homeShell() {
        val me = user()
        val (host, home) = openHome()
        val tabs = home.binding.rvTab
        assertEquals(3, tabs.adapter!!.itemCount)
        waitUntil("tips") { host.supportFragmentManager.fragments.any { it is CustomerDialogFragment } }
        val tips = host.supportFragmentManager.fragments.filterIsInstance<CustomerDialogFragment>().single()
        assertEquals("新版本上线，欢迎体验。", tips.requireView().findViewById<android.widget.TextView>(R.id.tv_content).text.toString())
        assertEquals("看广告领J币", SpUser.readCustomVipText())

        assertEquals(View.VISIBLE, home.binding.clSponsor.visibility)
        home.binding.ivSponsor.performClick()
        val welfare = asked("/basic_module/AdWebActivity")
        assertEquals(backend.baseUrl() + "page/welfare?uid=" + me.user_id, welfare.extras.getString("url"))
        assertEquals("btn", welfare.extras.getString("id"))
        waitUntil("the welfare page") { shadowOf(host).nextStartedActivityForResult?.let {
            assertEquals(AdWebActivity::class.java.name, it.intent.component!!.className); assertEquals(10004, it.requestCode) } != null }

        home.binding.ivSearch.performClick()
        assertEquals("", asked("/search/SearchActivity").extras.getString("key"))
    }
}
