package com.elletra.searchmodule

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.AppTest
import com.elletra.search.R
import com.elletra.searchmodule.core.adapter.SearchAdapter
import com.elletra.searchmodule.core.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : AppTest() {

    /**
     * Only positions with a bound view holder give a title, since mapNotNull drops the rest, so
     * this lists laid-out rows, not every result.
     */
    private fun titles(page: SearchActivity) =
        (0 until page.binding.recyclerView.adapter!!.itemCount).mapNotNull {
            page.binding.recyclerView.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString()
        }

    /**
     * Counts the adapter's data, including rows not laid out, so the paging checks use this rather
     * than titles.
     */
    private fun SearchActivity.results() = (binding.recyclerView.adapter as SearchAdapter).data.size

    /**
     * With ime set, the search goes through the field's IME search action instead of the button,
     * so both ways of searching are covered.
     */
    private fun SearchActivity.type(word: String, ime: Boolean = false) {
        binding.etSearch.setText(word)
        if (ime) binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH) else binding.tvSearch.performClick()
    }

    /**
     * Reads the tags in child order; the asserts below show index 0 is the newest search.
     */
    private fun SearchActivity.history() =
        (0 until binding.tagFlow.childCount).map { (binding.tagFlow.getChildAt(it) as TextView).text.toString() }

    /** Q1: search by route key, typing, keyword and history; paging, empty view, history rules, opening a result. */
    @Test
    fun searchFindsPagesAndKeepsHistory() {
        // The history asserts below count from an empty history.
        SpUser.clearSearchHistory()
        val comics = backend.state().comics()
        // Each copy is a new map, so comics[0] keeps its fields; ids run 9001 to 9025. The test
        // expects 26 matches for 星河, so one seeded comic matches too.
        val extra = (1..25).map { HashMap(comics[0]).apply { put("id", 9000 + it); put("title", "星河剑客 外传$it") } }
        comics.addAll(extra)
        try {
            val page = open(RouterHelper.build("/search/SearchActivity").withString("key", "龙"), SearchActivity::class.java)
            waitUntil("the key's result") { page.results() == 1 }
            assertEquals("龙", page.binding.etSearch.text.toString())
            assertEquals(listOf("龙之契约"), titles(page))
            assertEquals(View.GONE, page.binding.llSetLayout.visibility)

            // emptied, the field shows the hot keywords and the history again
            page.binding.etSearch.setText("")
            val keywords = page.binding.rvKeyword
            waitUntil("hot keywords") { keywords.adapter!!.itemCount == 5 }
            assertEquals(View.VISIBLE, page.binding.llSetLayout.visibility)
            assertEquals(listOf("龙"), page.history())

            // typed: 26 matches, 20 a page, the rest on load-more
            page.type("星河")
            waitUntil("first page") { page.results() == 20 }
            // Reaching position 20, the end of the first page, triggers load-more: 20 + 6 = 26.
            page.binding.recyclerView.scrollToPosition(20)
            waitUntil("second page") { page.results() == 26 }
            // The last two SearchList calls asked for page 1 and then page 2.
            assertEquals(listOf(1, 2), backend.state().requests("V1.Search.SearchList").takeLast(2).map { it.i("page") })

            page.binding.etSearch.setText("")
            // Row 2 is clicked only once bound; its keyword fills the field and searches.
            waitUntil("keyword rows") { keywords.findViewHolderForAdapterPosition(2) != null }
            keywords.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            waitUntil("keyword result") { titles(page) == listOf("深夜侦探") }
            assertEquals("侦探", page.binding.etSearch.text.toString())

            page.type("没有这部", ime = true)
            waitUntil("empty view") { page.binding.recyclerView.findViewById<View>(R.id.tv_tips)?.isShown == true }
            // Each search puts its word first, newest to oldest.
            assertEquals(listOf("没有这部", "侦探", "星河", "龙"), page.history())

            // Child 3 is 龙, the oldest; searching it again moves it to the front, so the count
            // stays at 4.
            page.binding.tagFlow.getChildAt(3).performClick()
            waitUntil("history search") { titles(page) == listOf("龙之契约") }
            assertEquals(listOf("龙", "没有这部", "侦探", "星河"), page.history())

            // a result opens the comic's detail (the comic part's route) with its id
            ARouter.getInstance().addRouteGroup(IRouteGroup {
                // Maps the detail path to a plain Activity, so the started intent can be checked
                // by class name and extras.
                it["/comic/ComicDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/comic/ComicDetailActivity", "comic", null, -1, Int.MIN_VALUE)
            })
            page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            var detail: android.content.Intent? = null
            // nextStartedActivity removes the intent it returns, so it is kept in detail.
            waitUntil("detail started") { shadowOf(app).nextStartedActivity?.also { detail = it } != null }
            assertEquals(Activity::class.java.name, detail!!.component!!.className)
            // The first row is 龙之契约, so its comic_id is 7.
            assertEquals(7, detail!!.getIntExtra("comic_id", 0))

            (1..9).forEach { page.type("词$it") }
            // 4 + 9 = 13 words were searched, but only 10 are kept, with 词9 first.
            assertEquals(10, page.history().size)
            assertEquals("词9", page.history()[0])
            page.binding.ivDelete.performClick()
            assertEquals(View.GONE, page.binding.llHistory.visibility)
            assertEquals(0, SpUser.readSearchHistory().size)
        } finally {
            comics.removeAll(extra)
        }
    }
}
