/*
 * Shows groups of filter tags above a paged list of items. On start it asks the view model for
 * labels and builds the tag groups with the first tag of each group selected. It then joins those
 * tag ids into a comma-separated key and requests page 1. A tag click rebuilds the key from every
 * selected tag and reloads from page 1. Pull-to-refresh reloads page 1, and load-more requests the
 * next page. The result observer reads the shared page field to decide whether to replace or
 * append, so page must be set before each request.
 */
package com.elletra.indexmodule.classification

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.ClassTagBean
import com.elletra.indexmodule.bean.LabelBean
import com.elletra.indexmodule.databinding.ActivityClassificationBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class ClassificationActivity : BaseMvvmActivity<ActivityClassificationBinding, ClassificationViewModel>(),
    OnLoadMoreListener {

    /**
     * Comma-separated ids of the selected tags, sent with every list request; it stays empty until
     * the label result arrives.
     */
    private var typeKey = ""
    /**
     * One-based number of the last requested page; the list observer replaces the data when it is
     * 1 and appends otherwise.
     */
    private var page = 1

    private lateinit var emptyView: View

    /** 分组标签 **/
    private lateinit var groupTagAdapter: GroupTagAdapter
    private lateinit var listAdapter: ClassificationAdapter

    override fun getLayout(): Int {
        return R.layout.activity_classification
    }

    override fun initSuperData() {

    }

    /**
     * Only labels are requested here; the first list request is sent from the label observer once
     * typeKey has been built.
     */
    override fun initData() {
        showLoading()
        viewModel.getClassificationLabel()
    }

    override fun initView() {
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false)
        groupTagAdapter = GroupTagAdapter()
        binding.rvTag.layoutManager = LinearLayoutManager(this)
        binding.rvTag.adapter = groupTagAdapter

        listAdapter = ClassificationAdapter(arrayListOf())
        binding.rvClassification.layoutManager = LinearLayoutManager(this)
        binding.rvClassification.adapter = listAdapter
        listAdapter.isUseEmpty = true
    }

    override fun initListener() {
        // Ignore repeated clicks within 600 ms
        var isBackClick = false
        binding.ivBack.setOnClickListener {
            MainScope().launch {
                // The check and the set of the flag run on the main thread with no suspension
                // between them, so a second click cannot slip through before the flag is set.
                if (isBackClick) return@launch
                finish()
                isBackClick = true
                delay(600)
                isBackClick = false
            }
        }

        var isShowClick = false
        binding.llShow.setOnClickListener {
            MainScope().launch {
                if (isShowClick) return@launch
                binding.appBarLayout.setExpanded(true)
                isShowClick = true
                delay(600)
                isShowClick = false
            }
        }

        binding.srlRefresh.setOnRefreshListener {
            page = 1
            getClassificationData(isShowLoading = true)
        }

        listAdapter.loadMoreModule.setOnLoadMoreListener(this)

        listAdapter.setOnFunctionClickListener(object : ClassificationAdapter.OnFunctionClickListener {
            override fun onCollectClick(adapter: ClassificationAdapter, position: Int, bean: ItemBean) {
                RouterHelper.build("/comic/ComicDetailActivity")
                    .withInt("comic_id", bean.id)
                    .navigation()
            }
        })

        // The app bar is fully collapsed when the absolute offset reaches totalScrollRange. For
        // example, with a range of 300, an offset of -300 shows llShow and an offset of -120 hides
        // it. The visibility checks avoid setting the same value again on every scroll step.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (binding.llShow.visibility != View.VISIBLE) {
                    binding.llShow.visibility = View.VISIBLE
                }
            } else {
                if (binding.llShow.visibility != View.GONE) {
                    binding.llShow.visibility = View.GONE
                }
            }
        }

        // Collects the ids of all selected tags across every group in adapter order, e.g. "3,7,",
        // and then drops the trailing comma to give "3,7" before reloading from page 1.
        groupTagAdapter.onItemClick = { _, _, _ ->
            val stringBF = StringBuilder()
            for (everyBean in groupTagAdapter.data) {
                for (index in everyBean.tagArray) {
                    if (index.isSelect) {
                        stringBF.append(index.id)
                        stringBF.append(",")
                    }
                }
            }
            stringBF.deleteCharAt(stringBF.length - 1)
            typeKey = stringBF.toString()
            showLoading()
            page = 1
            viewModel.getClassificationList(typeKey, page)
        }
    }

    override fun initResponseListener() {
        viewModel.labelResult.observe(this){
            /** 所有标签内容数据 **/
            val labelTagList = arrayListOf<ClassTagBean>()
            for (oneLabel in it) {
                /** 其中一组标签内容数据 **/
                val everyLabelList = arrayListOf<LabelBean>()
                for (index in oneLabel.indices) {
                    /** 其中一个标签数据 **/
                    val labelIndex = oneLabel[index]
                    // Only index 0 is marked as selected, so the default selection matches the key
                    // built below from each group's first id.
                    val labelBean = LabelBean(labelIndex.id, labelIndex.title, index == 0)
                    everyLabelList.add(labelBean)
                }
                labelTagList.add(ClassTagBean(everyLabelList))
            }
            /** 转化为字符并刷新 **/
            val stringBF = StringBuilder()
            // For groups whose first ids are 1 and 10, the key becomes "1,10". The list request is
            // sent before the tags are shown.
            for (everyBean in it) {
                stringBF.append(everyBean[0].id)
                stringBF.append(",")
            }
            stringBF.deleteCharAt(stringBF.length - 1)
            typeKey = stringBF.toString()
            page = 1
            viewModel.getClassificationList(typeKey, page)
            groupTagAdapter.setList(labelTagList)
        }

        viewModel.classificationListResult.observe(this){
            hideLoading()
            if (!listAdapter.isUseEmpty) {
                listAdapter.setEmptyView(emptyView)
            }
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.finishRefresh()
            }
            // The current load-more is closed first, and then it is turned into End when the
            // loaded count reaches the total. For example, 25 items loaded with a total of 25 ends
            // paging.
            listAdapter.loadMoreModule.loadMoreComplete()
            if (page == 1) {
                listAdapter.setList(it)
            } else {
                listAdapter.addData(it)
            }
            viewModel.totalResult.value?.let { totalCount ->
                /** 没有更多数据啦 **/
                if (listAdapter.data.size >= totalCount) {
                    listAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // An empty page sets the empty view, whether it is the first page or a later one.
            if (it.isEmpty()) {
                listAdapter.setEmptyView(emptyView)
            }
        }
    }

    private fun getClassificationData(isShowLoading: Boolean = false) {
        if (isShowLoading) {
            showLoading()
        }
        // Uses whatever typeKey and page the caller has already set.
        viewModel.getClassificationList(typeKey, page)
    }

    override fun onLoadMore() {
        // Returns before page++ so that a finished list does not advance the page number.
        if (listAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        page++
        getClassificationData(isShowLoading = true)
    }

    /**
     * The empty body, with no super call, makes requests to change this activity's orientation
     * have no effect.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {}
}
