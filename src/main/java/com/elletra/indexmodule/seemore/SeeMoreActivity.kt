package com.elletra.indexmodule.seemore

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.indexmodule.R
import com.elletra.indexmodule.databinding.ActivitySeeMoreBinding

/**
 * 查看更多：route /index/SeeMoreActivity, extras title and id
 */
class SeeMoreActivity : BaseMvvmActivity<ActivitySeeMoreBinding, SeeMoreViewModel>(), OnLoadMoreListener {

    private val adapter = SeeMoreAdapter(arrayListOf())
    private var id = 0
    private var page = 1

    override fun getLayout() = R.layout.activity_see_more

    override fun initSuperData() {
        id = intent.getIntExtra("id", 0)
    }

    override fun initView() {
        initToolBar(binding.toolbar, intent.getStringExtra("title") ?: "")
        binding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        binding.toolbarSearch.setOnClickListener {
            RouterHelper.build("/search/SearchActivity").withString("key", "").navigation()
        }
        binding.srlRefresh.setOnRefreshListener {
            page = 1
            viewModel.getMoreList(id, page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        adapter.onItemClick = {
            RouterHelper.build("/comic/ComicDetailActivity").withInt("comic_id", adapter.data[it].id).navigation()
        }
    }

    override fun initResponseListener() {
        viewModel.moreResult.observe(this) {
            binding.srlRefresh.finishRefresh()
            if (page == 1) adapter.setList(it) else adapter.addData(it)
            adapter.loadMoreModule.loadMoreComplete()
        }
        // total comes after the page it belongs to
        viewModel.totalResult.observe(this) {
            if (adapter.data.size >= it) adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun initData() {
        viewModel.getMoreList(id, page)
    }

    override fun onLoadMore() {
        page++
        viewModel.getMoreList(id, page)
    }
}
