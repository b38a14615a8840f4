/*
 * Tests the message center against a fresh backend user's messages, which start as three. The
 * first test deletes a message, opens another message's detail and feeds the detail's result back
 * so the row is marked read. The second test checks paging: one page when three messages fit, two
 * pages once the user has twelve. pages() reads the page numbers the backend received for that
 * user, so each check sees only its own requests.
 */
package com.elletra.mymodule

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.mymodule.core.message.MessageAdapter
import com.elletra.mymodule.core.message.MessageCenterActivity
import com.elletra.mymodule.core.message.MessageDetailsActivity
import com.elletra.stub.backend.State
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MessageCenterTest : AppTest() {

    private fun open() = open(RouterHelper.build("/my/MessageCenterActivity"), MessageCenterActivity::class.java)

    /**
     * Reads the adapter through the binding, so each call gets the list shown at that moment.
     */
    private val MessageCenterActivity.adapter get() = binding.recyclerView.adapter as MessageAdapter

    /**
     * Throws if the row has no view holder yet, so callers wait for layout first.
     */
    private fun RecyclerView.row(i: Int, id: Int): View =
        findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id)

    private fun pages(u: State.User) =
        backend.state().requests("V1.Notice.NoticeList").filter { it.i("user_id") == u.id }.map { it.i("page") }

    /** M3: the stand-in's messages are listed; delete removes one there and here; a row opens its detail. */
    @Test
    fun messagesListDeleteAndDetail() {
        val u = newUser()
        val page = open()
        val rv = page.binding.recyclerView
        // Waits for the third row's view holder too, so the row lookups below cannot throw.
        waitUntil("the list") { page.adapter.data.size == 3 && rv.findViewHolderForAdapterPosition(2) != null }
        assertEquals(u.messages[0]["title"], (rv.row(0, R.id.tv_title) as TextView).text.toString())

        val gone = page.adapter.data[0].id
        rv.row(0, R.id.iv_delete).performClick()
        waitUntil("the delete") { page.adapter.data.size == 2 }
        assertEquals(listOf(gone), backend.state().requests("V1.Notice.Delete").filter { it.i("user_id") == u.id }.map { it.i("id") })
        // u.messages is the backend's own list, so the delete shrinks it from 3 to 2.
        assertEquals(2, u.messages.size)

        val first = page.adapter.data[0]
        // The red point shows that the first remaining message is unread before it is opened.
        assertEquals(View.VISIBLE, rv.row(0, R.id.tv_red_point_message).visibility)
        rv.row(0, R.id.cl_content).performClick()
        var started: Intent? = null
        waitUntil("the detail route") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(MessageDetailsActivity::class.java.name, started!!.component!!.className)
        assertEquals(first.id, started!!.getIntExtra("id", 0))

        val detail = Robolectric.buildActivity(MessageDetailsActivity::class.java, started).setup().get()
        waitUntil("the detail") { detail.binding.tvContent.text.toString() == first.content }
        assertEquals(first.title, detail.binding.tvTitle.text.toString())
        // Opening the detail sets result 10003 and makes the backend mark the message seen.
        assertEquals(10003, shadowOf(detail).resultCode)
        assertEquals(1, u.messages[0]["is_see"])

        // Robolectric does not return results between activities, so the detail's result is handed
        // to the list page by hand, which then hides that row's red point.
        shadowOf(page).receiveResult(started, 10003, null)
        waitUntil("the row marked read") { rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.tv_red_point_message)?.visibility == View.GONE }
    }

    /** Paging stops at the stand-in's total: at once when one page holds all, else after the last page. */
    @Test
    fun messagePagingEndsAtTotal() {
        val few = newUser()
        val one = open()
        waitUntil("the list") { one.adapter.data.size == 3 }
        assertEquals(LoadMoreStatus.End, one.adapter.loadMoreModule.loadMoreStatus)
        assertEquals(listOf(1), pages(few))

        val many = newUser()
        // Holds the state's lock while its message list grows, so the edit does not interleave
        // with the backend reading it.
        synchronized(backend.state()) {
            // Copies of the first message with ids 900000 + userId*10 + i, for i from 1 to 9, give
            // twelve messages with ids unique to this user.
            for (i in 1..9) many.messages.add(LinkedHashMap(many.messages[0]).apply { put("id", 900000 + many.id * 10 + i) })
        }
        val two = open()
        waitUntil("the first page") { two.adapter.data.size == 10 }
        // The first page holds 10 of the 12 messages, so paging stops at Complete rather than End.
        assertEquals(LoadMoreStatus.Complete, two.adapter.loadMoreModule.loadMoreStatus)
        // Scrolling to the last row triggers load-more, which fetches page 2 with the last 2
        // messages and reaches End.
        two.binding.recyclerView.scrollToPosition(two.adapter.itemCount - 1)
        waitUntil("the second page") { two.adapter.data.size == 12 }
        assertEquals(LoadMoreStatus.End, two.adapter.loadMoreModule.loadMoreStatus)
        assertEquals(listOf(1, 2), pages(many))
    }
}
