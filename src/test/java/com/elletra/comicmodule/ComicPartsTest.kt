package com.elletra.comicmodule

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.comicmodule.adapter.ComicChapterAdapter
import com.elletra.comicmodule.adapter.GuessUserLikeAdapter
import com.elletra.comicmodule.fragment.ComicChapterFragment
import com.elletra.comicmodule.fragment.ComicSubDetailFragment
import com.elletra.comicmodule.viewmodel.ComicDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Puts both chapter-list fragments for comic 3 into one bare FragmentActivity, waits for their
 * chapters from the backend and checks that a row opens the reader at its chapter. It then calls
 * ComicDetailViewModel's guess-you-like request directly and shows the result through a
 * GuessUserLikeAdapter in a hand-built RecyclerView, checking the row text and the click listener.
 */
class ComicPartsTest : ComicTest() {

    /** C3: the chapter-list fragments list a comic's chapters and open the reader; guess-you-like shows related comics. */
    @Test
    fun chapterFragmentsAndGuessLike() {
        signIn()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = ComicChapterFragment.newInstance(3, "樱花物语", -1, "")
        val sub = ComicSubDetailFragment.newInstance(3, "简介", "樱花物语", -1, "")
        // Both fragments share the content view; commitNow makes their views exist before their
        // bindings are read below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).add(android.R.id.content, sub).commitNow()
        // Maps a list's adapter data to its chapter ids, so both lists can be compared by id.
        val rows = { f: RecyclerView -> (f.adapter as ComicChapterAdapter).data.map { it.cartoonid } }
        // The plain list must hold exactly 301, 302, 303 in order, while the sub-detail list is
        // checked only by size.
        waitUntil("both chapter lists") { rows(list.binding.rvChapter) == listOf(301, 302, 303) && rows(sub.binding.rvChapter).size == 3 }
        // The sub-detail list's row 0 holds the chapter count, which is why chapter 302 sits at
        // position 2 there but at position 1 in the plain list.
        assertEquals("章节列表 共3章", sub.binding.rvChapter.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_chapter_size).text)
        for ((rv, position) in listOf(list.binding.rvChapter to 1, sub.binding.rvChapter to 2)) {
            rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass reads only its
            // own click's start.
            val reader = shadowOf(app).nextStartedActivity
            assertEquals(302, reader.getIntExtra("KEY_CHAPTER_ID", 0))
            // Index 1 is 302's zero-based place among 301, 302 and 303, the same for both lists.
            assertEquals(1, reader.getIntExtra("KEY_COMIC_INDEX", -1))
        }

        val vm = ComicDetailViewModel()
        var guesses: List<ItemBean>? = null
        // observeForever needs no lifecycle owner, so the ViewModel can be driven outside any
        // screen.
        vm.comicGuessLikeResult.observeForever { guesses = it }
        vm.getGuessLikeList(1)
        waitUntil("guess-you-like") { guesses != null }
        val adapter = GuessUserLikeAdapter(guesses!!.toMutableList())
        var opened = -1
        adapter.onFunctionClickListener = object : GuessUserLikeAdapter.OnFunctionClickListener {
            override fun setOnComicClick(adapter: GuessUserLikeAdapter, position: Int) { opened = adapter.data[position].id }
        }
        // The layout manager is needed for the RecyclerView to lay out and bind any rows.
        val rv = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(rv)
        waitUntil("the rows") { rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(guesses!![0].title, row.findViewById<TextView>(R.id.tv_name).text.toString())
        row.performClick()
        // The click is awaited by polling rather than checked at once, so the listener has time to
        // record the tapped comic's id.
        waitUntil("the comic tapped") { opened == guesses!![0].id }
    }
}
