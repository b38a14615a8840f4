/*
 * Drives the search screen: a keyword list from the view model, a history tag cloud stored through
 * SpUser, and a paged result list under a pull-to-refresh layout. The search button, the
 * keyboard's search action, a keyword tap, a history tag and a "key" intent extra all go through
 * search. search records the word, resets page to 1, swaps the keyword panel for the results and
 * asks the view model for the first page. key and page are shared by refresh, load-more and the
 * observers. Page 1 results replace the list and later pages append; the total ends load-more once
 * the list holds that many items, and a network error on a later page steps page back.
 */
package com.elletra.searchmodule.core.search

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.search.R
import com.elletra.search.databinding.ActivitySearchBinding
import com.elletra.search.databinding.KeywordsTagLayoutBinding
import com.elletra.search.databinding.ViewEmptySearchBinding
import com.elletra.searchmodule.core.adapter.KeywordsAdapter
import com.elletra.searchmodule.core.adapter.SearchAdapter

class SearchActivity : BaseMvvmActivity<ActivitySearchBinding, SearchViewModel>() {

    private lateinit var keywordsAdapter: KeywordsAdapter
    private lateinit var mAdapter: SearchAdapter
    //当前搜索词和页
    private var key = ""
    /**
     * The last page requested: load-more raises it before asking, and a failed later page lowers
     * it again, so it tracks the pages actually shown.
     */
    private var page = 1

    override fun getLayout(): Int = R.layout.activity_search

    override fun initSuperData() {}

    override fun initView() {
        keywordsAdapter = KeywordsAdapter(ArrayList())
        binding.rvKeyword.layoutManager = LinearLayoutManager(this)
        binding.rvKeyword.adapter = keywordsAdapter
        mAdapter = SearchAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // The empty view is set now but switched off, so no no-results view shows before any
        // search; the results observer switches it on.
        mAdapter.setEmptyView(ViewEmptySearchBinding.inflate(layoutInflater).root)
        mAdapter.isUseEmpty = false
        // Results stay hidden until search shows them, leaving the keyword and history panel in
        // view.
        binding.srlRefresh.visibility = View.GONE
        showHistory()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvSearch.setOnClickListener { search(getString(binding.etSearch)) }
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(getString(binding.etSearch))
            // Returns true only for the search action, which consumes it; other IME actions go on
            // to default handling.
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // 清空输入时回到热门和历史
        binding.etSearch.doAfterTextChanged {
            if (it.isNullOrEmpty()) {
                binding.srlRefresh.visibility = View.GONE
                binding.llSetLayout.visibility = View.VISIBLE
            }
        }
        binding.ivDelete.setOnClickListener {
            // History is re-read after clearing, so the tag cloud empties and its header hides
            // through showHistory's visibility rule.
            SpUser.clearSearchHistory()
            showHistory()
        }
        // it is the clicked row index, used to read that row's keyword title.
        keywordsAdapter.onItemClick = { search(keywordsAdapter.data[it].title) }
        binding.srlRefresh.setOnRefreshListener {
            // Restarting at page 1 makes the results observer replace the list instead of
            // appending.
            page = 1
            viewModel.getSearchList(key, page)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Once loadMoreEnd has set the status to End, further triggers neither bump page nor
            // send a request.
            if (mAdapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
                page += 1
                viewModel.getSearchList(key, page)
            }
        }
        mAdapter.onItemClick = {
            RouterHelper.build("/comic/ComicDetailActivity")
                .withInt("comic_id", mAdapter.data[it].id)
                .navigation()
        }
    }

    override fun initResponseListener() {
        viewModel.keywordsResult.observe(this) { keywordsAdapter.setList(it) }
        viewModel.searchDataResult.observe(this) { data ->
            binding.srlRefresh.finishRefresh()
            // Enabled only once a response arrives, so a search that returns nothing shows the
            // empty view while the initial blank list did not.
            mAdapter.isUseEmpty = true
            // Page 1 covers both a new search and a refresh, so both replace the list; any later
            // page appends.
            if (page == 1) mAdapter.setList(data) else mAdapter.addData(data)
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        // 总数在列表之后发布
        viewModel.totalResult.observe(this) {
            // Compares the item count after this page was added, e.g. 25 shown with a total of 25
            // ends load-more, while 20 shown keeps it open.
            if (mAdapter.data.size >= it) mAdapter.loadMoreModule.loadMoreEnd()
        }
        viewModel.netErrorResult.observe(this) {
            binding.srlRefresh.finishRefresh()
            // Only a failed later page is rolled back and marked failed, so a retry asks for the
            // same page again; a failed first page just stops the refresh spinner.
            if (page > 1) {
                page -= 1
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initData() {
        viewModel.getKeywords()
        // This local shadows the key field; the field is set inside search.
        val key = intent.getStringExtra("key")
        if (!key.isNullOrEmpty()) search(key)
    }

    private fun search(word: String) {
        // Only an empty word is ignored; text made of spaces still searches.
        if (word.isEmpty()) return
        key = word
        page = 1
        // Sets the text only when it differs, e.g. after a tapped keyword or history tag, so a
        // search started from typed text leaves the field and cursor as they are.
        if (getString(binding.etSearch) != word) binding.etSearch.setText(word)
        // Saved before showHistory runs, so the new word appears in the tag cloud at once.
        SpUser.saveSearchHistory(word)
        showHistory()
        binding.llSetLayout.visibility = View.GONE
        binding.srlRefresh.visibility = View.VISIBLE
        viewModel.getSearchList(word, page)
    }

    /**
     * 搜索历史, 点击再次搜索
     */
    private fun showHistory() {
        val history = SpUser.readSearchHistory()
        // Cleared first, since each call inflates one tag per entry; otherwise the tags would pile
        // up with every search.
        binding.tagFlow.removeAllViews()
        history.forEach { bean ->
            val tag = KeywordsTagLayoutBinding.inflate(layoutInflater, binding.tagFlow, true).tagFlowText
            tag.text = bean.title
            tag.setOnClickListener { search(bean.title) }
        }
        // The whole history block hides when nothing is stored, including right after clearing it.
        binding.llHistory.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
    }
}
