/*
 * Shows a ranking screen with a category list, a banner and title, and a paged list of entries for
 * the selected category. When categories arrive from the view model, the first one is selected and
 * passed to updateUi, which resets paging and requests page 1. Later pages come from onLoadMore,
 * and pull-to-refresh reloads page 1; both send the shared channelType and page fields. The list
 * observer replaces the data on page 1 and appends it otherwise, and a network-error observer
 * rolls back page and installs a retry view.
 */
package com.elletra.indexmodule.rank

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.RankClassBean
import com.elletra.indexmodule.databinding.ActivityRankBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class RankActivity : BaseMvvmActivity<ActivityRankBinding, RankViewModel>(),OnLoadMoreListener {

    private lateinit var mAdapter: RankAdapter
    //分类
    private lateinit var classAdapter: RankClassAdapter
    //当前页
    private var page = 1
    private var bannerAdapter:RankBannerAdapter? = null
    /**
     * Id of the selected category, sent with every list request; it stays 1 until updateUi sets it
     * from a category.
     */
    private var channelType = 1
    private lateinit var emptyView:View
    override fun getLayout(): Int {
        return R.layout.activity_rank
    }

    override fun initData() {
        viewModel.getRankClass()
        //设置默认
        binding.tvTitle.text = "男生榜"
    }

    override fun initView() {
        classAdapter = RankClassAdapter()

        binding.rvClass.layoutManager = LinearLayoutManager(this)
        binding.rvClass.adapter = classAdapter

        mAdapter = RankAdapter(ArrayList())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(ltemDecoration(0,0,DpAndPx.dp2px(20f),0))
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null, false)
    }

    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener {
            // Resetting to 1 makes the list observer replace the data instead of appending it.
            page = 1
            viewModel.getRankListData(channelType,page)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        binding.viewTop.setNavigationOnClickListener {
            finish()
        }
        //防止600ms内重复点击
        var isSingleClick = false
        binding.ivBack.setOnClickListener{
            // The flag is captured by this closure and shared by every click, so a second tap
            // within 600 ms returns before calling finish() again.
            MainScope().launch{
                if (isSingleClick) return@launch
                finish()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
        // Collapsed when the absolute offset reaches the full range, e.g. range 300 and offset
        // -300. The visibility checks keep the views from being reset on every offset callback.
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                //5d.完全折叠(CollapsingToolbarLayout)
                if (binding.viewTop.visibility  != View.VISIBLE) {
                    binding.viewTop.visibility = View.VISIBLE
                    binding.ivText.visibility = View.GONE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvBottom.visibility = View.GONE
                    binding.ivBack.visibility = View.GONE
                }
            } else {
                //6.展开(0)或者折叠中
                if (binding.viewTop.visibility  != View.GONE) {
                    binding.viewTop.visibility = View.GONE
                    binding.ivText.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvBottom.visibility = View.VISIBLE
                    binding.ivBack.visibility = View.VISIBLE
                }
            }
        }
        // Clears every selected item and redraws only those rows, then marks the tapped one, so at
        // most one category is selected.
        classAdapter.onItemClick = {position ->
            for (i in classAdapter.data.indices){
                if (classAdapter.data[i].isSelect) {
                    classAdapter.data[i].isSelect = false
                    classAdapter.notifyItemChanged(i)
                }
            }
            classAdapter.data[position].isSelect = true
            classAdapter.notifyItemChanged(position)
            //更新数据
            updateUi(classAdapter.data[position])

        }
        // it is the tapped position; that entry's id is passed as comic_id.
        mAdapter.onItemClick = {
            RouterHelper.build("/comic/ComicDetailActivity")
                .withInt("comic_id",mAdapter.data[it].id)
                .navigation()
        }
    }

    override fun initResponseListener() {
        viewModel.toRankListData.observe(this){data ->
            hideLoading()
            if (binding.srlRefresh.isRefreshing){
                binding.srlRefresh.finishRefresh()
            }
            // onLoadMore increments page before requesting, so any page above 1 is a later page
            // and is appended.
            if (page == 1){
                mAdapter.setList(data)
            }else{
                mAdapter.addData(data)
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // With a total of 45 and 45 items loaded, loadMoreEnd stops further onLoadMore calls.
            viewModel.totalResult.value?.let {
                if (mAdapter.data.size >= it){
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            if (data.isEmpty()){
               mAdapter.setEmptyView(emptyView)
            }
        }
        viewModel.rankClassResult.observe(this){
            // An empty list shows a toast and returns before it[0] is read, which would throw on
            // an empty list.
            it.isEmpty().apply {
               if (this){
                   ToastUtil.showToast("获取排行榜失败")
                   return@observe
               }
            }
            //默认选中第一个渲染到界面
            it[0].isSelect = true
            // The flag is set on the bean before setList, so the adapter draws the first row as
            // selected.
            updateUi(it[0])
            //显示数据
            classAdapter.setList(it)

        }
        viewModel.netErrorResult.observe(this) {
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.finishRefresh()
            }
            hideLoading()
            // page is rolled back only when a load-more request was in flight, so that page is
            // requested again on the next onLoadMore: a failed page 3 sets page to 2, and the
            // retry goes back to 3.
            if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
                page -= 1
                mAdapter.loadMoreModule.loadMoreFail()
            }
            emptyView =
                LayoutInflater.from(this).inflate(R.layout.net_error_layout, null, false)
            //防止600ms内重复点击
            var isSingleClick = false
            // Tapping the error view calls initData, which requests the categories again and
            // resets the title.
            emptyView.setOnClickListener{
                MainScope().launch{
                    if (isSingleClick) return@launch
                    initData()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }

            }
            mAdapter.setEmptyView(emptyView)
        }
        viewModel.showMsg.observe(this){
            hideLoading()
            ToastUtil.showToast(it)
        }

    }

    private fun updateUi(classBean: RankClassBean){
        //设置banner
        if (classBean.thumb.isNotEmpty()){
            ImageLoaderUtils.loadImageCenterCropWithRadius(binding.banner, classBean.thumb,5)
        }
        //修改界面显示的类型
        binding.tvTitle.text = classBean.title
        //加载该分类第一页
        channelType = classBean.id
        page = 1
        showLoading()
        viewModel.getRankListData(channelType, 1)
    }

    override fun onLoadMore() {
       // Once loadMoreEnd has been reached, no further page is requested.
       if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End){
           return
       }
        Log.e("LOG", "加载更多~")
        page += 1
        viewModel.getRankListData(channelType, page)
    }

    override fun initSuperData() {

    }

    override fun setRequestedOrientation(requestedOrientation: Int) {

    }
}
