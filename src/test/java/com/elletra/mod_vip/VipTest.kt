package com.elletra.mod_vip

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.mod_vip.adapter.VipGroupAdapter
import com.elletra.mod_vip.adapter.VipSelectAdapter
import com.elletra.mod_vip.exclusive.VipExclusiveFragment
import com.elletra.mod_vip.pay.VipPayActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class VipTest : AppTest() {

    /** Routes of other parts that this branch may lack: they lead to a plain activity, so where they go can be read. */
    class OtherRoutes : IRouteRoot {
        override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) =
            missing().forEach { routes[it.split("/")[1]] = Group::class.java }

        class Group : IRouteGroup {
            override fun loadInto(atlas: MutableMap<String, RouteMeta>) = missing().forEach {
                atlas[it] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, it, it.split("/")[1], null, -1, Int.MIN_VALUE)
            }
        }

        companion object {
            fun missing() = listOf("/comic/ComicDetailActivity", "/index/SeeMoreActivity").filter {
                it.split("/")[1] !in HashMap<String, Class<out IRouteGroup>>().also { m -> `ARouter$$Root$$app`().loadInto(m) }
            }
        }
    }

    @Before
    fun otherRoutes() {
        LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            .apply { isAccessible = true }.invoke(null, OtherRoutes::class.java.name)
    }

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
        waitUntil("a started activity") { shadowOf(app).nextStartedActivity.also { i = it } != null }
        return i!!
    }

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
        assertEquals(listOf(7, 8, 9), list.data.map { it.id })
        assertEquals(LoadMoreStatus.End, list.loadMoreModule.loadMoreStatus)
        val header = list.headerLayout!!
        val banner = header.findViewById<Banner<*, *>>(R.id.vip_header_banner)
        waitUntil("the banner") { banner.realCount == 2 }
        val rvGroups = header.findViewById<RecyclerView>(R.id.rv_recommend)
        val groups = rvGroups.adapter as VipGroupAdapter
        waitUntil("the groups") { groups.data.isNotEmpty() }
        assertEquals("会员独享", groups.data[0].title)

        f.binding.rvMore.click(2)
        assertEquals(8, started().getIntExtra("comic_id", 0))

        rvGroups.click(0, R.id.tv_watch_more)
        started().let {
            assertEquals(5, it.getIntExtra("id", 0))
            assertEquals("会员独享", it.getStringExtra("title"))
        }

        assertEquals(View.VISIBLE, f.binding.ivOverlay.visibility)
        f.binding.ivOverlay.performClick()
        started().let {
            assertEquals(VipPayActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("page", 0))
        }

        user(3)
        assertEquals(View.GONE, host(RouterHelper.getFragment("/vip/VipExclusiveFragment") as VipExclusiveFragment).binding.ivOverlay.visibility)
    }
}
