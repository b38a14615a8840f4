/*
 * Shows a comic's chapter list in a three-column grid, with a header that holds the sort toggle,
 * the introduction text and the chapter count. Each request goes through viewModel.getChapterList
 * with the shared page and isAsc values, and the comicChapterListResult observer consumes the
 * reply. That observer replaces the list for page 1 and appends for later pages, and it stops
 * load-more once the adapter holds totalResult items. Sorting and load-more both change page
 * before requesting, so the observer's branch depends on that order.
 */
package com.elletra.comicmodule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.comicmodule.R
import com.elletra.comicmodule.activity.ComicPreviewActivity
import com.elletra.comicmodule.adapter.ComicChapterAdapter
import com.elletra.comicmodule.bean.ComicChapterBean
import com.elletra.comicmodule.databinding.FragmentComicSubDetailBinding
import com.elletra.comicmodule.viewmodel.ComicDetailViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bundle keys written by newInstance and read back by initSuperData; both sides must use the same
 * keys.
 */
private const val ARG_COMIC_ID = "comic_id"
private const val ARG_COMIC_CONTENT = "comic_content"
private const val ARG_COMIC_TITLE = "comic_title"
private const val ARG_COMIC_READ_INDEX = "read_index"
private const val ARG_COMIC_THUMB = "comic_thumb"

/**
 * 漫画详情子fragment
 */
class ComicSubDetailFragment :
    BaseMvvmFragment<FragmentComicSubDetailBinding, ComicDetailViewModel>(), OnLoadMoreListener {
    private var mComicContent: String? = null
    private var comicTitle: String = ""
    var mComicId = 0
    /**
     * Stays -1 when the arguments carry no read index; it is passed to the adapter unchanged.
     */
    private var readIndex = -1
    private var comicThumb: String = ""

    var isLoadMore = false
    /**
     * Only assigned while descending, so it stays 0 until the first descending reply arrives, and
     * the click handler then uses the raw position.
     */
    private var totalPage = 0 // 倒序时的章节总数


    /**
     * Built in setHeaderLayout, which also assigns tvChapterSize, so it must run before any reply
     * reaches the observer.
     */
    private lateinit var header: View

    private var list = arrayListOf<ComicChapterBean>()
    private lateinit var mAdapter: ComicChapterAdapter
    private lateinit var tvChapterSize: TextView
    private lateinit var mEmptyView: View

    /**
     * 1-based page index; the value 1 makes the observer replace the list instead of appending to
     * it.
     */
    var page = 1
    var isAsc = true // 表示默认正排列
    override fun getLayout(): Int {
        return R.layout.fragment_comic_sub_detail
    }

    override fun initSuperData() {
        arguments?.let {
            mComicId = it.getInt(ARG_COMIC_ID)
            mComicContent = it.getString(ARG_COMIC_CONTENT)
            comicTitle = it.getString(ARG_COMIC_TITLE, "")
            readIndex = it.getInt(ARG_COMIC_READ_INDEX, -1)
            comicThumb = it.getString(ARG_COMIC_THUMB, "")
        }
    }

    override fun initData() {
        viewModel.getChapterList(mComicId, page, isAsc)
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Builds the header first, because the adapter needs it right after it is created.
        setHeaderLayout()

        mAdapter = ComicChapterAdapter(readIndex, comicThumb, false, mComicId)
        mAdapter.addHeaderView(header)
        binding.rvChapter.apply {
            adapter = mAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(ltemDecoration(DpAndPx.dp2px(1f),DpAndPx.dp2px(1f),DpAndPx.dp2px(1f),0))
        }
        initEmptyView()
    }

    private fun initEmptyView() {
        // Inflated with the RecyclerView as parent but not attached, so the adapter can show it
        // later when a page comes back empty.
        mEmptyView = layoutInflater.inflate(R.layout.view_empty, binding.rvChapter, false)
    }

    /**
     * Uses mAdapter, so it must run after initView has created it.
     */
    override fun initListener() {
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!isAsc && totalPage != 0) {
                // Maps a descending row to its ascending chapter index; for example, with 50
                // chapters, row 0 gives 49 and row 49 gives 0.
                totalPage - position - 1
            } else {
                position
            }.let {
                ComicPreviewActivity.start(
                    requireContext(),
                    mComicId,
                    it,
                    mAdapter.data[position].cartoonid,
                    comicTitle,
                    true
                )
            }
        }
    }

    override fun initResponseListener() {
        viewModel.comicChapterListResult.observe(viewLifecycleOwner) { lit ->
            hideLoading()
            // Clears the loading state first so a later loadMoreEnd can set the end state.
            mAdapter.loadMoreModule.loadMoreComplete()
            // A sort change or the first load resets page to 1, so the list is swapped out; later
            // pages extend it.
            if (page == 1) {
                mAdapter.setList(lit)
            } else {
                mAdapter.addData(lit)
            }

            viewModel.totalResult.value?.let { total ->
                tvChapterSize.text = "章节列表 共${total}章"

                // For example, with total 30 and 30 items shown, load-more ends, and onLoadMore
                // then returns early.
                if (mAdapter.data.size >= total) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                if (!isAsc) {
                    totalPage = total
                }
            }
            if (lit.isEmpty()) {
                mAdapter.setEmptyView(mEmptyView)
            }
        }
    }

    private fun setHeaderLayout() {
        header = LayoutInflater.from(context).inflate(R.layout.item_details_header, null, false)
        val tvSort = header.findViewById<TextView>(R.id.tv_sort)
        val tvIntroduction = header.findViewById<TextView>(R.id.tv_introduction)
        tvChapterSize = header.findViewById(R.id.tv_chapter_size)

        // Flag for ignoring taps on the sort toggle that follow a request too closely.
        var isSingleClick = false
        tvSort.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch

                isLoadMore = false
                page = 1
                // Flipping the order restarts paging from page 1 with the new direction.
                isAsc = !isAsc
                if (isAsc) {
                    tvSort.text = "正序"
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.mipmap.ic_comic_sort_asc)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvSort.setCompoundDrawables(null, null, drawable, null)
                } else {
                    tvSort.text = "倒序"
                    val drawable =
                        ContextCompat.getDrawable(requireContext(), R.mipmap.ic_comic_sort_desc)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    tvSort.setCompoundDrawables(null, null, drawable, null)
                }
                showLoading()
                viewModel.getChapterList(mComicId, page, isAsc)

                // Blocks further toggles for 600 ms; the delay suspends on the main scope without
                // blocking the UI.
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
        tvIntroduction.text = mComicContent
    }

    override fun onLoadMore() {
        if (mAdapter.loadMoreModule.loadMoreStatus === LoadMoreStatus.End) {
            // 如果没有更多数据了，则忽略
            return
        }

        isLoadMore = true
        // Moves to the next page before initData reads page, so the request asks for the new page.
        page++
        initData()
    }

    fun setIntroduction(introduction: String) {
    }

    companion object {
        /**
         * @param comicId          漫画id
         * @param comicContent     漫画简介
         * @param comicTitle       漫画名
         * @param readIndex        阅读进度
         * @param comicThumb       漫画首图
         */
        @JvmStatic
        fun newInstance(
            comicId: Int,
            comicContent: String = "",
            comicTitle: String,
            readIndex: Int,
            comicThumb: String
        ) =
            ComicSubDetailFragment().apply {
                // Packs the arguments into the Bundle, where they survive re-creation of the
                // fragment and are read in initSuperData.
                arguments = Bundle().apply {
                    putInt(ARG_COMIC_ID, comicId)
                    putString(ARG_COMIC_CONTENT, comicContent)
                    putString(ARG_COMIC_TITLE, comicTitle)
                    putInt(ARG_COMIC_READ_INDEX, readIndex)
                    putString(ARG_COMIC_THUMB, comicThumb)
                }
            }
    }
}
