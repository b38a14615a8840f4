/*
 * Binds a list of SelectVideoBean items to rows that each embed a JzvdStdDyView player plus a
 * custom SeekBar, title, detail link, collect button and fullscreen button. convert sets up the
 * player and click handlers, and the payload overload skips player setup on partial refreshes so a
 * playing video is not reset. Each MyViewHolder wires player progress and state events to its
 * SeekBar and overlay once, at creation. Row-level events reach the owner through the nullable
 * lambda fields at the bottom; a null field just drops that event.
 */
package com.ralneza.mod_select.adapter

import android.os.Build
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.TimeUtils
import com.ralneza.mod_select.bean.SelectVideoBean
import com.ralneza.player.utils.JZMediaExo
import com.ralneza.player.widget.JzvdStdDyView
import com.ralneza.select.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Uses the item_select layout for every row; LoadMoreModule lets the owner attach paging to this
 * adapter.
 */
class GirlVideoAdapter :
    BaseQuickAdapter<SelectVideoBean, GirlVideoAdapter.MyViewHolder>(R.layout.item_select), LoadMoreModule {

    protected override fun convert(holder: MyViewHolder, item: SelectVideoBean) {
        val jzDataSource = JZDataSource(item.url, item.title)
        jzDataSource.looping = false
        // Binding a row always resets its player to normal (non-fullscreen) mode with a fresh,
        // non-looping data source built from the item.
        holder.jzvdStd.setUp(jzDataSource, Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
        holder.setText(R.id.tv_title, item.title)
        holder.getView<View>(R.id.cv_see).setOnClickListener {
            RouterHelper.build("/details/VideoDetailsActivity").withInt("itemId", item.id).navigation()
        }
        // This is a static Jzvd setting, so calling it on each bind applies to every player
        // instance, not just this row.
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER)
        val llCollect = holder.getView<LinearLayout>(R.id.ll_collect)
        // Debounce flag captured by this bind's listener; a second tap within 600 ms of the first
        // is ignored, and rebinding starts a new flag at false.
        var isSingleClick = false
        llCollect.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                // Uses layoutPosition at tap time rather than a bound index, so the callback gets
                // the row's current place after inserts or removals.
                collectClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
        //切换全屏播放
        val tvFullChange = holder.getView<TextView>(R.id.tv_screen)
        var isSingleClick1 = false
        tvFullChange.setOnClickListener {
            MainScope().launch {
                if (isSingleClick1) {
                    return@launch
                }
                holder.jzvdStd.gotoFullscreen()
                isSingleClick1 = true
                delay(600)
                isSingleClick1 = false
            }
        }
        // A double tap in fullscreen toggles play through the start button; in any other screen
        // mode it fires the same collect callback as the collect button, but without the 600 ms
        // debounce.
        holder.jzvdStd.setOnDoubleClickListener {
            if (holder.jzvdStd.screen == Jzvd.SCREEN_FULLSCREEN) {
                holder.jzvdStd.startButton.performClick()
            } else {
                collectClick?.invoke(holder.layoutPosition)
            }
        }
    }

    /**
     * 单独刷新数据，重新绑定list。否则刷新数据时，视频页面每次都刷新
     */
    protected override fun convert(holder: MyViewHolder, item: SelectVideoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // An empty payload list means a full rebind; a non-empty one only re-attaches the collect
        // listener, leaving the player and its data source untouched.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val llCollect = holder.getView<LinearLayout>(R.id.ll_collect)
            var isSingleClick = false
            llCollect.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    collectClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
    }

    /**
     * Views and listeners here are set up once per holder and reused across binds, so they read
     * layoutPosition and jzvdStd.state when an event fires rather than when the row was bound.
     */
    inner class MyViewHolder(itemView: View) : BaseViewHolder(itemView) {
        var jzvdStd: com.ralneza.player.widget.JzvdStdDyView
        val mSeekBar: SeekBar
        val tvProgress: TextView
        val tvDuration: TextView
        val llProgress: LinearLayout
        val collectStar: ImageView
        val collectText: TextView
        val basePlay: ImageView
        init {
            jzvdStd = itemView.findViewById(R.id.videoplayer)
            mSeekBar = itemView.findViewById(R.id.seekbar)
            tvProgress = itemView.findViewById(R.id.tv_progress)
            tvDuration = itemView.findViewById(R.id.tv_duration)
            llProgress = itemView.findViewById(R.id.ll_progress)
            collectStar = itemView.findViewById(R.id.iv_collect)
            collectText = itemView.findViewById(R.id.tv_collect)
            basePlay = itemView.findViewById(R.id.base_play)
            // Static flag on JzvdStdDyView, set again each time a holder is created.
            JzvdStdDyView.SAVE_PROGRESS = false
            jzvdStd.setChangeListener(object : JzvdStdDyView.OnChangeListener {
                override fun onProgress(progress: Int, position: Long, duration: Long) {
                    mSeekBar.progress = progress
                    // Converts percent progress into milliseconds, e.g. progress 25 of an 80000 ms
                    // video reports 20000; the position argument is not used.
                    onProgressListener?.invoke((progress * duration / 100f).toLong())
                }

                override fun onStartBtnStateChange(isStart: Boolean) {
                    onStartStatus?.invoke(isStart)
                    // Only state 6 shows the play overlay; states 3, 5 and all others hide it.
                    when (jzvdStd.state) {
                        3, 5 -> {
                            basePlay.visibility = View.GONE
                        }
                        6 -> {
                            basePlay.visibility = View.VISIBLE
                        }
                        else -> {
                            basePlay.visibility = View.GONE
                        }
                    }
                }

                override fun onCompletion() {
                    // Completion is reported to the listener unless the player is preparing; the
                    // play overlay is shown either way.
                    if (jzvdStd.state != Jzvd.STATE_PREPARING) {
                        onCompletionListener?.invoke(layoutPosition)
                    }
                    basePlay.visibility = View.VISIBLE
                }

                override fun onScreenExit() {
                }

                override fun onNextClick() {
                    onNextClick?.invoke(layoutPosition)
                }

                override fun onAutoComplete() {
                }

                override fun onClickUiToggle() {
                }
            })
            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Every change is forwarded to the player with fromUser forced to true, so
                    // programmatic updates from onProgress are forwarded the same way as drags.
                    jzvdStd.onProgressChanged(mSeekBar, progress, true)
                    //手指滑动的过程中,时间进行校对赋值
                    if (jzvdStd.duration != 0L) {
                        val position = (jzvdStd.duration * (progress / 100f)).toLong()
                        tvProgress.text = TimeUtils.setVideoTime(position)
                        tvDuration.text = TimeUtils.setVideoTime(jzvdStd.duration)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    if (seekBar != null) {
                        // setMaxHeight and setMinHeight exist only from API 29, so older devices
                        // keep the thin bar and default thumb while dragging.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            seekBar?.maxHeight = DpAndPx.dip2px(11f)
                            seekBar?.minHeight = DpAndPx.dip2px(11f)
                            seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.video_thumb_pressed)
                        }
                    }
                    if (llProgress.visibility != View.VISIBLE) {
                        llProgress.visibility = View.VISIBLE
                    }
                    // Stopping the player's progress timer keeps its periodic updates from moving
                    // the bar under the user's finger.
                    jzvdStd.cancelProgressTimer()
                    // Walks every ancestor and asks it not to intercept touches, so a scrolling
                    // parent such as the RecyclerView doesn't take over the drag.
                    var vg: ViewParent? = jzvdStd.parent
                    while (vg != null) {
                        vg.requestDisallowInterceptTouchEvent(true)
                        vg = vg.parent
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (seekBar != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Restores the 3 dp bar and normal thumb set before the drag began,
                            // again only on API 29 and up.
                            seekBar?.maxHeight = DpAndPx.dip2px(3f)
                            seekBar?.minHeight = DpAndPx.dip2px(3f)
                            seekBar?.thumb = ContextCompat.getDrawable(context, R.drawable.video_thumb)
                        }
                    }
                    if (llProgress.visibility == View.VISIBLE) {
                        llProgress.visibility = View.GONE
                    }

                    //手指松开时隐藏提示
                    jzvdStd.startProgressTimer()
                    // Releases the intercept lock on every ancestor set in onStartTrackingTouch,
                    // so list scrolling works again.
                    var vg: ViewParent? = jzvdStd.parent
                    while (vg != null) {
                        vg.requestDisallowInterceptTouchEvent(false)
                        vg = vg.parent
                    }
                    //按松开时的进度跳转播放
                    if (jzvdStd.state == Jzvd.STATE_PLAYING || jzvdStd.state == Jzvd.STATE_PAUSE) {
                        // Converts the released 0..100 progress into milliseconds, e.g. 40 over
                        // 90000 ms seeks to 36000 ms; only runs while playing or paused.
                        val time: Long = (seekBar!!.progress * jzvdStd.duration / 100f).toLong()
                        // The released percent goes to the player before the media interface seeks
                        // to the matching millisecond position.
                        jzvdStd.seekToManulPosition = seekBar.progress
                        jzvdStd.mediaInterface.seekTo(time)
                    }
                }
            })
        }
    }

    /**
     * Callback fields left null mean the matching event is ignored; the Int arguments are adapter
     * layout positions.
     */
    var collectClick: ((Int) -> Unit?)? = null
    var onCompletionListener: ((Int) -> Unit?)? = null
    var onNextClick: ((Int) -> Unit?)? = null
    /**
     * Receives the current playback position in milliseconds derived from percent progress.
     */
    var onProgressListener: ((Long) -> Unit?)? = null
    var onStartStatus: ((Boolean) -> Unit?)? = null
}
