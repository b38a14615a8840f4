/*
 * Runs a video detail screen: a player with top and bottom control bars, the video's title, tags
 * and collect state, a two-column grid of recommended videos, and an optional ad image. Data comes
 * from the view model's LiveData. Loading details calls setVideoPlay, which sets up the player and
 * header and starts a countdown. When that countdown finishes, dismissResult hides the bars.
 * Tapping a recommended item releases every player and requests details again with the new id.
 * Lifecycle callbacks are passed to Jzvd's static pause, resume and release calls.
 */
package com.ralneza.player.details

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.ktx.click
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.ralneza.player.R
import com.ralneza.player.adapter.TagAdapter
import com.ralneza.player.adapter.VideoAdapter
import com.ralneza.player.bean.DetailsBean
import com.ralneza.player.databinding.ActivityVideoDetailsBinding
import com.ralneza.player.utils.JZMediaExo
import com.ralneza.player.widget.VideoPlayBottomView
import com.ralneza.player.widget.VideoPlayView

class VideoDetailsActivity : BaseMvvmActivity<ActivityVideoDetailsBinding,
        VideoDetailsViewModel>() {

    @JvmField
    var itemId: Int = -1

    /**collect yet*/
    var isCollect = false

    private lateinit var mAdapter:VideoAdapter
    /**
     * Passed unchanged as the type argument of collectVideo.
     */
    @JvmField
    var videoType=2
    /**
     * recommendResult replaces the list while this is 1 and appends to it for any other value.
     */
    private var page = 1
    /**
     * Whether the bars are currently meant to be visible. onClickUiToggle flips it, and
     * dismissResult resets it to false so the next tap shows the bars again.
     */
    private var isShowMenu = false
    private var mTopInAnim: Animation? = null
    private var mTopOutAnim: Animation? = null
    private var mBottomInAnim: Animation? = null
    private var mBottomOutAnim: Animation? = null
    /**
     * showMenu and hideMenu fade the bars with this pair of animations.
     */
    private var showAnimation: Animation? = null
    private var dismissAnimation: Animation? = null
    private var header: View? = null
    /**
     * Inflated once in initView and set as the adapter's empty view whenever a recommendation
     * batch arrives empty.
     */
    private lateinit var emptyView:View

    override fun getLayout(): Int {
        return R.layout.activity_video_details
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initData() {
        viewModel.getVideoDetails(itemId)
        viewModel.getAdConfig()
    }

    override fun initView() {
        initMenuAnim()
        mAdapter = VideoAdapter()
        binding.recyclerView.apply {
            layoutManager=GridLayoutManager(this@VideoDetailsActivity,2)
            addItemDecoration(
                ltemDecoration(
                    DpAndPx.dp2px(3f),
                    DpAndPx.dp2px(3f),
                    DpAndPx.dp2px(0f),
                    DpAndPx.dp2px(20f)
                )
            )
            adapter=mAdapter
        }
        // The adapter starts with an empty list, so the footer added next is the only visible row
        // until results arrive.
        mAdapter.setList(ArrayList())
        mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.empty_layout,null,false))
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty,null,false)
    }

    private fun setHeaderData(item: DetailsBean) {
        binding.tvVideoTitle.text=item.title
        // Only the value 1 counts as collected; any other value shows the uncollected style.
        isCollect=item.is_collect==1
        if (isCollect){
            binding.tvCollect.text=getString(R.string.collect_yet)
            binding.clCollect.setBackgroundResource(R.drawable.ic_collect_yet_bg)
            binding.ivStar.visibility=View.VISIBLE
        }else{
            binding.tvCollect.text=getString(R.string.collect)
            binding.clCollect.setBackgroundResource(R.drawable.ic_collect_bg)
            binding.ivStar.visibility=View.GONE
        }
        // Tags wrap onto new rows and are packed to the start. A new layout manager and adapter
        // are built each time details load, so old tags never carry over to another video.
        val flexbox= FlexboxLayoutManager(this)
        flexbox.flexDirection=FlexDirection.ROW
        flexbox.flexWrap=FlexWrap.WRAP
        flexbox.justifyContent=JustifyContent.FLEX_START
        val tagAdapter=TagAdapter()
        binding.rvTag.adapter=tagAdapter
        binding.rvTag.layoutManager=flexbox
        tagAdapter.setList(item.tag)
    }

    override fun initListener() {
        binding.videoPlayView.setChangeListener(object :
            VideoPlayView.OnChangeListener {
            override fun onProgress(progress: Int, position: Long, duration: Long) {
                // A progress of 0 is ignored, so the bottom bar keeps its previous values until
                // playback has actually advanced.
                if (progress > 0) {
                    binding.bottomView.updateProgress(
                        position, progress, duration
                    )
                }
            }

            // Showing the bars starts the auto-dismiss countdown; hiding them by hand cancels it
            // so dismissResult cannot fire afterward.
            override fun onClickUiToggle() {
                if (isShowMenu) {
                    hideMenu()
                    viewModel.cancelCountDown()
                } else {
                    showMenu()
                    viewModel.countDownDismiss()
                }
                isShowMenu = !isShowMenu
            }

            override fun onStartBtnStateChange(isStart: Boolean) {
                binding.bottomView.updateStartState(isStart)
            }

            // The bars are shown without starting a countdown, so they stay up after the video
            // ends.
            override fun onAutoComplete() {
                showMenu()
                binding.bottomView.setAutoComplete()
            }

            override fun onScreenExit() {
                showMenu()
            }
        })

        binding.topView.onFinishClick = {
            finish()
        }
        binding.bottomView.onStartPlayClick = {
            binding.videoPlayView.startButton.performClick()
        }
        binding.bottomView.onScreenClick = {
            binding.videoPlayView.gotoFullscreen()
        }
        binding.bottomView.setOnSeekBarChangeListener(object :
            VideoPlayBottomView.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                val player = binding.videoPlayView
                if (player.duration != 0L) {
                    // The seek bar works in percent. For example, a duration of 120000 at progress
                    // 25 gives 30000. The zero-duration check keeps the labels blank before the
                    // duration is known.
                    val newPosition = player.duration * (progress / 100f)
                    binding.tvProgress.text = TimeUtils.setVideoTime(newPosition.toLong())
                    binding.tvDuration.text = TimeUtils.setVideoTime(player.duration)
                }
            }

            // Stopping the countdown and the progress timer keeps the bars from hiding and the
            // timer from moving the thumb mid-drag. Walking up the parent chain stops any
            // scrolling ancestor from taking the gesture.
            override fun onStartTrackingTouch(p0: SeekBar?) {
                val player = binding.videoPlayView
                viewModel.cancelCountDown()
                player.cancelProgressTimer()
                var v = player.parent
                while (v != null) {
                    v.requestDisallowInterceptTouchEvent(true)
                    v = v.parent
                }
                if (binding.llProgress.visibility != View.VISIBLE) {
                    binding.llProgress.visibility = View.VISIBLE
                }
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                val player = binding.videoPlayView
                viewModel.countDownDismiss()
                player.startProgressTimer()
                // Reverses the drag setup so ancestors can intercept touches again.
                var v = player.parent
                while (v != null) {
                    v.requestDisallowInterceptTouchEvent(false)
                    v = v.parent
                }
                // Seeking happens only while the player is playing or paused; in any other state
                // the drag ends without seeking and the progress overlay is left showing.
                if (player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_PAUSE) {
                    // The multiplication happens before the float division, so a duration of 90000
                    // at progress 50 gives 45000.
                    val newPosition = player.duration * p0!!.progress / 100f
                    player.seekToManulPosition = p0.progress
                    player.mediaInterface.seekTo(newPosition.toLong())
                    if (binding.llProgress.visibility == View.VISIBLE) {
                        binding.llProgress.visibility = View.GONE
                    }
                }
            }
        })

        // Releasing first stops the current video before the new details arrive and setVideoPlay
        // sets up the player again.
        mAdapter.onItemClick = {
            Jzvd.releaseAllVideos()
            itemId=mAdapter.data[it].id
            viewModel.getVideoDetails(itemId)
        }

        // Sends the opposite of the current state; isCollect itself changes only once
        // collectResult arrives.
        binding.tvCollect.click(600) {
            showLoading()
            viewModel.collectVideo(itemId, videoType, !isCollect)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Fires when the countdown finishes and hides the bars.
        viewModel.dismissResult.observe(this){
            hideMenu()
            isShowMenu = false
        }

        viewModel.detailsResult.observe(this) {
            setVideoPlay(it)
        }
        // The refresh indicator and load-more state are settled before the data changes. If total
        // is 10 and the adapter holds 10 or more items, loading more is marked as ended.
        viewModel.recommendResult.observe(this){
            if (binding.srlLayout.isRefreshing){
                binding.srlLayout.finishRefresh()
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            viewModel.totalResult.value?.let { total ->
                if (mAdapter.data.size>=total){
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }

            if (it.isEmpty()){
                mAdapter.setEmptyView(emptyView)
            }
        }

        // The local flag is flipped on any emission, whatever its value. When collected, a star
        // drawable sized to its own minimum bounds is placed to the left of the text.
        viewModel.collectResult.observe(this) {
            hideLoading()
            isCollect = !isCollect
            if (isCollect) {
                ToastUtil.showToast(getString(R.string.collect_success))
                binding.tvCollect.text = getString(R.string.collect_yet)
                binding.clCollect.setBackgroundResource(R.drawable.ic_collect_yet_bg)
                val drawable = ContextCompat.getDrawable(this, R.drawable.ic_collect_white_star)!!
                drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
                binding.tvCollect.setCompoundDrawables(drawable,null,null,null)
            } else {
                binding.tvCollect.text = getString(R.string.collect)
                binding.clCollect.setBackgroundResource(R.drawable.ic_collect_bg)
                binding.ivStar.visibility = View.GONE
                binding.tvCollect.setCompoundDrawables(null,null,null,null)
            }
        }

        // Replaces AdManager's shared list with the new config. If AdManager.isShow(2) is true,
        // only the first ad whose number is 2 is shown.
        viewModel.adConfigResult.observe(this){
            if (it.isNotEmpty()){
                AdManager.mAdList.clear()
                AdManager.mAdList.addAll(it)
                if (AdManager.isShow(2)){
                    for (i in it.indices){
                        if (it[i].number == 2){
                            showSplashAd(it[i])
                            break
                        }
                    }
                }
            }
        }
    }

    private fun setVideoPlay(item:DetailsBean){
        Jzvd.setVideoImageDisplayType(0)
        val jzDataSource = JZDataSource(item.url, item.title)
        // Looping is off, so playback ends instead of restarting and the completion callback can
        // show the bars.
        jzDataSource.looping = false

        binding.videoPlayView.setUp(jzDataSource,0,JZMediaExo::class.java)
        // The poster is loaded by Glide from the same URL as the video.
        Glide.with(binding.videoPlayView).load(item.url).into(binding.videoPlayView.posterImageView)
        binding.videoPlayView.startVideoAfterPreloading()
        binding.topView.setTitle(item.title)
        setHeaderData(item)
        // Starts the countdown, so the bars hide on their own after a video loads.
        viewModel.countDownDismiss()
    }

    private fun initMenuAnim() {
        // Makes repeated calls no-ops once the animations are loaded.
        if (null != mTopInAnim) {
            return
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.gradient_in)
        dismissAnimation = AnimationUtils.loadAnimation(this, R.anim.gradient_out)
    }

    private fun showMenu() {

        // Each bar is animated only if it is GONE, so calling this while the bars are visible does
        // not restart the fade.
        if (binding.bottomView.visibility == View.GONE) {
            binding.bottomView.startAnimation(showAnimation)
            binding.bottomView.visibility = View.VISIBLE
        }

        if (binding.topView.visibility == View.GONE) {
            binding.topView.startAnimation(showAnimation)
            binding.topView.visibility = View.VISIBLE
        }
    }

    private fun hideMenu() {
        if (binding.bottomView.visibility == View.VISIBLE) {
            binding.bottomView.startAnimation(dismissAnimation)
            binding.bottomView.visibility = View.GONE
        }

        if (binding.topView.visibility == View.VISIBLE) {
            binding.topView.startAnimation(dismissAnimation)
            binding.topView.visibility = View.GONE
        }
    }

    private fun showSplashAd(item:AdBean){
        // Types 1 and 2 both show the image ad; any other type shows nothing.
        when(item.type){
            1 -> {
                showBaseAd(item)
            }
            2 ->{
                showBaseAd(item)
            }
        }
    }

    private fun showBaseAd(item:AdBean) {
        binding.ivAd.visibility=View.VISIBLE
        Glide.with(this).load(item.ad_image).into(binding.ivAd)
        // Tapping the ad hands it to AdManager.clickAd.
        binding.ivAd.click(600) {
            AdManager.clickAd(this, item)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back outside fullscreen, including when no Jzvd is current, closes the screen at once.
        // In fullscreen the key goes to super, which leads to onBackPressed.
        if (keyCode === KeyEvent.KEYCODE_BACK && Jzvd.CURRENT_JZVD?.screen != Jzvd.SCREEN_FULLSCREEN) {
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // When Jzvd.backPress() returns true, the player has handled the press (for example, by
        // leaving fullscreen) and the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player after the activity returns to the foreground.
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player so nothing keeps playing after the screen is gone.
        Jzvd.releaseAllVideos()
    }
}
