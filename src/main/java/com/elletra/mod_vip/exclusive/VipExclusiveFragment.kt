/*
 * Builds a VIP screen made of a paged list, whose header holds a banner carousel and a
 * non-scrolling list of recommendation groups. The first load and pull-to-refresh both ask the
 * view model for banners, recommendations and the first page of selected items. Observers then
 * fill the three adapters. lastId is the paging cursor shared by the refresh listener, onLoadMore
 * and the select observer: zero means the result replaces the list, and any other value means it
 * is appended. initView must run before the listener and observer setup, because the adapters,
 * header and empty view it creates are lateinit.
 */
package com.elletra.mod_vip.exclusive

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.CustomChangeEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.mod_vip.R
import com.elletra.mod_vip.adapter.VipBannerAdapter
import com.elletra.mod_vip.adapter.VipGroupAdapter
import com.elletra.mod_vip.adapter.VipSelectAdapter
import com.elletra.mod_vip.databinding.FragmentVipExclusiveLayoutBinding
import com.elletra.mod_vip.viewmodel.VipViewModel
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener
import java.util.ArrayList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述:选择推荐
 */
class VipExclusiveFragment : BaseMvvmFragment<FragmentVipExclusiveLayoutBinding, VipViewModel>(),
    OnPageChangeListener, OnLoadMoreListener {
    /**
     * Id of the last selected item already shown, sent as the cursor for the next page; 0 asks for
     * the first page and makes the select observer replace the list.
     */
    private var lastId = 0

    private lateinit var groupAdapter: VipGroupAdapter
    private lateinit var selectAdapter: VipSelectAdapter
    private lateinit var bannerAdapter: VipBannerAdapter
    /**
     * Lives inside the header view and is configured only once banner results or the placeholder
     * arrive.
     */
    private lateinit var headerBanner: Banner<*, *>

    private lateinit var header: View
    private lateinit var emptyView: View
    /**
     * Header text hidden for user_type 3 and again whenever a CustomChangeEvent arrives.
     */
    private lateinit var heapTopView: TextView


    override fun getLayout(): Int {
        return R.layout.fragment_vip_exclusive_layout
    }

    /**
     * Opting in to the event bus is what lets onCustomChange receive events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initSuperData() {
    }

    /**
     * setHeaderLayout runs before addHeaderView because the header is lateinit and must exist when
     * it is attached.
     */
    override fun initView() {
        groupAdapter = VipGroupAdapter()
        selectAdapter = VipSelectAdapter()
        //初始化RecyclerView
        setHeaderLayout()
        if (SpUser.userInfo.user_type == 3) {
            binding.ivOverlay.visibility = View.GONE
        }
        binding.rvMore.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMore.adapter = selectAdapter
        selectAdapter.addHeaderView(header)

        groupAdapter.isUseEmpty = false
        selectAdapter.isUseEmpty = true
        // Inflated without a parent so that the select observer can later attach it as a footer
        // when the list is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_dark, null, false);

    }

    override fun initData() {
        viewModel.getBanner()
        viewModel.getRecommend()
        viewModel.getMoreSelect(lastId)
    }

    override fun initListener() {
        // lastId is reset before the request so that the next select result replaces the list
        // instead of appending to the old pages.
        binding.srlVip.setOnRefreshListener {
            lastId = 0
            viewModel.getBanner()
            viewModel.getRecommend()
            viewModel.getMoreSelect(lastId)
        }
        selectAdapter.loadMoreModule.setOnLoadMoreListener(this)

        groupAdapter.onItemClick = {
            RouterHelper.build("/index/SeeMoreActivity")
                .withString("title", groupAdapter.data[it].title)
                .withInt("id", groupAdapter.data[it].id).navigation()
        }
        // Receives the group index and the child index inside that group's list, and opens the
        // comic at that nested position.
        groupAdapter.onChildItemClick = { parentPosition, childPosition ->
            RouterHelper.build("/comic/ComicDetailActivity")
                .withInt("comic_id", groupAdapter.data[parentPosition].list[childPosition].id)
                .navigation()
        }
        selectAdapter.onItemClick = {
            RouterHelper.build("/comic/ComicDetailActivity")
                .withInt("comic_id", selectAdapter.data[it].id).navigation()
        }

        // 防止600ms内重复点击
        var isSingleClick = false

        // The flag is captured by this listener. Each click runs on the main dispatcher, so a
        // second click sees the flag set and returns without navigating. For example, clicks at 0
        // ms and 700 ms both navigate, while a click at 300 ms does nothing.
        binding.ivOverlay.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }

                RouterHelper.build("/vip/VipPayActivity").withInt("page",1).navigation()
                isSingleClick = true

                // The flag is cleared only after the 600 ms wait, which reopens the click.
                delay(600)
                isSingleClick = false

            }
        }
    }

    override fun initResponseListener() {
        // An empty banner list falls back to a single placeholder slide. Otherwise a new adapter
        // is built from the result and the carousel is configured the same way as in
        // setDefaultBanner.
        viewModel.bannerResult.observe(this) {
            if (it.isEmpty()) {
                setDefaultBanner()
            } else {
                bannerAdapter = VipBannerAdapter(requireContext(), it)
                headerBanner.addBannerLifecycleObserver(this)
                    .setAdapter(bannerAdapter)  // 设置banner adapter
                    .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    .setBannerGalleryEffect(10, 10, 0.9f)
                    .isAutoLoop(true)
                    .addOnPageChangeListener(this)
                bannerAdapter.setDatas(it)
                // Routes a tapped slide by its type field. Each type sends different bean fields
                // as route extras, and a type matching no branch does nothing.
                bannerAdapter.onItemClick = { position ->
                    when (it[position].type) {
                        1 -> {
                            RouterHelper.build("/comic/ComicDetailActivity")
                                .withInt("comic_id", it[position].data_id)
                                .navigation()
                        }
                        3 -> {
                            RouterHelper.build("/vip/VipPayActivity").navigation()
                        }
                        // Hands the URL to whatever app handles ACTION_VIEW; if the fragment has
                        // no context, nothing is started.
                        5 -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(it[position].url)
                            context?.startActivity(intent)
                        }
                        7 -> {
                            RouterHelper.build("/search/SearchActivity")
                                .withString("key", it[position].keywords)
                                .navigation()
                        }
                        2 -> {
                            RouterHelper.build("/basic_module/H5Activity")
                                .withString("url", it[position].url)
                                .withString("id", it[position].id.toString())
                                .withString("method", it[position].classname)
                                .withString("adId", it[position].methodname)
                                .navigation()
                        }
                        4 -> {
                            RouterHelper.build("/vip/VipExclusiveFragment")
                                .navigation()
                        }
                        8 -> {
                            // Records the click through the view model before opening the web game
                            // page.
                            viewModel.statisticalClick(it[position].id.toString(),"1")
                            RouterHelper.build("/basic_module/WebGameActivity")
                                .withString("url", it[position].url)
                                .withString("id", it[position].id.toString())
                                .withString("method", it[position].title)
                                .navigation()
                        }
                    }

                }
            }
        }
        viewModel.recommendResult.observe(this) {
            groupAdapter.setList(it)
        }
        // Each page result ends any refresh and the current load-more, then replaces or appends
        // depending on lastId. Paging stops once the shown count reaches totalResult. For example,
        // with a total of 25, the response that brings the list to 25 items calls loadMoreEnd.
        // While the total is null, paging never ends from here.
        viewModel.selectResult.observe(this) {
            binding.clMoreLayout.visibility = View.VISIBLE
            if (binding.srlVip.isRefreshing) {
                binding.srlVip.finishRefresh()
            }
            selectAdapter.loadMoreModule.loadMoreComplete()
            if (lastId == 0) {
                selectAdapter.setList(it)
            } else {
                selectAdapter.addData(it)
            }
            val total = viewModel.totalResult.value
            if (total != null && selectAdapter.data.size >= total) {
                selectAdapter.loadMoreModule.loadMoreEnd()
            }
            // emptyView is detached from any earlier parent before it is re-added, because a View
            // can have only one parent and adding it again would throw.
            if (selectAdapter.data.isEmpty()) {
                selectAdapter.removeAllFooterView()
                (emptyView.parent as? ViewGroup)?.removeView(emptyView)
                selectAdapter.addFooterView(emptyView)
            } else {
                selectAdapter.removeAllFooterView()
            }
        }
        // Load-more is failed only while it is in the Loading state. emptyView is swapped for the
        // network-error layout, so later empty select results also show that layout as the footer.
        viewModel.netErrorResult.observe(this) {
            hideLoading()
            if (binding.srlVip.isRefreshing) {
                binding.srlVip.finishRefresh()
            }
            if (selectAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
                selectAdapter.loadMoreModule.loadMoreFail()
            }
            emptyView =
                LayoutInflater.from(context).inflate(R.layout.net_error_layout, null, false)
            emptyView.findViewById<TextView>(R.id.tv_tips)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            selectAdapter.setEmptyView(emptyView)
        }

    }

    /**
     * The inner recommendation list is placed inside the outer list's header. Vertical scrolling
     * and nested scrolling are turned off so that the inner list lays out all its rows and the
     * outer list does all the scrolling.
     */
    private fun setHeaderLayout() {
        groupAdapter = VipGroupAdapter()
        header =
            LayoutInflater.from(context).inflate(R.layout.item_vip_exclusive_header_layout, null,
                false)
        heapTopView = header.findViewById<TextView>(R.id.tv_heap_top)
        if (SpUser.userInfo.user_type == 3) {
            heapTopView.visibility = View.GONE
        }
        headerBanner = header.findViewById<Banner<*, *>>(R.id.vip_header_banner)
        val recommendView: RecyclerView = header.findViewById(R.id.rv_recommend)
        recommendView.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        recommendView.adapter = groupAdapter
        recommendView.isNestedScrollingEnabled = false
        recommendView.addItemDecoration(
            ltemDecoration(
                0, 0, 0, DpAndPx.dp2px(10f)
            )
        )
    }

    private fun setDefaultBanner() {
        val list: MutableList<BannerBean> = ArrayList()
        val drawableID = R.mipmap.ic_banner_empty
        val uri: Uri = Uri.parse(
            "android.resource://"
                    + resources.getResourcePackageName(drawableID)
                    + "/"
                    + resources.getResourceTypeName(drawableID)
                    + "/"
                    + resources.getResourceEntryName(drawableID)
        )
        list.add(
            BannerBean(
                0, 0, "", uri.toString(), "",
                0, 0, 0, "", "",
                0, "", 0, "", 0
            )
        )
        bannerAdapter = VipBannerAdapter(requireContext(), list)
        headerBanner.addBannerLifecycleObserver(this)
            .setAdapter(bannerAdapter)  // 设置banner adapter
            .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            .setBannerGalleryEffect(10, 10, 0.9f)
            .isAutoLoop(true)
            .addOnPageChangeListener(this)
    }


    /**
     * The page callbacks are left empty; they are needed only to register this fragment as the
     * carousel's page listener.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Uses the id of the last shown item as the next cursor. For example, if the last item's id is
     * 57, getMoreSelect(57) is requested. Calls after loadMoreEnd return at once.
     */
    override fun onLoadMore() {
        if (selectAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        lastId = selectAdapter.data[selectAdapter.data.size - 1].id
        viewModel.getMoreSelect(lastId)
    }

    /**
     * Runs on the main thread because it touches views, and hides the same overlay and header text
     * that user_type 3 hides at start-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomChange(event: CustomChangeEvent) {
        binding.ivOverlay.visibility = View.GONE
        heapTopView.visibility = View.GONE
    }

}
