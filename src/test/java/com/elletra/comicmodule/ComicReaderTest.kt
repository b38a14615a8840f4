package com.elletra.comicmodule

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.elletra.comicmodule.dialog.CustomTipDialog
import org.robolectric.shadows.ShadowToast
import com.elletra.basicmodule.db.config.SpComicReader
import com.elletra.comicmodule.adapter.ComicPreviewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.LinearLayoutManager

class ComicReaderTest : ComicTest() {

    /** C2: pages of the chapter, history on the stand-in, next chapter at the end, drawer jump, settings kept. */
    @Test
    fun readerReadsAndRecords() {
        val u = signIn()
        val r = reader(3, 0, 301)
        // Chapter 301 has three pages.
        waitUntil("chapter 1 pages") { pages(r).size == 3 }
        assertTrue(pages(r).all { it.cartoonid == 301 && it.url.startsWith(backend.baseUrl() + "img/") })
        // History is keyed by comic id, with the most recently read chapter first.
        waitUntil("the read history") { u.history[3]?.get(0) == 301L }
        assertTrue(backend.state().requests("V1.Picture.ReadStatistics").any { it.i("id") == 3 && it.i("user_id") == u.id })

        // a tap on a page shows the menus
        val rv = r.binding.rvPreview
        // Down and up share the downTime t and come 50 ms apart, so they read as a single tap, not
        // a drag.
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rv.width / 2f, rv.height / 3f, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rv.width / 2f, rv.height / 3f, 0))
        // Runs a second of main-looper time before the menu's position is read.
        pause()
        assertEquals(0f, r.binding.includeBottomMenu.llBottom.translationY)

        // scrolling past the last page appends the next chapter
        r.binding.rvPreview.scrollBy(0, 100000)
        waitUntil("chapter 2 appended") { pages(r).any { it.cartoonid == 302 } }
        waitUntil("history of chapter 2") { u.history[3]?.get(0) == 302L }

        // the chapter drawer jumps to chapter 3
        r.binding.includeBottomMenu.tvMenu.performClick()
        val drawer = r.binding.includeChapter.rvChapter
        waitUntil("the drawer rows") { drawer.findViewHolderForAdapterPosition(2) != null }
        drawer.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil("chapter 3") { pages(r).isNotEmpty() && pages(r).all { it.cartoonid == 303 } }

        // settings: night mode and page numbers are kept for the next reader
        assertTrue(r.binding.includeSetting.switchChapter.isChecked)
        // Page numbers start on; this click turns them off. The next reader must open with the
        // switch off and the page counter hidden.
        r.binding.includeSetting.switchChapter.performClick()
        r.binding.includeBottomMenu.tvNightModel.performClick()
        assertTrue(SpComicReader.isNightModel())
        // A fresh reader reads the settings saved by the one before.
        val next = reader(3, 0, 301)
        // its chapter's answer is awaited, so it can't reach the next test after this one's windows are closed
        waitUntil("the next reader's pages") { pages(next).isNotEmpty() }
        assertFalse(next.binding.includeSetting.switchChapter.isChecked)
        assertEquals(View.GONE, next.binding.tvCurrPager.visibility)
    }

    /** C2 pay wall: from an ordinary comic's detail a free reader with enough coins unlocks a paid chapter; the balance falls and the pages show. */
    @Test
    fun payWallUnlocksWithCoins() {
        // 40 coins against a 30-coin chapter leaves 10 once it is unlocked.
        val u = signIn(coins = 40)
        // On comic 1's detail, row 5 is chapter 106, which has four pages.
        val r = readFromDetail(1, 5)
        val wall = r.binding.includePaymentChapter
        waitUntil("the pay wall with the balance") { wall.flPaymentChapter.visibility == View.VISIBLE && wall.tvCurrentBalance.text == "40 J币" }
        assertEquals("30 J币", wall.tvPrice.text.toString())
        wall.btnUnlock.performClick()
        waitUntil("the unlock") { 106 in u.bought && pages(r).count { it.cartoonid == 106 } == 4 }
        assertEquals(10, backend.state().coins(u.id))
        assertEquals(View.GONE, wall.flPaymentChapter.visibility)
    }

    /** The wall shows only to free users on a priced, unbought chapter; too few coins go to VIP purchase, and the stand-in refuses a stale balance. */
    @Test
    fun payWallRules() {
        val vip = signIn(type = 1)
        val open = reader(2, 2, 203)
        waitUntil("VIP pages") { pages(open).count { it.cartoonid == 203 } == 3 }
        assertEquals(View.GONE, open.binding.includePaymentChapter.flPaymentChapter.visibility)

        val u = signIn(coins = 10)
        val r = reader(2, 2, 203)
        val wall = r.binding.includePaymentChapter
        waitUntil("the pay wall") { wall.tvCurrentBalance.text == "10 J币" }
        // Behind the wall the list holds a single page item.
        assertEquals(1, pages(r).size)
        wall.btnUnlock.performClick()
        waitUntil("the VIP purchase route") { asked("/vip/VipPayActivity") }

        // the balance shown was enough, but the stand-in's balance no longer is
        val stale = signIn(coins = 30)
        val r2 = reader(2, 2, 203)
        waitUntil("the pay wall") { r2.binding.includePaymentChapter.tvCurrentBalance.text == "30 J币" }
        // Lowered after the wall has drawn 30, so the app still thinks the unlock is affordable.
        backend.state().setCoins(stale.id, 5)
        r2.binding.includePaymentChapter.btnUnlock.performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "J币余额不足，请先充值" }
        // None of the three users ended up owning chapter 203.
        assertTrue(203 !in stale.bought && 203 !in u.bought && vip.bought.isEmpty())
        assertEquals(5, backend.state().coins(stale.id))
    }

    /** A custom comic's paid chapter, from its detail, shows the custom gate to a user below type 3, coins or not; its close leaves the reader. Type 3 reads on. */
    @Test
    fun customGate() {
        signIn(coins = 40)
        // On comic 7's detail, row 2 is chapter 703.
        val r = readFromDetail(7, 2)
        waitUntil("the custom gate") { r.supportFragmentManager.fragments.any { it is CustomTipDialog } }
        val gate = r.supportFragmentManager.fragments.first { it is CustomTipDialog }.requireView()
        gate.findViewById<View>(R.id.tv_goto_pay).performClick()
        waitUntil("the VIP purchase route") { asked("/vip/VipPayActivity") }
        // The gate view was captured before the purchase click and is still used to close it.
        gate.findViewById<View>(R.id.iv_close).performClick()
        waitUntil("leaving") { r.isFinishing }

        signIn(type = 3)
        val custom = readFromDetail(7, 2)
        waitUntil("custom pages") { pages(custom).count { it.cartoonid == 703 } == 3 }
        assertTrue(custom.supportFragmentManager.fragments.none { it is CustomTipDialog })
    }

    /** The page slider puts the chosen page of the current chapter at the top, with the chapter before above it in the list. */
    @Test
    fun sliderShowsChosenPage() {
        signIn(type = 1)
        val r = reader(3, 2, 303)
        // At index 2, chapter 302 (four pages) is loaded above chapter 303 (three pages).
        waitUntil("the chapter after the one before") { pages(r).map { it.cartoonid } == listOf(302, 302, 302, 302, 303, 303, 303) }
        val seek = r.binding.includeBottomMenu.seekBar
        // Setting progress alone does not call onStopTrackingTouch, so the listener is called
        // directly to jump.
        seek.progress = 2
        shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
        val lm = r.binding.rvPreview.layoutManager as LinearLayoutManager
        val top = { lm.findFirstVisibleItemPosition().let { p -> Triple(pages(r)[p].cartoonid, pages(r)[p].listorder, lm.findViewByPosition(p)!!.top) } }
        // The triple is (chapter, listorder, top offset): page 2 of chapter 303, flush with the
        // list's top.
        waitUntil("page 2 at the top") { top() == Triple(303, 2, 0) }
    }

    /** Next chapter: across the chapter list's page boundary it still loads; at the last chapter it stops. */
    @Test
    fun nextChapterRules() {
        signIn(type = 1)
        // Comic 1, index 9, chapter 110; chapter 111 lies past a page of the chapter list.
        val r = reader(1, 9, 110)
        waitUntil("chapter 10") { pages(r).any { it.cartoonid == 110 } }
        r.binding.rvPreview.scrollBy(0, 100000)
        waitUntil("chapter 11 appended") { pages(r).any { it.cartoonid == 111 } }

        val last = reader(3, 2, 303)
        // a VIP reader also puts the chapter before above; its reply would drop a footer shown before it
        waitUntil("the last chapter after the one before") { pages(last).map { it.cartoonid } == listOf(302, 302, 302, 302, 303, 303, 303) }
        last.binding.includeBottomMenu.ivNext.performClick()
        // The toast shows at once on the click, with no wait.
        assertEquals("这已经是最后一章了哦", ShadowToast.getTextOfLatestToast())
        last.binding.rvPreview.scrollBy(0, 100000)
        val footer = (last.binding.rvPreview.adapter as ComicPreviewAdapter).footerLayout
        // The footer may not exist yet, hence the safe calls.
        waitUntil("the end notice") { footer?.findViewById<TextView>(R.id.tv_loading)?.text == "没有更多章节了" }
        assertTrue(pages(last).none { it.cartoonid > 303 })

        // in horizontal paging, swiping past the last page appends the next chapter too
        SpComicReader.savePreviewOrientation(false)
        val across = reader(3, 0, 301)
        waitUntil("chapter 1 across") { pages(across).size == 3 }
        across.binding.rvPreview.scrollBy(100000, 0)
        waitUntil("chapter 2 appended across") { pages(across).any { it.cartoonid == 302 } }
    }
}
