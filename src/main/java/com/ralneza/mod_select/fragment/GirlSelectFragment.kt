/*
 * Shows a full-screen, vertically paged video feed for the category passed in through the fragment
 * arguments, or a picture or video gate with an open-VIP button for visitors. initData chooses the
 * path from the stored user's user_type: 0 sets isTry and asks for a config, and any other value
 * asks for a page of the list. NormalListHelper drives refresh and load-more through the callbacks
 * set in initListener, and the view model's LiveData results fill the list or swap which views are
 * visible. Playback follows the ViewPagerLayoutManager page callbacks, the adapter callbacks and
 * EventBus events, which share mCurrentPosition, isTry, isAutoPlay and progressIndex.
 */
package com.ralneza.mod_select.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.UserChangeEvent
import com.elletra.basicmodule.event.VideoChildPageChangeEvent
import com.elletra.basicmodule.event.VideoPageEvent
import com.elletra.basicmodule.helper.NormalListHelper
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.ralneza.mod_select.adapter.GirlVideoAdapter
import com.ralneza.mod_select.bean.SelectVideoBean
import com.ralneza.mod_select.http.viewmodel.SelectVideoViewModel
import com.ralneza.player.dy.OnViewPagerListener
import com.ralneza.player.dy.ViewPagerLayoutManager
import com.ralneza.player.widget.JzvdStdDyView
import com.ralneza.select.R
import com.ralneza.select.databinding.FragmentSelectLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 优选Fragment
 */
class GirlSelectFragment : BaseMvvmFragment<FragmentSelectLayoutBinding, SelectVideoViewModel>() {

    companion object {

        /**
         * Bundle key under which newInstance stores the type and onViewCreated reads it back.
         */
        private const val SELECT_TYPE = "select_type"

        @JvmStatic
        fun newInstance(type: Int): GirlSelectFragment {
            // Putting the type in the arguments Bundle rather than a constructor lets it survive
            // the fragment being recreated by the system.
            val fragment = GirlSelectFragment()
            val bundle = Bundle()
            bundle.putInt(SELECT_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }


    // 类型
    var type = 0
    /**
     * Assigned in initList; reading it before initList has run throws
     * UninitializedPropertyAccessException, so initListener relies on initView having run first.
     */
    private lateinit var mAdapter: GirlVideoAdapter
    private lateinit var mViewPagerLayoutManager: ViewPagerLayoutManager

    /**
     * Sent unchanged with every list request; nothing in this class changes it from 0.
     */
    var rid = 0
    /**
     * Null until initList, so every ?. call made before then does nothing.
     */
    private var normalListHelper: NormalListHelper<SelectVideoBean, GirlVideoAdapter.MyViewHolder>? = null

    //--------------------------------滑动播放的判断--------------------------------
    //当前播放视频位置
    private var mCurrentPosition = -1
    //是否暂停
    private var isPause = false
    // 是否正在播放
    private var isStart = false
    /**
     * Taken from the helper's pageIndex on refresh or load-more and sent with the next list
     * request.
     */
    var page = 1
    /**
     * Set by onUserChange when the event is for this tab, and used up once by onInitComplete.
     */
    private var isAutoPlay = false
    /**
     * Last playback position reported by the adapter, used by the secResult observer to seek.
     */
    private var progressIndex: Long = 0
    /**
     * True for visitors (user_type 0): refresh and load-more make no request, and reaching the end
     * of the videos shows the gate.
     */
    private var isTry = false

    override fun getLayout(): Int {
        return R.layout.fragment_select_layout
    }

    override fun useEventBus() = true

    override fun initSuperData() {
    }

    override fun initData() {
        // Visitors only get the config, whose own type decides between the picture gate and a
        // short video list.
        if (SpUser.getUserInfo().user_type == 0){
            isTry = true
            // 游客 还未登录
            viewModel.getConfig(type = type)
        } else {
            isTry = false
            // Stops any playing video before the list is shown and reloaded for a signed-in user.
            Jzvd.releaseAllVideos()
            binding.clThumb.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            viewModel.getSelectList(type = type, page = page, rid = rid)
        }
    }

    override fun initView() {
        initList()
    }

    override fun initListener() {
        // Each request carries the helper's page index, which is also stored in page.
        normalListHelper?.onRefresh = { pageIndex ->
            if (isTry){
                // No list request is made in trial mode, so the refresh indicator is closed here
                // or it would keep spinning.
                normalListHelper?.setFinishRefresh()
            } else {
                page = pageIndex
                viewModel.getSelectList(type = type, page = page, rid = rid)
            }
        }

        // Same as refresh; in trial mode load-more is marked finished, so no further pages are
        // requested.
        normalListHelper?.onLoadMoreListener = { pageIndex ->
            if(isTry){
                normalListHelper?.setLoadMoreEnd()
            } else {
                page = pageIndex
                viewModel.getSelectList(type = type, page = page, rid = rid)
            }
        }

        // In trial mode a downward scroll brings the gate back over the list.
        normalListHelper?.onDownScrollListener = {
            if (isTry){
                binding.clThumb.visibility = View.VISIBLE
                binding.vMask.visibility = View.VISIBLE
            }
        }

        // 600ms 内忽略重复点击
        var openVipClicked = false
        // The flag is captured by the lambda and blocks repeat clicks for 600 ms; it is set only
        // after navigation is requested, so a click that arrives during navigation still gets
        // through.
        binding.tvOpenVip.setOnClickListener {
            MainScope().launch {
                if (openVipClicked) return@launch
                RouterHelper.build("/vip/VipPayActivity")
                    .withInt("type",type)
                    .navigation(requireActivity(), 10005)
                openVipClicked = true
                delay(600L)
                openVipClicked = false
            }
        }

        var maskClicked = false
        // Having a click listener makes the mask take taps itself, so they do not reach the views
        // beneath; the body only runs the 600 ms guard.
        binding.vMask.setOnClickListener {
            MainScope().launch {
                if (maskClicked) return@launch
                maskClicked = true
                delay(600L)
                maskClicked = false
            }
        }

        var netErrorClicked = false
        // Retry after a network error; setOnRefresh goes through onRefresh, so a visitor gets no
        // list request from it.
        binding.ivNetError.setOnClickListener {
            MainScope().launch {
                if (netErrorClicked) return@launch
                // 重新加载
                normalListHelper?.setOnRefresh()
                netErrorClicked = true
                delay(600L)
                netErrorClicked = false
            }
        }

        //-------------------------列表单独事件--------------------
        mAdapter.onNextClick = {
            binding.recyclerView.smoothScrollToPosition(it + 1)
        }

        // Example: with 5 items, the end of item 2 scrolls to item 3; the end of item 4 fails 5 >
        // 5, so a visitor sees the gate and anyone else triggers load-more.
        mAdapter.onCompletionListener = {
            //自动播放下一个
            if (mAdapter.data.size > (it + 1)) {
                binding.recyclerView.smoothScrollToPosition(it + 1)
            } else {
                if (isTry){
                    binding.clThumb.visibility = View.VISIBLE
                    binding.vMask.visibility = View.VISIBLE
                } else {
                    normalListHelper?.onLoadMore()
                }
            }
        }

        // Stores the adapter's latest playing flag.
        mAdapter.onStartStatus = {
            isStart = it
        }

        // Kept so a later secResult can seek back to this point.
        mAdapter.onProgressListener = {
            progressIndex = it
        }
    }

    /**
     * list初始化
     */
    private fun initList() {
        // Builds the adapter, the paging layout manager and the list helper; initListener needs
        // all three.
        mAdapter = GirlVideoAdapter()
        // 竖排方式的列表
        mViewPagerLayoutManager = ViewPagerLayoutManager(context, OrientationHelper.VERTICAL)
        // The helper gets the refresh layout, the RecyclerView and the adapter, and init attaches
        // the paging layout manager.
        normalListHelper = NormalListHelper<SelectVideoBean, GirlVideoAdapter.MyViewHolder>(
            requireContext(), binding.srlLayout, binding.recyclerView, mAdapter)
        normalListHelper?.init(mViewPagerLayoutManager)
        mViewPagerLayoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                // Starts play only on the type 2 tab, and only after a user change asked for it;
                // the flag is cleared so this happens once.
                if (type == 2 && isAutoPlay) {
                    autoPlayVideo()
                    isAutoPlay = false
                }
            }

            // Releases playback only when the page leaving the screen is the one marked as
            // playing.
            override fun onPageRelease(isNext: Boolean, position: Int) {
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // A repeated selection of the same page is ignored, so its video is not restarted.
                if (mCurrentPosition == position) return
                autoPlayVideo()
                mCurrentPosition = position
            }
        })

        binding.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {

            }

            // When the row holding the global player's current URL is detached, playback stops; a
            // full-screen player is left running because it is not shown in that row.
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view.findViewById<Jzvd>(R.id.videoplayer)
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD!!.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos()
                        }
                    }
                }
            }
        })
    }

    /**
     * 自动播放第一个视频
     */
    fun autoPlayVideo() {
        // Guard for an empty list, where there is no child to play.
        if (binding.recyclerView.getChildAt(0) == null) {
            return
        }
        // Plays the player of the first attached child, which the code takes to be the page on
        // screen.
        val videoItem: JzvdStdDyView = binding.recyclerView.getChildAt(0).findViewById(R.id.videoplayer)
        videoItem.startVideoAfterPreloading()

    }

    /**
     * 页面到视频
     *
     * @param position 当前位置 -1停止 1暂停播放 2继续播放
     */
    private fun onPage2Video(position: Int) {
        // No attached child means there is no player to pause or resume.
        if (binding.recyclerView.getChildAt(0) == null) {
            return
        }
        val videoItem: JzvdStdDyView = binding.recyclerView.getChildAt(0).findViewById(R.id.videoplayer)
        // -1 and 1 only pause, and only a player that is preparing to play or playing. 2 resumes
        // according to the current state, and other states are left alone.
        when (position) {
            -1, 1 -> {
                when (videoItem.state) {
                    Jzvd.STATE_PREPARING_PLAYING -> videoItem.setOnPause()
                    Jzvd.STATE_PLAYING -> videoItem.setOnPause()
                    else -> {
                    }
                }
            }
            // 2 starts a player that has never started, starts one still preparing, and resumes a
            // paused one; only this branch posts the child page event.
            2 -> {
                when (videoItem.state) {
                    Jzvd.STATE_NORMAL -> autoPlayVideo()
                    Jzvd.STATE_PREPARING_PLAYING -> videoItem.startVideo()
                    Jzvd.STATE_PAUSE -> videoItem.setOnResume()
                    else -> {
                    }
                }
                EventBusHelper.post(VideoChildPageChangeEvent(position))
            }
            else -> {
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()


        // Fresh list data always replaces the gate or error view; the helper replaces the list
        // when its page is 1, and a null helper makes that test false.
        viewModel.listResult.observe(this,{
            binding.clThumb.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.ivNetError.visibility = View.GONE
            normalListHelper?.setData(it,normalListHelper?.page == 1)
        })

        viewModel.configResult.observe(this,{
            // A null config leaves the screen as it is.
            if (it == null) return@observe

            // 是否显示Vip按钮、图片
            // type 1=图片，2=视频
            binding.tvOpenVipTip.text = it.tips_content
            binding.tvOpenVip.text = it.tips_btn

            // Type 1 is the picture gate and type 2 a short video preview; other types only update
            // the two texts.
            when(it.type){
                1 -> {
                    // 显示图片
                    binding.clThumb.visibility = View.VISIBLE
                    // Default button image, replaced by the tip_type branch below; for an unknown
                    // tip_type it is the one shown.
                    binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_picture_btn)
                    binding.vMask.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    // The config image is drawn into the mask, which then doubles as the gate
                    // picture.
                    ImageLoaderUtils.loadImageCenterCrop(binding.vMask, it.image, R.color.black, R.color.black)
                    when(it.tip_type){
                        1 -> {
                            binding.clThumb.setBackgroundResource(R.mipmap.ic_dialog_picture_bg)
                            binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_picture_btn)
                        }
                        2 -> {
                            binding.clThumb.setBackgroundResource(R.mipmap.ic_dialog_video_bg)
                            binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_video_btn)
                        }
                        3 -> {
                            binding.clThumb.setBackgroundResource(R.mipmap.ic_dialog_18_bg)
                            binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_picture_btn)
                        }
                        else -> {}
                    }
                }
                // Shows the preview videos in the list; the gate styling set below is used when
                // the gate reappears at the end or on a downward scroll.
                2 -> {
                    // 显示视频
                    Jzvd.releaseAllVideos()
                    binding.clThumb.visibility = View.GONE
                    binding.vMask.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    normalListHelper?.setData(it.video,normalListHelper?.page == 1)
                    when(it.tip_type){
                        1 -> {
                            binding.clThumb.setBackgroundResource(R.mipmap.ic_dialog_picture_bg)
                            binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_picture_btn)
                        }
                        2 -> {
                            binding.clThumb.setBackgroundResource(R.mipmap.ic_dialog_video_bg)
                            binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_video_btn)
                        }
                        3 -> {
                            binding.clThumb.setBackgroundResource(R.mipmap.ic_dialog_18_bg)
                            binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_picture_btn)
                        }
                        else -> {}
                    }
                }
            }
        })

        // Any network error hides list and gate, shows the retry image and closes a running
        // refresh.
        viewModel.netErrorResult.observe(this, { result ->
            if (binding.srlLayout.isRefreshing) {
                binding.srlLayout.finishRefresh()
            }
            binding.clThumb.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.ivNetError.visibility = View.VISIBLE
            binding.ivNetError.setImageResource(R.mipmap.ic_net_error)
        })

        // Seeks the player on screen back to the last reported progress; the result value itself
        // is not used.
        viewModel.secResult.observe(this) {
            if (binding.recyclerView.getChildAt(0) == null) return@observe
            val jzDyUtils: JzvdStdDyView = binding.recyclerView.getChildAt(0).findViewById(R.id.videoplayer)
            jzDyUtils.mediaInterface.seekTo(progressIndex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when there are no arguments or no stored type.
        type = arguments?.getInt(SELECT_TYPE,0) ?: 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(userChangeEvent: UserChangeEvent) {
        // The new user is treated as signed in, so the list is shown and trial mode ends.
        isTry = false
        Jzvd.releaseAllVideos()
        binding.clThumb.visibility = View.GONE
        binding.vMask.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The list reloads from page 1, for the list helper too, and no page is left marked as playing:
        // a reload that releases it would stop the video the other feed now plays.
        mCurrentPosition = -1
        // With isTry now false, this refresh goes through onRefresh and requests page 1 of the
        // list.
        normalListHelper?.setOnRefresh()
        // 进入对应的列表位置，才去做自动播放
        if (userChangeEvent.position == type){
            isAutoPlay = true
        }
    }

    /**
     * Forwards the outer page position to onPage2Video, which pauses or resumes the player on
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPageChange(videoPageEvent: VideoPageEvent) {
        onPage2Video(videoPageEvent.position)
    }

    /**
     * Adds nothing to the base behaviour.
     */
    override fun onPause() {
        super.onPause()
    }
}
