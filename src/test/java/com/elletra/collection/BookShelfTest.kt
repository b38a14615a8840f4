/*
 * Tests the bookshelf tab, whose BookShelfFragment holds two pages: a collection list and a
 * viewing-history list. Each page loads its rows from the backend, has an edit mode for ticking
 * and deleting rows, opens the reader, and reloads when its status event is posted. The helpers
 * create a server user and save it as the logged-in user, host the shelf in a bare activity, find
 * pages and dialogs among the shelf's child fragments, and read row titles. Each test seeds the
 * user's collects or history on the server state before calling shelf(), so the first load already
 * sees them.
 */
package com.elletra.collection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.basicmodule.bean.UserInfoBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.CollectionStatusEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.HistoryStatusEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DeviceIdUtil
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.collection.collect.ComicCollectionFragment
import com.elletra.collection.history.ViewingHistoryFragment
import com.elletra.collection.page.BookShelfFragment
import com.elletra.comic.AppTest
import com.elletra.stub.backend.State
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class BookShelfTest : AppTest() {
    private lateinit var host: AppCompatActivity
    /**
     * Current time in whole seconds, used as the timestamp for every seeded collect and history
     * entry.
     */
    private val now get() = System.currentTimeMillis() / 1000

    /**
     * Each call creates a fresh server user with a unique device string from nanoTime and saves it
     * as logged in. Passing a token saves that token in place of the one the server holds.
     */
    private fun user(token: String? = null, device: String = "shelf" + System.nanoTime()): State.User {
        val u = backend.state().createUser(device, 1)
        SpUser.saveUserInfo(UserInfoBean(u.id, token ?: u.token, true, 0, u.type, 0))
        return u
    }

    /** The main tab's route, hosted as the main screen hosts it. */
    private fun shelf(): BookShelfFragment {
        // This sets host, which the pages getter reads, so shelf() must run before page(), rows()
        // or confirm().
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val f = RouterHelper.getFragment("/collection/CollectionFragment") as BookShelfFragment
        // commitNow attaches the fragment before this returns, so its views and child pages can be
        // queried right away.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return f
    }

    /** The shelf's pages and their dialogs, which live in the shelf's own fragment manager. */
    private val pages get() = host.supportFragmentManager.fragments.filterIsInstance<BookShelfFragment>().single().childFragmentManager.fragments

    /**
     * Waits until a page of type T exists and returns the first one. The type is reified because
     * the `is T` check needs it at runtime.
     */
    private inline fun <reified T> page(): T {
        waitUntil(T::class.java.simpleName) { pages.any { it is T } }
        return pages.filterIsInstance<T>().first()
    }

    /**
     * Only children that are currently laid out are read, so rows that are off screen or not yet
     * bound are missing. Children without a tv_name view are skipped.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /**
     * The !! fails when the row at adapter position i has no view holder, meaning it is not laid
     * out.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    private fun confirm() {
        // The delete confirmation is a CustomerDialogFragment that lives among the shelf's child
        // fragments, so page() finds it too.
        page<CustomerDialogFragment>().requireView().findViewById<View>(com.elletra.basicmodule.R.id.tv_confirm).performClick()
    }

    private fun reader(click: () -> Unit): Intent {
        // The reader path is routed to a plain Activity so navigation can resolve it, and the test
        // can then check the intent's extras.
        ARouter.getInstance().addRouteGroup(IRouteGroup {
            it["/comic/ComicPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/comic/ComicPreviewActivity", "comic", null, -1, Int.MIN_VALUE)
        })
        click()
        var i: Intent? = null
        // The `also` stores the started intent as a side effect. The condition turns true once any
        // activity has been started.
        waitUntil("reader started") { shadowOf(app).nextStartedActivity?.also { i = it } != null }
        assertEquals(Activity::class.java.name, i!!.component!!.className)
        return i!!
    }

    /** B1: collected comics show; edit, select, remove on the stand-in; open the reader; refresh on event. */
    @Test
    fun collectionListsEditsOpensAndRefreshes() {
        val u = user()
        listOf(1, 2, 3).forEach { u.collects[it] = now }
        val shelf = shelf()
        val rv = page<ComicCollectionFragment>().binding.rvBookshelf
        waitUntil("collection") { rows(rv) == listOf("樱花物语", "机甲少年", "星河剑客") }

        shelf.binding.ivEdit.performClick()
        val cc = page<ComicCollectionFragment>().binding
        assertEquals(View.VISIBLE, cc.clEditLayout.visibility)
        waitUntil("check boxes") { row(rv, 0).findViewById<CheckBox>(R.id.cb_comic).isShown }
        // In edit mode, tapping a whole row ticks it, so two taps make the remove label count 2.
        row(rv, 0).performClick()
        row(rv, 2).performClick()
        assertEquals("删除(2)", cc.tvRemove.text.toString())
        cc.tvRemove.performClick()
        confirm()
        waitUntil("removed") { rows(rv) == listOf("机甲少年") }
        // Of the seeded ids 1, 2 and 3, only 2 is left on the server.
        assertEquals(listOf(2), backend.state().collections(u.id))
        // After a removal the page leaves edit mode: the edit layout is hidden, the count is
        // reset, the edit icon is back and the pager swipes again.
        assertEquals(View.GONE, cc.clEditLayout.visibility)
        assertEquals("删除(0)", cc.tvRemove.text.toString())
        assertEquals(View.VISIBLE, shelf.binding.ivEdit.visibility)
        assertTrue(shelf.binding.viewPager.isUserInputEnabled)

        val i = reader { row(rv, 0).performClick() }
        // The extras carry comic 2's id and title, chapter 201, index 0 and KEY_CUSTOM false.
        assertEquals(2, i.getIntExtra("KEY_COMIC_ID", 0))
        assertEquals(201, i.getIntExtra("KEY_CHAPTER_ID", 0))
        assertEquals(0, i.getIntExtra("KEY_COMIC_INDEX", -1))
        assertEquals("机甲少年", i.getStringExtra("KEY_COMIC_TITLE"))
        assertFalse(i.getBooleanExtra("KEY_CUSTOM", true))

        // A collect added on the server only shows after the event makes the page reload.
        u.collects[5] = now
        EventBusHelper.post(CollectionStatusEvent())
        waitUntil("refreshed") { rows(rv) == listOf("深夜侦探", "机甲少年") }
    }

    /** B2: read comics show with their last chapter; continue reading; edit and delete; refresh on event. */
    @Test
    fun historyListsContinuesDeletesAndRefreshes() {
        val u = user()
        // The first two values come back in the reader intent as chapter id and index (for comic
        // 4: 403 and 2); the third is the timestamp.
        u.history[4] = longArrayOf(403, 2, now)
        u.history[1] = longArrayOf(102, 1, now)
        val shelf = shelf()
        // This button switches the pager to the history page, item 1.
        shelf.binding.rbRank.performClick()
        val vh = page<ViewingHistoryFragment>().binding
        val rv = vh.rvBookshelf
        waitUntil("history") { rows(rv) == listOf("星河剑客", "宫廷秘事") }
        assertEquals(1, shelf.binding.viewPager.currentItem)
        assertEquals("阅读到第2话", row(rv, 0).findViewById<TextView>(R.id.tv_loading).text.toString())

        val i = reader { row(rv, 1).performClick() }
        assertEquals(4, i.getIntExtra("KEY_COMIC_ID", 0))
        assertEquals(403, i.getIntExtra("KEY_CHAPTER_ID", 0))
        assertEquals(2, i.getIntExtra("KEY_COMIC_INDEX", 0))

        shelf.binding.ivEdit.performClick()
        assertEquals(View.VISIBLE, vh.vClEditLayout.visibility)
        // Here the checkbox itself is tapped, not the row; the first row, comic 1, is the one
        // deleted.
        row(rv, 0).findViewById<CheckBox>(R.id.cb_comic).performClick()
        vh.tvRemove.performClick()
        confirm()
        waitUntil("deleted") { rows(rv) == listOf("宫廷秘事") }
        assertEquals(listOf(4), backend.state().history(u.id))
        assertEquals(View.GONE, vh.vClEditLayout.visibility)
        assertEquals("删除(0)", vh.tvRemove.text.toString())

        u.history[7] = longArrayOf(701, 0, now)
        EventBusHelper.post(HistoryStatusEvent())
        waitUntil("refreshed") { rows(rv) == listOf("龙之契约", "宫廷秘事") }

        // a comic taken down is marked so; put back, its row offers continue again
        fun label() = row(rv, 0).findViewById<TextView>(R.id.tv_continue).text.toString()
        val dragon = backend.state().comics().first { (it["id"] as Number).toInt() == 7 }
        // The state is changed under its own lock because the server reads it from another thread.
        // A status of 0 should show the row as taken down.
        synchronized(backend.state()) { dragon["status"] = 0 }
        EventBusHelper.post(HistoryStatusEvent())
        waitUntil("taken down") { label() == "已下架" }
        // Removing the key entirely, rather than setting another value, is enough for the row to
        // offer continue again.
        synchronized(backend.state()) { dragon.remove("status") }
        EventBusHelper.post(HistoryStatusEvent())
        waitUntil("put back") { label() == "继续阅读" }
    }

    /** Select all and its undo; the remove count and the select-all label follow single picks too. */
    @Test
    fun selectAllAndUndo() {
        val u = user()
        listOf(6, 8).forEach { u.collects[it] = now }
        val shelf = shelf()
        val cc = page<ComicCollectionFragment>().binding
        waitUntil("collection") { rows(cc.rvBookshelf).size == 2 }
        shelf.binding.ivEdit.performClick()
        fun checked() = (0..1).map { row(cc.rvBookshelf, it).findViewById<CheckBox>(R.id.cb_comic).isChecked }

        // The select-all control toggles: the first tap ticks every row and relabels itself, and
        // the second clears every tick.
        cc.tvSelectAll.performClick()
        waitUntil("all checked") { checked() == listOf(true, true) }
        assertEquals("取消全选", cc.tvSelectAll.text.toString())
        assertEquals("删除(2)", cc.tvRemove.text.toString())

        cc.tvSelectAll.performClick()
        waitUntil("none checked") { checked() == listOf(false, false) }
        assertEquals("全选", cc.tvSelectAll.text.toString())
        assertEquals("删除(0)", cc.tvRemove.text.toString())
        // nothing selected: remove asks nothing and deletes nothing
        cc.tvRemove.performClick()
        waitUntil { true }
        // With nothing ticked, no confirmation dialog may appear.
        assertFalse(pages.any { it is CustomerDialogFragment })

        // Ticking each row by hand brings the select-all label back to its undo form. The server
        // still holds both ids because no delete was sent.
        row(cc.rvBookshelf, 0).performClick()
        row(cc.rvBookshelf, 1).performClick()
        assertEquals("取消全选", cc.tvSelectAll.text.toString())
        assertEquals(listOf(6, 8).sorted(), backend.state().collections(u.id).sorted())
    }

    /** In edit mode a ticked row keeps its tick, and the count its number, when the list scrolls and rows are bound anew. */
    @Test
    fun tickSurvivesScroll() {
        val u = user()
        (1..10).forEach { u.collects[it] = now; u.history[it] = longArrayOf(it * 100L + 1, 0, now) }
        val shelf = shelf()
        val cc = page<ComicCollectionFragment>().binding
        val vh = page<ViewingHistoryFragment>().binding
        waitUntil("both lists") { cc.rvBookshelf.adapter!!.itemCount >= 10 && vh.rvBookshelf.adapter!!.itemCount >= 10 }
        shelf.binding.ivEdit.performClick()
        // The same steps run on the collection page and then on the history page. The rbRank tap
        // at the end of each pass moves the pager to the history page for the second pass.
        for ((rv, remove) in listOf(cc.rvBookshelf to cc.tvRemove, vh.rvBookshelf to vh.tvRemove)) {
            waitUntil("check boxes") { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<CheckBox>(R.id.cb_comic)?.isShown == true }
            row(rv, 0).performClick()
            // Scrolling to the end and back forces row 0 to be rebound, which is the case the tick
            // and the count must survive.
            rv.smoothScrollToPosition(9)
            waitUntil("scrolled down") { rv.findViewHolderForAdapterPosition(9) != null && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE }
            rv.smoothScrollToPosition(0)
            waitUntil("scrolled back") { rv.findViewHolderForAdapterPosition(0) != null && rv.scrollState == RecyclerView.SCROLL_STATE_IDLE }
            assertTrue(row(rv, 0).findViewById<CheckBox>(R.id.cb_comic).isChecked)
            assertEquals("删除(1)", remove.text.toString())
            shelf.binding.rbRank.performClick()
        }
    }

    /** A stale account (406) makes a guest account for the device; each tab then reloads its own list. */
    @Test
    fun guestAccountRetryReloadsEachList() {
        // The user is created under the app's own device id with a token the server does not know.
        // The guest account made for this device is then this user, so its real token ends up
        // saved.
        val u = user(token = "stale", device = DeviceIdUtil.getDeviceId(app))
        u.collects[9] = now
        u.history[10] = longArrayOf(1001, 0, now)
        try {
            val shelf = shelf()
            val cc = page<ComicCollectionFragment>().binding.rvBookshelf
            val vh = page<ViewingHistoryFragment>().binding.rvBookshelf
            waitUntil("both lists") { "末日方舟" in rows(cc) && "校园日记" in rows(vh) }
            assertEquals(u.token, SpUser.getUserInfo().token)
            assertEquals(View.VISIBLE, shelf.binding.ivEdit.visibility)
        } finally {
            // These seeded entries belong to the app's own device id, so they are removed even if
            // an assertion fails.
            u.collects.remove(9)
            u.history.remove(10)
        }
    }
}
