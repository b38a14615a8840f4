/*
 * A vertical, one-video-per-page feed whose path depends on the stored user type. initData sends
 * trial users (user_type 0) to the config request and other users to the paged list request. The
 * view model's LiveData observers then toggle the cover (clThumb), mask, list and error image and
 * pass rows into NormalListHelper. ViewPagerLayoutManager callbacks and a child-detach listener
 * start and release the Jzvd player as pages change, while EventBus events reload the list after a
 * user change or pause and resume the first attached player. initListener reads the lateinit
 * mAdapter, so initList must already have run.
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
import com.ralneza.mod_select.adapter.SelectVideoAdapter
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
 * 防止重复点击: 点击后在 interval 毫秒内忽略后续点击
 */
private inline fun View.click(interval: Long = 600, crossinline block: () -> Unit) {
    // The flag is captured once per view, and each click starts a coroutine on the main
    // dispatcher. After block runs, further clicks are dropped for interval ms: with 600, clicks
    // at 0 and 700 ms both run, but a click at 300 ms is ignored.
    var isSingleClick = false
    setOnClickListener {
        MainScope().launch {
            if (isSingleClick) return@launch
            block()
            isSingleClick = true
            delay(interval)
            isSingleClick = false
        }
    }
}

class BoySelectFragment : BaseMvvmFragment<FragmentSelectLayoutBinding, SelectVideoViewModel>() {
    companion object {

        /**
         * Bundle key under which newInstance stores the feed type and onViewCreated reads it back.
         */
        private const val SELECT_TYPE = "select_type"

        @JvmStatic
        fun newInstance(type: Int): BoySelectFragment {
            // The type goes into fragment arguments rather than a field, so it is restored when
            // the system recreates the fragment.
            val args = Bundle()
            args.putInt(SELECT_TYPE, type)
            val fragment = BoySelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Sent with every config and list request and with the VIP route. It is also compared with
     * UserChangeEvent.position, and only type 1 may autoplay on layout init.
     */
    var type = 0
    /**
     * True in trial mode: refresh and load-more finish at once without requesting, and the end of
     * the last video shows the cover instead of loading more.
     */
    private var isTry = false
    private var isPause = false
    /**
     * Last page handed to autoPlayVideo. The value -1 means none, so the first onPageSelected,
     * even at position 0, always starts playback.
     */
    private var mCurrentPosition = -1
    private lateinit var mAdapter: SelectVideoAdapter
    private var mViewPagerLayoutManager: ViewPagerLayoutManager? = null
    var rid: Int = 0
    /**
     * Mirrors the page number the list helper passes to its refresh and load-more callbacks, and
     * is sent with getSelectList.
     */
    var page = 1

    override fun getLayout(): Int = R.layout.fragment_select_layout

    override fun initData() {
        if (SpUser.userInfo.user_type == 0) {
            // 体验用户, 调用配置接口
            isTry = true
            viewModel.getConfig(type)
        } else {
            // 正式用户, 调用列表接口
            isTry = false
            // Any playing video is released before the list is shown, so no player keeps running
            // from an earlier state.
            Jzvd.releaseAllVideos()
            binding.clThumb.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            viewModel.getSelectList(type, page, rid)
        }
    }

    override fun initView() {
        initList()
    }

    private var normalListHelper: NormalListHelper<SelectVideoBean, SelectVideoAdapter.MyViewHolder>? =
        null

    private var progressIndex: Long = 0

    override fun initListener() {
        // The helper supplies the page number to request as it. Trial mode only ends the refresh
        // animation.
        normalListHelper?.onRefresh = {
            if (isTry) {
                normalListHelper?.setFinishRefresh()
            } else {
                page = it
                viewModel.getSelectList(type, page, rid)
            }
        }
        normalListHelper?.onLoadMoreListener = {
            if (isTry) {
                normalListHelper?.setLoadMoreEnd()
            } else {
                page = it
                viewModel.getSelectList(type, page, rid)
            }
        }

        // In trial mode, scrolling down past the content brings the locked cover and mask back.
        normalListHelper?.onDownScrollListener = {
            if (isTry) {
                binding.clThumb.visibility = View.VISIBLE
                binding.vMask.visibility = View.VISIBLE
            }
        }
        binding.tvOpenVip.click {
            val intent =
                RouterHelper.build("/vip/VipPayActivity")
                    .withInt("type", type)
            // Opens the VIP purchase screen for this feed type, with 10005 as the activity request
            // code.
            intent.navigation(requireActivity(), 10005)
        }
        // The empty handler makes the mask clickable, so taps on it are consumed by the mask.
        binding.vMask.click {

        }
        // A tap on the error image retries through the helper's refresh path, which calls
        // onRefresh.
        binding.ivNetError.click {
            normalListHelper?.setOnRefresh()
        }
        // it is the adapter position of the current item, so the list pages to the next one.
        mAdapter.onNextClick = {
            binding.recyclerView.smoothScrollToPosition(it + 1)
        }

        // The index of the finished video arrives as it. With 5 items, index 2 scrolls to 3, while
        // index 4 fails 5 > 5 and either shows the cover (trial) or asks for the next page.
        mAdapter.onCompletionListener = {
            if (mAdapter.data.size > it + 1) {
                binding.recyclerView.smoothScrollToPosition(it + 1)

            } else {
                if (isTry) {
                    binding.clThumb.visibility = View.VISIBLE
                    binding.vMask.visibility = View.VISIBLE
                } else {
                    // the list helper keeps the one page count
                    normalListHelper?.onLoadMore()
                }
            }
        }

        mAdapter.onStartStatus = {
            isStart = it
        }

        mAdapter.onProgressListener = {
            progressIndex = it
        }
    }

    private var isStart = false

    override fun initSuperData() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A list response hides every overlay and shows the list. The second argument is true only
        // while the helper's page is 1.
        viewModel.listResult.observe(this) {
            // 正常加载
            binding.clThumb.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.ivNetError.visibility = View.GONE
            normalListHelper?.setData(it, normalListHelper!!.page == 1)
        }
        // A null config is ignored. Type 1 shows the locked cover with the config image loaded
        // into the mask, type 2 shows config.video as a list, and any other type only updates the
        // tip and button text.
        viewModel.configResult.observe(this) {
            if (it == null) return@observe
            binding.tvOpenVipTip.text = it.tips_content
            binding.tvOpenVip.text = it.tips_btn
            if (it.type == 1) {
                // 显示封面图片和开通vip按钮
                binding.clThumb.visibility = View.VISIBLE
                // This default button background remains when tip_type falls outside 1 to 3, since
                // the when below then changes nothing.
                binding.tvOpenVip.setBackgroundResource(R.mipmap.ic_dialog_picture_btn)
                binding.vMask.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                ImageLoaderUtils.loadImageCenterCrop(
                    binding.vMask,
                    it.image,
                    R.color.black,
                    R.color.black
                )
                when (it.tip_type) {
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
                }
            } else if (it.type == 2) {
                // 显示视频列表
                Jzvd.releaseAllVideos()
                binding.clThumb.visibility = View.GONE
                binding.vMask.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // Config videos go through the same helper as list responses, so paging and the
                // adapter behave the same in both modes.
                normalListHelper?.setData(it.video, normalListHelper!!.page == 1)
                when (it.tip_type) {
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
                }
            }
        }
        // Any network error stops a running refresh animation and leaves only the error image
        // visible, which doubles as the retry button.
        viewModel.netErrorResult.observe(this) {
            if (binding.srlLayout.isRefreshing) {
                binding.srlLayout.finishRefresh()
            }
            binding.clThumb.visibility = View.GONE
            binding.vMask.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.ivNetError.visibility = View.VISIBLE
            binding.ivNetError.setImageResource(R.mipmap.ic_net_error)
        }

        viewModel.secResult.observe(this) {
            // Child 0 is treated as the current page, as in autoPlayVideo and onPage2Video.
            // Nothing happens while no child is attached.
            if (binding.recyclerView.getChildAt(0) == null) return@observe
            val view = binding.recyclerView.getChildAt(0)
                .findViewById<JzvdStdDyView>(R.id.videoplayer)
            view.performClick()

        }
    }

    private fun initList() {
        mAdapter = SelectVideoAdapter()
        // A vertical paging layout manager that shows one item per screen. It is handed to the
        // helper and then given the page listener below.
        mViewPagerLayoutManager = ViewPagerLayoutManager(context, OrientationHelper.VERTICAL)
        normalListHelper = NormalListHelper(
            requireContext(),
            binding.srlLayout,
            binding.recyclerView,
            mAdapter
        )
        normalListHelper?.init(mViewPagerLayoutManager!!)

        mViewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
                // Both conditions are needed: autoplay on layout init only happens for type 1
                // after onUserChange has set isAutoPlay.
                if (type == 1 && isAutoPlay) {
                    autoPlayVideo()
                }
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                // Releasing only when the page leaving is the one last selected avoids stopping
                // playback for an unrelated page.
                if (mCurrentPosition == position) {
                    cn.jzvd.Jzvd.releaseAllVideos()
                }
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // Selecting the same page again does not restart its video. Only a new position
                // plays and becomes current.
                if (mCurrentPosition == position) return
                autoPlayVideo()
                mCurrentPosition = position
            }
        })

        binding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // The detached row is released only if its data source holds the URL of the global
            // current player, so detaching other rows leaves playback running.
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view.findViewById<Jzvd>(R.id.videoplayer)
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(
                        Jzvd.CURRENT_JZVD.jzDataSource.currentUrl
                    )
                ) {
                    // 非全屏时释放掉视频
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        cn.jzvd.Jzvd.releaseAllVideos()
                    }
                }
            }

        })

    }

    /**
     * 开始播放视频，前提是能拿到正确的videoplayer的情况下
     */
    fun autoPlayVideo() {
        // With no attached child there is nothing to play, so the call is a no-op.
        if (binding.recyclerView.getChildAt(0) == null) return
        val view =
            binding.recyclerView.getChildAt(0).findViewById<JzvdStdDyView>(R.id.videoplayer)
        view.startVideoAfterPreloading()
    }

    /**
     * Set by onUserChange when the event position matches type, and read in onInitComplete. It is
     * never reset in this file.
     */
    private var isAutoPlay = false

    /**
     * 控制视频在页面变化的正常状态下的相关操作,全局控制
     *
     * @param position 要处理的页面位置
     */
    private fun onPage2Video(position: Int) {
        // position comes from VideoPageEvent, and values other than -1, 1 and 2 do nothing.
        if (binding.recyclerView.getChildAt(0) == null) return
        val view =
            binding.recyclerView.getChildAt(0).findViewById<JzvdStdDyView>(R.id.videoplayer)
        // position -1 and 2 pause a player that is preparing to play or playing; position 1
        // resumes or starts it according to its state and then rebroadcasts the page change.
        when (position) {
            -1 -> {
                if (view.state == Jzvd.STATE_PREPARING_PLAYING || view.state == Jzvd.STATE_PLAYING) {
                    view.setOnPause()
                }
            }

            1 -> {
                when (view.state) {
                    // A player that is already playing matches no branch and is left alone, but
                    // the page change event is still posted.
                    Jzvd.STATE_NORMAL -> autoPlayVideo()
                    Jzvd.STATE_PAUSE -> view.setOnResume()
                    Jzvd.STATE_PREPARING_PLAYING -> view.startVideo()
                }
                EventBusHelper.post(VideoChildPageChangeEvent(position))
            }

            2 -> {
                if (view.state == Jzvd.STATE_PREPARING_PLAYING || view.state == Jzvd.STATE_PLAYING) {
                    view.setOnPause()
                }
            }
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChange(event: UserChangeEvent) {
        // After a user change the fragment leaves trial mode and reloads from page 1 with the current
        // rid, hiding the VIP cover and mask; no page is left marked as playing, so releasing it on
        // the reload can't stop the video the other feed now plays.
        isTry = false
        cn.jzvd.Jzvd.releaseAllVideos()
        binding.clThumb.visibility = View.GONE
        binding.vMask.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        mCurrentPosition = -1
        // Refreshing through the helper ends in onRefresh, which now calls getSelectList because
        // isTry was just cleared.
        normalListHelper?.setOnRefresh()

        // 登陆后要自动播放
        if (event.position == type) {
            // Only the fragment whose type equals the event position autoplays once its layout
            // finishes initializing.
            isAutoPlay = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoPageChange(event: VideoPageEvent) {
        // Runs on the main thread, so view state can be read and the player paused or resumed
        // directly.
        onPage2Video(event.position)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to 0 when the fragment has no arguments, such as when it was not created
        // through newInstance.
        type = arguments?.getInt(SELECT_TYPE) ?: 0
    }
}
