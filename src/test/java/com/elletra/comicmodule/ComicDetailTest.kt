package com.elletra.comicmodule

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elletra.basicmodule.db.utils.BrowsingComicHistoryUtil
import com.elletra.basicmodule.event.CollectionStatusEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comicmodule.activity.ComicDetailActivity
import com.elletra.comicmodule.activity.ComicPreviewActivity
import com.elletra.comicmodule.activity.VerifyDialogFragment
import com.elletra.comicmodule.adapter.ComicChapterAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ComicDetailTest : ComicTest() {

    /** C1: the route's comic_id opens that comic, ongoing and not custom; sort, paging, collect, like, continue reading, local history. */
    @Test
    fun detailShowsComicAndActs() {
        val u = signIn()
        // Chapter 103 at index 2 is shown one-based as chapter 3 in the continue-reading text.
        u.history[1] = longArrayOf(103, 2, 0)
        val events = Events()
        val page = detail(1)
        val b = page.binding
        val chapters = { b.rvChapter.adapter as ComicChapterAdapter }
        // The first page holds at least 10 of the 12 chapters.
        waitUntil("the details") { b.tvTitle.text == "星河剑客" && b.rvChapter.adapter != null && chapters().data.size >= 10 }
        assertTrue(b.tvChapterSize.text.toString(), "共12章" in b.tvChapterSize.text.toString())
        assertEquals("青木  |  连载中" to View.GONE, b.tvAuthor.text.toString() to b.ivCustom.visibility)
        assertEquals("继续阅读：第3话", b.tvPreview.text.toString())
        // Opening the details records comic 1 in the local browsing history.
        assertEquals(1, BrowsingComicHistoryUtil.searchAll().single { it.comidId == 1 }.comidId)

        // scrolling to the end pages in the rest
        b.rvChapter.scrollToPosition(chapters().itemCount - 1)
        waitUntil("page 2") { chapters().data.size == 12 }
        // sort flips the order, and back
        b.tvSort.performClick()
        waitUntil("descending") { chapters().data[0].cartoonid == 112 }
        // its page 2 is loaded too, so no late page answer lands after the next sort
        b.rvChapter.scrollToPosition(chapters().itemCount - 1)
        waitUntil("descending page 2") { chapters().data.size == 12 }
        // rule: in descending order a row opens the reader at its mirrored (ascending) index
        b.rvChapter.scrollToPosition(0)
        waitUntil("row 1") { b.rvChapter.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text == "第12话" }
        b.rvChapter.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // With 12 chapters, descending row 0 is chapter 112 at ascending index 12 - 1 - 0 = 11.
        shadowOf(app).nextStartedActivity.let { assertEquals(11, it.getIntExtra("KEY_COMIC_INDEX", -1)); assertEquals(112, it.getIntExtra("KEY_CHAPTER_ID", 0)) }
        pause()
        b.tvSort.performClick()
        waitUntil("ascending") { chapters().data[0].cartoonid == 101 }

        // The counts are read before the clicks, so an increase of exactly one can be checked.
        val collects = b.tvCollect.text.toString().toInt()
        val likes = b.tvFavorNum.text.toString().toInt()
        b.ivCollect.performClick()
        waitUntil("collect") { b.tvCollect.text.toString() == "${collects + 1}" }
        assertTrue(1 in backend.state().collections(u.id))
        assertTrue(events.got.any { it is CollectionStatusEvent })
        b.ivFavor.performClick()
        waitUntil("like") { b.tvFavorNum.text.toString() == "${likes + 1}" }
        assertTrue(1 in u.likes)

        // continue reading opens the reader at the recorded chapter
        b.tvPreview.performClick()
        val reader = shadowOf(app).nextStartedActivity
        assertEquals(ComicPreviewActivity::class.java.name, reader.component!!.className)
        assertEquals(2, reader.getIntExtra("KEY_COMIC_INDEX", -1))
        assertEquals(103, reader.getIntExtra("KEY_CHAPTER_ID", -1))
    }

    /** Collect tapped before the details arrive sends nothing, says there is no data yet, and the screen stays. */
    @Test
    fun collectBeforeDetailsWaits() {
        val u = signIn()
        RouterHelper.build("/comic/ComicDetailActivity").withInt("comic_id", 1).navigation()
        var intent: Intent? = null
        waitUntil("the route") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        // created, not yet started: no answer is delivered to the screen
        val screen = Robolectric.buildActivity(ComicDetailActivity::class.java, intent).create()
        screen.get().binding.ivCollect.performClick()
        val page = screen.start().resume().get()
        waitUntil("the details") { page.binding.tvTitle.text == "星河剑客" }
        // The toast comes from the early collect tap.
        assertEquals("数据为空", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.state().collections(u.id).isEmpty() && !page.isFinishing)
    }

    /** A sensitive comic asks once per its count a day; "leave" closes the screen. It is finished and custom. */
    @Test
    fun sensitiveComicAsksOnce() {
        signIn()
        // Comic 9 is the sensitive one and opens the verify dialog.
        val first = detail(9)
        waitUntil("the verify dialog") { first.supportFragmentManager.fragments.any { it is VerifyDialogFragment } }
        val dialog = first.supportFragmentManager.fragments.first { it is VerifyDialogFragment }
        // tv_left is the "leave" choice, which closes the screen.
        dialog.requireView().findViewById<android.view.View>(R.id.tv_left).performClick()
        waitUntil("leaving") { first.isFinishing }

        // A second open the same day does not ask again.
        val again = detail(9)
        waitUntil("the details") { again.binding.tvTitle.text == "末日方舟" }
        assertEquals("零号  |  已完结" to View.VISIBLE, again.binding.tvAuthor.text.toString() to again.binding.ivCustom.visibility)
        assertTrue(again.supportFragmentManager.fragments.none { it is VerifyDialogFragment })
    }
}
