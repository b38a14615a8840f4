package com.elletra.comic

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.collection.page.BookShelfFragment
import com.elletra.comic.core.main.MainActivity
import com.elletra.indexmodule.index.IndexFragment
import com.elletra.loginmodule.account.CreateAccountActivity
import com.elletra.mod_vip.exclusive.VipExclusiveFragment
import com.elletra.mymodule.core.my.MyFragment
import com.ralneza.mod_select.fragment.SelectGroupFragment
import com.vector.update_app.UpdateDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartTest : AppTest() {

    private fun signIn() {
        val user = backend.state().createUser("start-${System.nanoTime()}", 1)
        SpUser.saveUserInfo(UserInfoBean(user.id, user.token, true, 0, 0, 0))
    }

    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun tabBarColor(main: MainActivity) = (main.binding.tabLayout.background as ColorDrawable).color

    /** S1: five tabs from their routes, taps change the page, pages 2 and 3 turn the bar black, back twice exits. */
    @Test
    fun startShowsHomeAndTabsChangePages() {
        signIn()
        backend.state().setVersionType(0)
        val main = launch()
        val fragments = main.supportFragmentManager.fragments
        val home = fragments.filterIsInstance<IndexFragment>().single()
        waitUntil("the channels") { (home.binding.rvTab.adapter?.itemCount ?: 0) == 3 }
        assertEquals(5, main.binding.tabLayout.tabCount)
        assertFalse(main.binding.viewPager.isUserInputEnabled)

        val pages = listOf(IndexFragment::class, BookShelfFragment::class, VipExclusiveFragment::class, SelectGroupFragment::class, MyFragment::class)
        for (index in listOf(1, 2, 3, 4, 0)) {
            main.binding.tabLayout.getTabAt(index)!!.view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, main.binding.viewPager.currentItem)
            // nested pagers put their own "f0", "f1" pages in the same manager: find the page by its view
            val page = (main.binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
            assertTrue(pages[index].isInstance(main.supportFragmentManager.fragments.single { it.view?.parent == page }))
            val black = index == 2 || index == 3
            assertEquals(main.getColor(if (black) R.color.black else R.color.white), tabBarColor(main))
        }
        assertNull("no update for type 0", main.supportFragmentManager.findFragmentByTag("dialog"))

        main.onBackPressed()
        assertEquals(main.getString(R.string.press_again_to_exit_application), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** S2 through the start: a newer version opens the update dialog, whose download saves the APK. */
    @Test
    fun newerVersionOpensUpdateDialogThatSavesTheApk() {
        signIn()
        backend.state().setVersionType(1)
        val main = launch()
        waitUntil("the update dialog") { main.supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("dialog") as UpdateDialogFragment
        val update = findButton(dialog.requireView(), "升级")
        update.performClick()
        waitUntil("the download") { update.text == "下载完成" }
        val apk = main.externalCacheDir!!.listFiles()!!.single { it.name.endsWith(".apk") }
        assertTrue(apk.length() > 0)
        backend.state().setVersionType(0)
    }

    /** A first start with no account asks for the guest account through its route. */
    @Test
    fun firstStartAsksForTheGuestAccount() {
        backend.state().setVersionType(0)
        val main = launch()
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(CreateAccountActivity::class.java.name, asked.intent.component!!.className)
        assertEquals(10001, asked.requestCode)
    }

    private fun findButton(view: android.view.View, text: String): android.widget.Button = when (view) {
        is android.widget.Button -> view.takeIf { it.text == text }
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { runCatching { findButton(view.getChildAt(it), text) }.getOrNull() }
        else -> null
    } ?: throw AssertionError("no button $text")
}
