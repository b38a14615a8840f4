/*
 * Couples a SmartRefreshLayout, a RecyclerView and a BaseQuickAdapter into one paged list.
 * Pull-to-refresh resets page to 1 and calls onRefresh. The adapter's load-more increments page
 * and calls onLoadMoreListener. The caller returns each page through setData, which replaces or
 * appends rows and ends load-more when no more data is expected. init must run first.
 */
package com.elletra.basicmodule.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.ktx.hideKeyBoard
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class NormalListHelper<T, VH : BaseViewHolder>(
    private val context: Context,
    private val srlList: SmartRefreshLayout? = null,
    private val rvList: RecyclerView,
    private val mAdapter: BaseQuickAdapter<T, VH>? = null
) : OnLoadMoreListener {
    var page = 1
    private var emptyView: View? = null
    var onRefresh: ((Int) -> Unit)? = null
    var onLoadMoreListener: ((Int) -> Unit)? = null
    var onDownScrollListener: (() -> Unit)? = null

    fun init(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
        initRefreshLayout()
        initRecyclerView(layoutManager)
    }

    /**
     * 刷新设置
     */
    private fun initRefreshLayout() {
        srlList?.setOnRefreshListener {
            page = 1
            onRefresh?.invoke(page)
        }
        // The adapter's module drives load-more, so the refresh layout's own load-more stays
        // switched off.
        srlList?.setEnableLoadMore(false)
        hideKeyBoard(EditText(context))
    }

    /**
     * recyclerview的状态设置
     */
    private fun initRecyclerView(manager: RecyclerView.LayoutManager) {
        mAdapter!!.loadMoreModule.setOnLoadMoreListener(this)
        rvList.adapter = mAdapter
        rvList.layoutManager = manager
        mAdapter!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The manager passed to init must be a LinearLayoutManager or a subclass of it, or
                // this cast throws on the first scroll.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                val itemTotalCount: Int = layoutManager.itemCount - 1
                // Fires on every scroll event while the last item is visible, for example position
                // 19 of 20 items, so the listener can run repeatedly.
                if (lastPosition == itemTotalCount) {
                    onDownScrollListener?.invoke()
                }
            }
        })
    }

    override fun onLoadMore() {
        // Once loadMoreEnd has put the module into End, page is left unchanged and no further
        // request is made.
        if (mAdapter!!.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        page++
        onLoadMoreListener?.invoke(page)
    }

    /**
     * 设置数据
     */
    fun setData(list: Collection<T>?, total: Int) {
        if (srlList!!.isRefreshing) {
            srlList.finishRefresh()
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
        if (page == 1) {
            mAdapter?.setList(list)
        } else {
            mAdapter!!.addData(list!!)
        }
        // More data is expected only while the shown count is below total and this page was
        // non-empty. For example, 20 shown of a total of 45 keeps load-more on, while 40 of 40
        // ends it.
        if (mAdapter!!.data.size < total && list!!.isNotEmpty()) {

        } else {
            mAdapter.loadMoreModule!!.loadMoreEnd(false)
        }
        if (mAdapter.data.size == 0) {
            if (emptyView != null) {
                mAdapter.setEmptyView(emptyView!!)
            }
        }
    }

    fun setData(list: Collection<T>?, isRefresh: Boolean) {
        if (srlList!!.isRefreshing) {
            srlList.finishRefresh()
        }
        mAdapter?.loadMoreModule?.loadMoreComplete()
        if (isRefresh) {
            mAdapter?.setList(list)
        } else {
            mAdapter!!.addData(list!!)
        }
        // This overload has no total, so only an empty page marks the end of the data.
        if (list!!.isEmpty()) {
            mAdapter?.loadMoreModule!!.loadMoreEnd(false)
        }
        if (mAdapter!!.data.size == 0) {
            if (emptyView != null) {
                mAdapter.setEmptyView(emptyView!!)
            }
        }
    }

    /**
     * 设置完成刷新
     */
    fun setFinishRefresh() {
        srlList?.finishRefresh()
    }

    /**
     * 设置数据显示完毕
     */
    fun setLoadMoreEnd() {
        srlList?.finishLoadMore()
    }

    /**
     * 设置数据空
     */
    fun setEmptyView(@LayoutRes layout: Int, layoutInflater: LayoutInflater): View {
        // The view is kept for setData, which shows it only when the adapter holds no rows, so
        // call this before setData.
        emptyView = layoutInflater.inflate(layout, rvList, false)
        return emptyView!!
    }

    /**
     * Starts the same first-page reload as pull-to-refresh without touching the refresh layout.
     */
    fun setOnRefresh() {
        page = 1
        onRefresh?.invoke(page)
    }
}
