/*
 * Binds each SelectVideoBean to a list row that holds a JzvdStdDyView player, a SeekBar with time
 * labels, and collect and fullscreen buttons, and it adds load-more support through
 * LoadMoreModule. The full convert sets up the player's data source and click handlers. The
 * payload overload rebuilds only the collect click when payloads are present and otherwise falls
 * back to the full bind. Each view holder, in its init, hooks the player's change listener to the
 * adapter's nullable lambda fields and ties the SeekBar to the player. Dragging stops the player's
 * progress timer and blocks touch interception by the parents, and releasing restarts the timer
 * and seeks only when the player is playing or paused.
 */
package com.ralneza.mod_select.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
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

class SelectVideoAdapter : BaseQuickAdapter<SelectVideoBean, SelectVideoAdapter.MyViewHolder>(R.layout.item_select), LoadMoreModule {


    /**
     * Receives holder.layoutPosition, read at tap time rather than bind time. It fires from a tap
     * on the collect button and from a double tap on the player outside fullscreen.
     */
    var collectClick: ((position: Int) -> Unit)? = null
    /**
     * Receives progress * duration / 100 from the player's progress callback. For example,
     * progress 25 with duration 80000 gives 20000.
     */
    var onProgressListener: ((progress: Long) -> Unit)? = null
    var onStartStatus: ((status: Boolean) -> Unit)? = null
    var onNextClick: ((position: Int) -> Unit)? = null
    var onCompletionListener: ((position: Int) -> Unit)? = null

    /**
     * Every bind builds a new JZDataSource with looping off and sets up the player with JZMediaExo
     * as the engine, so a recycled holder drops its previous video.
     */
    override fun convert(holder: MyViewHolder, item: SelectVideoBean) {
        val source = JZDataSource(item.url, item.title)
        source.looping = false
        holder.jzvdStd.setUp(source, 0, JZMediaExo::class.java)
        holder.setText(R.id.tv_title, item.title)
        holder.getView<View>(R.id.cv_see).setOnClickListener {
            RouterHelper.build("/details/VideoDetailsActivity").withInt("itemId", item.id).navigation()
        }
        // This is a static Jzvd setting, so it applies to every player and not only this row, and
        // it is set again on every bind.
        Jzvd.setVideoImageDisplayType(0) //缩放
        //收藏
        holder.getView<LinearLayout>(R.id.ll_collect).apply {
            // This flag is captured by the listener below. The first tap runs the action, and taps
            // within the next 600 ms are ignored. Each bind makes a new listener and flag, so
            // rebinding resets the throttle. The coroutine runs on MainScope, so the flag is only
            // touched on the main thread.
            var isSingleClick = false
            setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    collectClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
        //全屏
        holder.getView<TextView>(R.id.tv_screen).apply {
            var isSingleClick = false
            setOnClickListener {
                // Same 600 ms throttle as collect, so a quick second tap cannot start fullscreen
                // twice.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    holder.jzvdStd.gotoFullscreen()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
        //双击事件
        holder.jzvdStd.setOnDoubleClickListener {
            // Per the comment below, screen 1 is fullscreen, where a double tap toggles play
            // through the start button. Anywhere else, a double tap acts like the collect button
            // but without its throttle.
            if (holder.jzvdStd.screen == 1) {
                //全屏播放状态下，双击暂停事件
                holder.jzvdStd.startButton.performClick()
            } else {
                collectClick?.invoke(holder.layoutPosition)
            }
        }
    }

    /**
     * With payloads, the player is not set up again, so playback keeps going while the collect
     * listener and its throttle flag are replaced. With no payloads, this runs the full bind.
     */
    override fun convert(holder: MyViewHolder, item: SelectVideoBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            convert(holder, item)
            return
        }
        //收藏
        holder.getView<LinearLayout>(R.id.ll_collect).apply {
            var isSingleClick = false
            setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    collectClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
    }


    inner class MyViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * SAVE_PROGRESS is set on the class, not on this instance, so creating any holder turns it
         * off for every player.
         */
        var jzvdStd: JzvdStdDyView = itemView.findViewById<JzvdStdDyView>(R.id.videoplayer).apply { JzvdStdDyView.SAVE_PROGRESS = false }
        val mSeekBar: SeekBar = itemView.findViewById(R.id.seekbar)
        val tvProgress: TextView = itemView.findViewById(R.id.tv_progress)
        val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
        val llProgress: LinearLayout = itemView.findViewById(R.id.ll_progress)
        val collectStar: ImageView = itemView.findViewById(R.id.iv_collect)
        val collectText: TextView = itemView.findViewById(R.id.tv_collect)
        val basePlay: ImageView = itemView.findViewById(R.id.base_play)


        /**
         * These listeners are registered once per holder. They read the adapter's lambdas and
         * layoutPosition when each event fires, so the lambdas can be assigned after the holders
         * exist.
         */
        init {
            jzvdStd.setChangeListener(object : JzvdStdDyView.OnChangeListener {
                override fun onProgress(progress: Int, position: Long, duration: Long) {
                    mSeekBar.progress = progress
                    val progressLong = (progress * duration / 100f).toLong()
                    onProgressListener?.invoke(progressLong)
                }

                override fun onStartBtnStateChange(isStart: Boolean) {
                    onStartStatus?.invoke(isStart)
                    // Only state 6 shows the play overlay; states 3, 5 and every other value hide
                    // it.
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

                override fun onScreenExit() {
                }

                override fun onCompletion() {
                    // The completion callback is skipped while the player is preparing. The play
                    // overlay is shown in every case.
                    if (jzvdStd.state != Jzvd.STATE_PREPARING) {
                        onCompletionListener?.invoke(layoutPosition)
                    }
                    basePlay.visibility = View.VISIBLE
                }

                override fun onAutoComplete() {
                }

                // Forwards the holder's current layoutPosition so the host can advance from this
                // row.
                override fun onNextClick() {
                    onNextClick?.invoke(layoutPosition)
                }

                override fun onClickUiToggle() {

                }

            })
            mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Every change, including ones set from the player's own progress callback, is
                    // passed on with true as the from-user flag.
                    jzvdStd.onProgressChanged(mSeekBar, progress, true)
                    // Without a known duration, the labels keep their old text. For example,
                    // duration 60000 at progress 50 gives tp 30000 for the progress label.
                    if (jzvdStd.duration != 0L) {
                        val tp = (jzvdStd.duration * (progress / 100.0f)).toLong()
                        tvProgress.text = TimeUtils.setVideoTime(tp)
                        tvDuration.text = TimeUtils.setVideoTime(jzvdStd.duration)
                    }
                }

                @SuppressLint("UseCompatLoadingForDrawables")
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // The bar grows to 11 dp with a pressed thumb only on Android Q and above,
                    // which is where SeekBar's min and max height setters exist.
                    if (seekBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 拖动时变大
                        seekBar.maxHeight = DpAndPx.dip2px(11F)
                        seekBar.minHeight = DpAndPx.dip2px(11F)
                        seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.video_thumb_pressed)
                    }
                    if (llProgress.visibility != View.VISIBLE) {
                        llProgress.visibility = View.VISIBLE
                    }

                    // Stopping the timer keeps player updates from moving the bar while the user
                    // holds it.
                    jzvdStd.cancelProgressTimer()
                    var vpdown = jzvdStd.parent
                    // This walks up through every ancestor so that no scrolling parent takes over
                    // the drag gesture.
                    while (vpdown != null) {
                        vpdown.requestDisallowInterceptTouchEvent(true)
                        vpdown = vpdown.parent
                    }
                }

                @SuppressLint("UseCompatLoadingForDrawables")
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // This undoes the drag styling by going back to 3 dp and the normal thumb.
                    if (seekBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // 手机按下seekBar变大，松开恢复原状
                        seekBar.maxHeight = DpAndPx.dip2px(3F)
                        seekBar.minHeight = DpAndPx.dip2px(3F)
                        seekBar.thumb = ContextCompat.getDrawable(context, R.drawable.video_thumb)
                    }
                    if (llProgress.visibility == View.VISIBLE) {
                        llProgress.visibility = View.GONE
                    }

                    // The timer is restarted before the state check below, so progress updates
                    // resume even when no seek happens.
                    jzvdStd.startProgressTimer()
                    var vpup = jzvdStd.parent
                    while (vpup != null) {
                        vpup.requestDisallowInterceptTouchEvent(false)
                        vpup = vpup.parent
                    }

                    // Only a playing or paused player seeks. In any other state the drag still
                    // restores the bar, overlay and timer above, but the playback position stays put.
                    if (jzvdStd.state != Jzvd.STATE_PLAYING &&
                        jzvdStd.state != Jzvd.STATE_PAUSE
                    ) return
                    // Progress is a percentage of the duration. For example, 40 with duration
                    // 90000 seeks to 36000. The raw progress is stored in seekToManulPosition
                    // before the seek call.
                    val time = (seekBar!!.progress * jzvdStd.duration / 100f).toLong()
                    jzvdStd.seekToManulPosition = seekBar.progress
                    jzvdStd.mediaInterface.seekTo(time)
                }

            })
        }

    }

}
