/*
 * Shows a paged list of messages, driven by a view model, with pull-to-refresh, load-more, opening
 * a detail screen and deleting. initData shows the loading state and requests page 1. The
 * messageListResult observer replaces the list when page is 1 and appends otherwise, and it stops
 * load-more once the adapter holds at least totalResult items. A delete posts a LoginStatusEvent
 * and reloads from page 1. A network error rolls back a failed load-more page and shows an error
 * view that retries when tapped.
 */
package com.elletra.mymodule.core.message

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.LoginStatusEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.mymodule.R
import com.elletra.mymodule.databinding.ActivityMessageCenterBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *@描述       :系统信息
 */
class MessageCenterActivity :
        BaseMvvmActivity<ActivityMessageCenterBinding, MessageCenterViewModel>(), OnLoadMoreListener {

    private lateinit var mAdapter: MessageAdapter
    /**
     * Page to request next. onRefresh resets it to 1, onLoadMore increments it, and a failed
     * load-more decrements it, so the list observer can tell a replace from an append.
     */
    private var page = 1

    //Item下标
    private var indexItem = 0

    //空view(无数据或网络异常)
    private lateinit var emptyView: View

    override fun getLayout() = R.layout.activity_message_center

    /**
     * The empty body means any requested orientation change is ignored.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
    }

    override fun initSuperData() {

    }

    override fun initView() {
        initToolBar(binding.toolbar, getText(R.string.message_center).toString())
        binding.apply {
            toolbar.apply {
                setTitleTextColor(ContextCompat.getColor(this@MessageCenterActivity, R.color.black_3d3d3d))
                setNavigationIcon(R.mipmap.ic_black_blue_back)
            }
            mAdapter = MessageAdapter(mutableListOf())
            binding.recyclerView.apply {
                layoutManager =
                        LinearLayoutManager(this@MessageCenterActivity)
                adapter = mAdapter
            }
            // Inflated with no parent; it only appears once an observer passes it to setEmptyView.
            emptyView = LayoutInflater.from(this@MessageCenterActivity).inflate(R.layout.message_empty, null, false)
        }
    }

    override fun initData() {
        showLoading()
        onRefresh()
    }


    override fun initListener() {
        //刷新
        binding.apply {
            smartSrl.setOnRefreshListener {
                onRefresh()
            }
        }

        //上拉加载
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // Remembers the tapped position so onActivityResult can mark that same row, and uses
        // request code 10003, which onActivityResult checks for.
        mAdapter.onItemClick = {
            indexItem = it
            RouterHelper.build("/my/MessageDetailsActivity").withInt(
                    "id", mAdapter.data[it].id
            ).navigation(this, 10003)
        }

        //删除
        mAdapter.onDeleteClick = {
            showLoading()
            viewModel.deleteNotice(mAdapter.data[it].id)
        }
    }

    override fun initResponseListener() {
        viewModel.messageListResult.observe(this) {
            hideLoading()
            if (binding.smartSrl.isRefreshing) {
                binding.smartSrl.finishRefresh()
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            if (page == 1) mAdapter.setList(it)
            else mAdapter.addData(it)
            // If totalResult is 25 and page 3 brings the adapter to 25 items, load-more is ended.
            // While the total is null, load-more stays enabled.
            viewModel.totalResult.value?.apply {
                if (mAdapter.data.size >= this) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            if (it.isEmpty()) {
                emptyView = LayoutInflater.from(this@MessageCenterActivity).inflate(R.layout.message_empty, null, false)
                mAdapter.setEmptyView(emptyView)
            }
        }

        viewModel.messageDeleteResult.observe(this) {
            hideLoading()
            // The list is reloaded from page 1 rather than removing the row locally, so positions
            // and the total come from the server again.
            EventBusHelper.post(LoginStatusEvent(true))
            onRefresh()
        }

        viewModel.apply {
            netErrorResult.observe(this@MessageCenterActivity) {
                if (binding.smartSrl.isRefreshing) {
                    binding.smartSrl.finishRefresh()
                }
                hideLoading()
                // Only a failed load-more rolls back the page. If the request for page 3 fails,
                // page returns to 2, so the next load-more asks for page 3 again.
                if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
                    page--
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                //加载网络异常view
                emptyView = LayoutInflater.from(this@MessageCenterActivity).inflate(R.layout.net_error_layout, null, false)
                // 600ms内的重复点击忽略
                var isSingleClick = false
                emptyView.setOnClickListener {
                    // Every tap launches a coroutine. The captured isSingleClick flag belongs to
                    // this error view and blocks further retries for 600 ms after one has started.
                    MainScope().launch {
                        if (isSingleClick) {
                            return@launch
                        }
                        initData()
                        isSingleClick = true
                        delay(600)
                        isSingleClick = false
                    }
                }
                mAdapter.setEmptyView(emptyView)
            }
        }

    }

    private fun onRefresh() {
        page = 1
        viewModel.getMessageList(page)
    }

    /**
     * 从详情返回后标记为已读
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 10003. The row is marked as seen locally, with no refetch.
        if (requestCode == 10003 && resultCode == 10003) {
            mAdapter.data[indexItem].is_see = 1
            mAdapter.notifyItemChanged(indexItem)
        }
    }

    override fun onLoadMore() {
        // Once the end is reached, further load-more calls do nothing. Otherwise the next page is
        // requested and its results are appended by the list observer.
        if (mAdapter.loadMoreModule.loadMoreStatus === LoadMoreStatus.End) return
        page++
        viewModel.getMessageList(page)
    }
}
