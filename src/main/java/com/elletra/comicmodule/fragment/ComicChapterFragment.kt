/*
 * Shows a comic's chapter list as a paged, sortable list backed by the shared detail view model.
 * The values passed to newInstance are read back in initSuperData, used to build the adapter in
 * initView, and initData requests the chapters for the current page and order. Sort taps and
 * load-more change page, and sort taps also flip isAsc, before asking again. The observer in
 * initResponseListener uses page to choose between replacing and appending rows. Tapping a row
 * opens the preview screen at that chapter's index.
 */
package com.elletra.comicmodule.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.comicmodule.R
import com.elletra.comicmodule.activity.ComicPreviewActivity
import com.elletra.comicmodule.adapter.ComicChapterAdapter
import com.elletra.comicmodule.bean.ComicChapterBean
import com.elletra.comicmodule.databinding.FragmentComicChapterBinding
import com.elletra.comicmodule.viewmodel.ComicDetailViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle keys shared by newInstance and initSuperData, so each value must be written and read
 * under the same key.
 */
private const val ARG_COMIC_ID = "comic_id"
private const val ARG_COMIC_TITLE = "comic_title"
private const val ARG_COMIC_READ_INDEX = "read_index"
private const val ARG_COMIC_THUMB = "comic_thumb"

class ComicChapterFragment : BaseMvvmFragment<FragmentComicChapterBinding, ComicDetailViewModel>(),
    OnLoadMoreListener {

    var mComicId: Int = 0
    private var totalPage = 0
    private var comicTitle = ""
    /**
     * Stays -1 when the arguments carry no read index, since getInt falls back to that default.
     */
    private var readIndex = -1
    private var comicThumb = ""
    /**
     * One-based page number: reset to 1 on a sort change and incremented by onLoadMore; the
     * observer replaces the list only when it is 1.
     */
    var page = 1
    var isAsc = true
    private val list = mutableListOf<ComicChapterBean>()
    private lateinit var mAdapter: ComicChapterAdapter
    private lateinit var mEmptyView: View

    var isLoadMore = false

    companion object {
        @JvmStatic
        fun newInstance(comicId: Int, comicTitle: String, readIndex: Int, comicThumb: String) = ComicChapterFragment()
            .apply {
                // Values go into the arguments Bundle rather than fields, so they are still there
                // when the fragment is recreated.
                arguments = Bundle().apply {
                    putInt(ARG_COMIC_ID, comicId)
                    putString(ARG_COMIC_TITLE, comicTitle)
                    putInt(ARG_COMIC_READ_INDEX, readIndex)
                    putString(ARG_COMIC_THUMB, comicThumb)
                }
            }
    }

    override fun getLayout(): Int = R.layout.fragment_comic_chapter

    /**
     * The adapter built in initView takes readIndex, comicThumb and mComicId, so these must be
     * read from the arguments before it is created.
     */
    override fun initSuperData() {
        arguments?.run {
            mComicId = getInt(ARG_COMIC_ID)
            comicTitle = getString(ARG_COMIC_TITLE, "")
            readIndex = getInt(ARG_COMIC_READ_INDEX, -1)
            comicThumb = getString(ARG_COMIC_THUMB, "")
        }
    }

    override fun initData() {
        viewModel.getChapterList(mComicId, page, isAsc)
    }

    override fun initView() {
        mAdapter = ComicChapterAdapter(readIndex, comicThumb, false, mComicId)
        binding.rvChapter.adapter = mAdapter
        binding.rvChapter.layoutManager = LinearLayoutManager(requireContext())
        initEmptyView()
    }

    private fun initEmptyView() {
        mEmptyView = layoutInflater.inflate(R.layout.view_empty, binding.rvChapter, false)
    }

    override fun initListener() {
        binding.apply {
            // Local flag captured by the click lambda, shared by every tap on the sort button.
            var isSingleClick = false
            tvSort.setOnClickListener {
                MainScope().launch {
                    // ignore further taps until the 600 ms delay has passed
                    if (isSingleClick) return@launch
                    isLoadMore = false
                    page = 1
                    // Resetting page to 1 together with the flip makes the next result replace the
                    // list in the new order instead of being appended.
                    isAsc = !isAsc
                    if (isAsc) {
                        tvSort.text = "正序"
                        val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_comic_sort_asc)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvSort.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvSort.text = "倒序"
                        val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.ic_comic_sort_desc)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvSort.setCompoundDrawables(null, null, drawable, null)
                    }
                    showLoading()
                    viewModel.getChapterList(mComicId, page, isAsc)
                    // Set only after the request has been sent, then cleared once the suspended
                    // delay ends, without blocking the main thread.
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener { _, _, i ->
            // in descending order the position is mapped back to the ascending index
            val index = if (!isAsc && totalPage != 0) totalPage - i - 1 else i
            ComicPreviewActivity.start(
                requireContext(),
                mComicId,
                index,
                mAdapter.data[i].cartoonid,
                comicTitle,
                true,
            )
        }
    }

    override fun initResponseListener() {
        viewModel.comicChapterListResult.observe(viewLifecycleOwner) {
            hideLoading()
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 means a fresh or re-sorted list, so it replaces the data; later pages are
            // appended.
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            viewModel.totalResult.value?.run {
                // totalResult acts as the total chapter count: with a total of 45 and 45 rows
                // loaded, 45 >= 45 ends load-more.
                if (mAdapter.data.size >= this) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                // totalPage is updated only in descending order, the only case where the click
                // mapping reads it.
                if (!isAsc) totalPage = this
            }
            if (it.isEmpty()) {
                mAdapter.setEmptyView(mEmptyView)
            }
        }
    }

    override fun onLoadMore() {
        // Once load-more has ended, page is not advanced; otherwise the next page is requested
        // through initData with the current order.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        isLoadMore = true
        page++
        initData()
    }
}
