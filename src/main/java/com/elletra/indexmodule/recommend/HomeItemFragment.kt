/*
 * Shows one recommendation tab of the home screen. A banner carousel, an optional category menu
 * and a list of recommended groups sit in a header above a paged "selected" list, all inside one
 * RecyclerView. The business index, whether the menu shows and the tab position come from
 * newInstance arguments. The first onResume, pull-to-refresh and a tap on the network-error view
 * each request the banners, the groups and the first page from HomeViewModel, and the LiveData
 * observers fill the adapters. Paging uses lastId as a cursor: 0 replaces the list, and any other
 * value appends after the item with that id.
 */
package com.elletra.indexmodule.recommend

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.appbar.AppBarLayout
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.IndexTabStatusEvent
import com.elletra.basicmodule.event.TabSelectEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.elletra.indexmodule.adapter.SelectAdapter
import com.elletra.indexmodule.databinding.FragmentRecommendBinding
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 首页-推荐页面
 */
class HomeItemFragment : BaseMvvmFragment<FragmentRecommendBinding, HomeViewModel>(),
    OnPageChangeListener, OnLoadMoreListener {

    // 精选列表的Adapter
    private lateinit var selectAdapter: SelectAdapter

    // 首页Banner的Adapter
    private lateinit var bannerAdapter: RecommendBannerAdapter

    private var businessIndex = 0                       // 业务分类索引
    private lateinit var header: View                   // 初始化头布局
    private lateinit var footView: View                 // 初始化底布局（精选）
    private lateinit var emptyView: View                // 初始化空布局（精选）
    /**
     * 0 is the "first page" value: getMoreSelect with 0 starts over, and the selectResult observer
     * then replaces the list instead of appending to it.
     */
    private var lastId = 0                              // 记录的关键值，用于记录精选Adapter的最后一项目数据的id
    private var isMore = false                          // 记录是否显示分类按钮
    private var isFirst = true                          // 记录是否是第一次
    private var requestTimes = 0                        // 记录请求次数
    private var position = 0                            // 记录tabLayout 的 position

    // 分组的Adapter
    private lateinit var groupAdapter: GroupAdapter

    // 头布局中的Banner
    private lateinit var headerBanner: Banner<BannerBean, RecommendBannerAdapter>

    // 头布局中的精选标题
    private lateinit var headerTitle: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each argument falls back to its default (0 or false) when the fragment was created
        // without the Bundle from newInstance.
        businessIndex = arguments?.getInt(ARG_BUSINESS_INDEX, 0) ?: 0
        isMore = arguments?.getBoolean(ARG_IS_MORE, false) ?: false
        position = arguments?.getInt(ARG_POSITION, 0) ?: 0
    }

    override fun getLayout(): Int {
        return R.layout.fragment_recommend
    }

    override fun initSuperData() {
    }

    // 页面首次可见时请求数据
    override fun onResume() {
        super.onResume()
        // isFirst is only ever set to false in this fragment, so later resumes of the same
        // instance do not refetch; new data after that comes only from pull-to-refresh, load-more
        // or the error view.
        if (isFirst) {
            viewModel.getBanner(businessIndex)
            viewModel.getRecommend(businessIndex)
            viewModel.getMoreSelect(businessIndex, 0)
            requestTimes = 0
            // 在没有退出时，只请求一次数据
            isFirst = false
        }
    }

    override fun initData() {
    }

    /**
     * Creates the lateinit adapters, header and footer that initListener and initResponseListener
     * use, so those must not run before this method has.
     */
    override fun initView() {
        selectAdapter = SelectAdapter()
        bannerAdapter = RecommendBannerAdapter(requireContext(), arrayListOf())
        // 实例化列表头的组合Adapter
        setHeaderLayout()
        // 为精选添加Header
        selectAdapter.addHeaderView(header)
        binding.rvMore.layoutManager = LinearLayoutManager(requireContext())
        // 为精选添加一个适配器
        binding.rvMore.adapter = selectAdapter
        footView = LayoutInflater.from(context)
            .inflate(R.layout.item_recycler_view_foot_layout, null, false)
        // 为精选添加底布局
        selectAdapter.addFooterView(footView)
        // With isUseEmpty off, neither adapter shows an empty view until the error observer
        // installs one.
        groupAdapter.isUseEmpty = false
        selectAdapter.isUseEmpty = false
        // 初始化空布局的View
        emptyView = LayoutInflater.from(context).inflate(
            R.layout.net_error_layout,
            null,
            false
        )
    }

    override fun initListener() {
        binding.srlHome.setOnRefreshListener {
            // Resetting the cursor first makes the next selectResult emission replace the list
            // rather than append a duplicate first page.
            lastId = 0
            viewModel.getBanner(businessIndex)
            viewModel.getRecommend(businessIndex)
            viewModel.getMoreSelect(businessIndex, lastId)
        }
        selectAdapter.loadMoreModule.setOnLoadMoreListener(this)
        // The offset callback fires on every scroll step, but the visibility checks below mean an
        // event is posted only on a change between collapsed and expanded. Example:
        // totalScrollRange 300 and verticalOffset -300 give abs 300 >= 300, so the state is
        // collapsed.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (binding.viewTop.visibility != View.VISIBLE) {
                    binding.viewTop.visibility = View.VISIBLE
                    binding.tvBannerBgLayout.visibility = View.GONE
                    // The tab position goes into the event so that its receiver can tell which
                    // home tab changed state; the first flag is true when collapsed and false when
                    // expanded.
                    EventBusHelper.post(IndexTabStatusEvent(true, false, position))
                }
            } else {
                if (binding.viewTop.visibility != View.GONE) {
                    binding.viewTop.visibility = View.GONE
                    binding.tvBannerBgLayout.visibility = View.VISIBLE
                    EventBusHelper.post(IndexTabStatusEvent(false, false, position))
                }
            }
        })

        /**
         * 点击item时的方法
         */
        groupAdapter.onItemClick = { position ->
            RouterHelper.build("/index/SeeMoreActivity").withString("title", groupAdapter.data[position].title).withInt("id",groupAdapter.data[position].id).navigation()
        }
        // position picks the group in groupAdapter.data and index picks the comic inside that
        // group's list.
        groupAdapter.onChildItemClick = { position,index ->
            RouterHelper.build("/comic/ComicDetailActivity").withInt("comic_id", groupAdapter.data[position].list[index].id).navigation()
        }
        selectAdapter.onItemClick = { position ->
            if (position >= 0) {
                RouterHelper.build("/comic/ComicDetailActivity")
                    .withInt("comic_id", selectAdapter.data[position].id)
                    .navigation()
            }
        }
    }

    override fun initResponseListener() {
        // The fragment is the lifecycle owner here, so these observers stop delivering once it is
        // destroyed.
        viewModel.bannerResult.observe(this) {
            if (it.isEmpty()) {
                headerBanner.visibility = View.GONE
            } else {
                headerBanner.visibility = View.VISIBLE
                // A new adapter is built for each emission and stored in the field, because
                // onPageSelected reads its pages from bannerAdapter.
                bannerAdapter = RecommendBannerAdapter(requireContext(), it)
                bannerAdapter.let { it1 ->
                    headerBanner.addBannerLifecycleObserver(this)
                        .setAdapter(it1, true)
                        .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                        .setBannerGalleryEffect(10, 10, 0.9f)
                        .isAutoLoop(true)
                        .addOnPageChangeListener(this)
                }
                // The blurred background starts at the first banner's image; onPageSelected then
                // keeps it in step with the page being shown.
                ImageLoaderUtils.loadImageWithRadiusBlur(binding.tvBannerBg, it[0].thumb, 10, 4)
            }
            // The handler captures this emission's list as it, so bannerPosition indexes the same
            // list that was just passed to the new adapter.
            bannerAdapter.onItemClick = { bannerPosition ->
                //1 漫画详情页；2 H5网页；3 VIP充值界面；4 VIP专属界面；5 外链-跳转三方浏览器；6 广告网页；7 搜索关键字；8 游戏界面
                when (it[bannerPosition].type) {
                    1 -> {
                        RouterHelper.build("/comic/ComicDetailActivity")
                            .withInt("comic_id", it[bannerPosition].data_id)
                            .navigation()
                    }

                    2 -> {
                        //统计数据
                        viewModel.statisticalClick(it[bannerPosition].id.toString(),"1")
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", it[bannerPosition].url)
                            .withString("id", it[bannerPosition].classname)
                            .withString("method", it[bannerPosition].methodname)
                            .withString("adId", it[bannerPosition].id.toString())
                            .navigation()
                    }

                    3 -> {
                        RouterHelper.build("/vip/VipPayActivity")
                            .navigation()
                    }

                    4 -> {
                        // The VIP exclusive page is the main screen's tab at index 2.
                        EventBusHelper.post(TabSelectEvent(2))
                    }

                    5 -> {
                        //统计数据
                        viewModel.statisticalClick(it[bannerPosition].id.toString(),"1")
                        // ACTION_VIEW with the banner URL hands the link to whatever app on the
                        // device handles it, outside this app.
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(it[bannerPosition].url)
                        context?.startActivity(intent)
                    }

                    6 -> {
                        RouterHelper.build("/basic_module/AdWebActivity")
                            .withString("url", it[bannerPosition].url + SpUser.getUserInfo().user_id) //组合uid
                            .withString("id", it[bannerPosition].classname)
                            .withString("method", it[bannerPosition].classname)
                            .withString("adId", it[bannerPosition].id.toString())
                            .navigation(requireActivity(), AD_WEB_ACTIVITY_REQUEST_CODE)
                    }

                    7 -> {
                        RouterHelper.build("/search/SearchActivity")
                            .withString("key", it[bannerPosition].keywords)
                            .navigation()
                    }

                    8 -> {
                        //统计数据
                        viewModel.statisticalClick(it[bannerPosition].id.toString(),"1")
                        RouterHelper.build("/basic_module/WebGameActivity")
                            .withString("url", it[bannerPosition].url)
                            .withString("id", it[bannerPosition].id.toString())
                            .withString("method", it[bannerPosition].title)
                            .navigation()
                    }
                }
            }
        }
        viewModel.recommendResult.observe(this) {
            groupAdapter.setList(it)
        }
        viewModel.selectResult.observe(this) {
            // Finishing only while refreshing ends the pull-to-refresh spinner when the data came
            // from a refresh, and leaves it alone for first loads and load-more pages.
            if (binding.srlHome.isRefreshing) {
                binding.srlHome.finishRefresh()
            }
            headerTitle.visibility = View.VISIBLE
            // 结束本次加载更多
            selectAdapter.loadMoreModule.loadMoreComplete()
            // lastId为0时替换数据，否则在旧数据后面追加新数据
            if (lastId == 0) {
                selectAdapter.setList(it)
            } else {
                selectAdapter.addData(it)
            }
            // totalResult is the total count, and paging stops once the loaded items reach it.
            // Example: total 45 and pages of 15 give sizes 15, 30 and 45, and at 45 the call to
            // loadMoreEnd makes onLoadMore return early from then on.
            if (viewModel.totalResult.value != null) {
                // 数据已全部加载时结束加载更多
                if (selectAdapter.data.size >= viewModel.totalResult.value!!) {
                    selectAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // 判断精选列表是否为空，为空则以空布局作为底布局
            if (selectAdapter.data.isEmpty()) {
                emptyView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.view_empty,
                        null,
                        false
                    )
                selectAdapter.removeAllFooterView()
                selectAdapter.addFooterView(emptyView)
            } else {
                if (selectAdapter.footerLayoutCount > 0) {
                    selectAdapter.removeAllFooterView()
                }
            }
        }
        viewModel.netErrorResult.observe(this) {
            hideLoading()
            // The fail state is set only when a page request was in progress, so the load-more
            // view can offer a retry of that page instead of staying in loading.
            if (selectAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
                selectAdapter.loadMoreModule.loadMoreFail()
            }
            // 初始化空布局的View
            emptyView = LayoutInflater.from(context).inflate(
                R.layout.net_error_layout,
                null,
                false
            )
            // isSingleClick lives in this observer call and is shared by every tap on this view. A
            // tap that arrives while it is true is ignored, and the flag clears 600 ms after a
            // reload starts.
            var isSingleClick = false
            emptyView.setOnClickListener {
                val mainScope = MainScope()
                mainScope.launch {
                    if (isSingleClick) return@launch
                    lastId = 0
                    viewModel.getBanner(businessIndex)
                    viewModel.getRecommend(businessIndex)
                    viewModel.getMoreSelect(businessIndex, lastId)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
            selectAdapter.setEmptyView(emptyView)
        }
    }

    /**
     * 初始化列表头布局：Banner、分类菜单、精选标题和推荐分组列表
     * groupAdapter 是实现基础分组布局的Adapter
     */
    private fun setHeaderLayout() {
        // groupAdapter is created here, not in initView, because initView calls this method before
        // it sets up the listeners that use the adapter.
        groupAdapter = GroupAdapter()
        header = LayoutInflater.from(context).inflate(R.layout.item_home_header_layout, null, false)
        headerBanner = header.findViewById(R.id.header_banner)
        val llClassLayout = header.findViewById<LinearLayout>(R.id.ll_class_layout)
        // The category menu (category, rank, recharge and VIP buttons) shows only when the
        // ARG_IS_MORE argument was true.
        if (isMore) {
            llClassLayout.visibility = View.VISIBLE
        } else {
            llClassLayout.visibility = View.GONE
        }
        headerTitle = header.findViewById(R.id.tv_title)
        val tvClass = header.findViewById<TextView>(R.id.tv_class)
        val tvRank = header.findViewById<TextView>(R.id.tv_rank)
        val tvSelect = header.findViewById<TextView>(R.id.tv_select)
        val tvVip = header.findViewById<TextView>(R.id.tv_vip)

        // Each menu button has its own flag captured by its listener. The first tap navigates and
        // sets the flag, and further taps are ignored until a 600 ms delay on the main thread
        // clears it, which stops double-opening a screen.
        var isClassClick = false
        tvClass.setOnClickListener {
            val mainScope = MainScope()
            mainScope.launch {
                if (isClassClick) return@launch
                RouterHelper.build("/index/ClassificationActivity").navigation()
                isClassClick = true
                delay(600)
                isClassClick = false
            }
        }
        var isRankClick = false
        tvRank.setOnClickListener {
            val mainScope = MainScope()
            mainScope.launch {
                if (isRankClick) return@launch
                RouterHelper.build("/index/RankActivity").navigation()
                isRankClick = true
                delay(600)
                isRankClick = false
            }
        }
        var isSelectClick = false
        tvSelect.setOnClickListener {
            val mainScope = MainScope()
            mainScope.launch {
                if (isSelectClick) return@launch
                RouterHelper.build("/my/RechargeCenterActivity").navigation()
                isSelectClick = true
                delay(600)
                isSelectClick = false
            }
        }
        var isVipClick = false
        tvVip.setOnClickListener {
            val mainScope = MainScope()
            mainScope.launch {
                if (isVipClick) return@launch
                RouterHelper.build("/vip/VipPayActivity").navigation()
                isVipClick = true
                delay(600)
                isVipClick = false
            }
        }

        // 实例化分类布局的RecycleView
        val recommendRecycle = header.findViewById<RecyclerView>(R.id.rv_recommend)
        // Turning off vertical scrolling on the inner list leaves all scrolling to the outer
        // rvMore, so the groups move as part of the header.
        recommendRecycle.layoutManager = object : LinearLayoutManager(requireContext()) {
            // 设置是否可以上下滑动 false为不可 true为可以
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recommendRecycle.adapter = groupAdapter
        // 关闭嵌套滑动
        recommendRecycle.isNestedScrollingEnabled = false
        val decoration = ltemDecoration(0, 0, 0, DpAndPx.dp2px(10f))
        recommendRecycle.addItemDecoration(decoration)

    }

    /**
     * position is the carousel page index, used to read that page's BannerBean from the current
     * bannerAdapter. The blurred background is reloaded with the same 10 and 4 arguments as on the
     * first load.
     */
    override fun onPageSelected(position: Int) {
        ImageLoaderUtils.loadImageWithRadiusBlur(
            binding.tvBannerBg,
            bannerAdapter.getData(position).thumb,
            10, 4
        )
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * 在请求不到Banner的时候Banner会显示默认图片
     */
    private fun setDefaultBanner() {
        val bannerImages: MutableList<BannerBean> = mutableListOf()
        val resID = R.mipmap.ic_banner_empty
        val uri: Uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    resources.getResourcePackageName(resID) + "/"
                    + resources.getResourceTypeName(resID) + "/"
                    + resources.getResourceEntryName(resID)
        )
        // This placeholder entry carries the resource URI, and every other field is a zero or an
        // empty string.
        bannerImages.add(BannerBean(0, 0, "", uri.toString(), "",
            0, 0, 0, "", "",
            0, "", 0, "", 0)
        )

        bannerAdapter = RecommendBannerAdapter(requireContext(), bannerImages)
        bannerAdapter.let {
            headerBanner
                .addBannerLifecycleObserver(this)
                .setAdapter(it)
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .setBannerGalleryEffect(10, 10, 0.9f)
                .isAutoLoop(true)
                .addOnPageChangeListener(this)
        }
        if (bannerImages.isNotEmpty())
            ImageLoaderUtils.loadImageWithRadiusBlur(
                binding.tvBannerBg,
                bannerImages[0].thumb,
                10, 4
            )
    }

    // 精选LoadMoreListener的接口回调的具体实现
    override fun onLoadMore() {
        // Once loadMoreEnd has been called, further load-more callbacks are ignored, so no request
        // is sent past the total.
        if (selectAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        // The id of the last loaded item becomes the cursor for the next page, and the non-zero
        // lastId makes the observer append the result.
        lastId = selectAdapter.data[selectAdapter.data.size - 1].id
        viewModel.getMoreSelect(businessIndex, lastId)
    }

    // 创建Fragment实例，传入businessIndex等参数
    companion object {
        private const val ARG_BUSINESS_INDEX = "businessIndex"
        private const val ARG_IS_MORE = "isMore"
        private const val ARG_POSITION = "position"
        /**
         * Request code passed with the ad web page navigation so that its result can be told apart
         * when it returns to the hosting activity.
         */
        private const val AD_WEB_ACTIVITY_REQUEST_CODE = 10004

        /**
         * The three values are stored in the arguments Bundle under the keys above, and
         * onViewCreated reads them back under the same keys.
         */
        fun newInstance(businessIndex: Int,isMore: Boolean,position: Int) = HomeItemFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_BUSINESS_INDEX, businessIndex)
                putBoolean(ARG_IS_MORE, isMore)
                putInt(ARG_POSITION, position)
            }
        }
    }
}
