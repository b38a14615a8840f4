/*
 * Bottom control bar for a video player that inflates its own layout, sends play and screen button
 * taps to caller-set lambdas through a click debounce, and shows a seek bar that works in percent
 * (0 to 100). The caller pushes playback state through updateProgress, which also stores the
 * duration. While the user drags, that stored duration turns the drag percentage into the position
 * label; until a nonzero duration arrives, dragging leaves the label alone. Seek bar events also
 * go to one optional external listener.
 */
package com.ralneza.player.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.TimeUtils
import com.ralneza.player.R
import com.ralneza.player.databinding.WidgetVideoBottomViewBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Runs the block on click and ignores further clicks until the interval has passed
private inline fun View.click(interval: Long = 600, crossinline block: () -> Unit) {
    // The flag lives in this listener's closure, so each view debounces on its own; each click
    // starts a new main-thread coroutine that checks the flag.
    var isSingleClick = false
    setOnClickListener {
        MainScope().launch {
            if (isSingleClick) return@launch
            block()
            isSingleClick = true
            // Suspends without blocking the UI thread; clicks that arrive meanwhile return at the
            // check above.
            delay(interval)
            isSingleClick = false
        }
    }
}

class VideoPlayBottomView constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, attrs, defStyle) {
    private lateinit var mBinding: WidgetVideoBottomViewBinding
    /**
     * Duration from the last updateProgress call; zero means no duration is known yet, and drag
     * labels are skipped.
     */
    private var duration: Long = 0
    var onStartPlayClick: (() -> Unit)? = null
    var onScreenClick: (() -> Unit)? = null
    private var seekBarChange: OnSeekBarChangeListener? = null
    constructor(context: Context) : this(context,null)

    constructor(context: Context,attrs: AttributeSet?) : this(context, attrs,0)

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.widget_video_bottom_view, this)
        mBinding = WidgetVideoBottomViewBinding.bind(root)
        mBinding.ivStart.click {
            onStartPlayClick?.invoke()
        }

        mBinding.ivScreen.click {
            onScreenClick?.invoke()
        }

        mBinding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The external listener is told first, before the label is rewritten.
                seekBarChange?.onProgressChanged(seekBar, progress, fromUser)
                if (duration != 0L) {
                    // Progress is a percentage: a duration of 200000 at progress 25 gives 50000.
                    val present = (duration * (progress / 100f)).toLong()
                    mBinding.tvProgress.text = TimeUtils.setVideoTime(present)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // The bar is made thicker and given a pressed thumb only on Android Q and later;
                // older versions only notify the listener.
                if (seekBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    seekBar.maxHeight = DpAndPx.dip2px(11f)
                    seekBar.minHeight = DpAndPx.dip2px(11f)
                    seekBar.thumb = context.resources.getDrawable(R.drawable.video_thumb_pressed)
                }
                seekBarChange?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Restores the 3dp height and normal thumb that the drag start replaced.
                    seekBar.maxHeight = DpAndPx.dip2px(3f)
                    seekBar.minHeight = DpAndPx.dip2px(3f)
                    seekBar.thumb = context.resources.getDrawable(R.drawable.video_thumb)
                }
                seekBarChange?.onStopTrackingTouch(seekBar)
            }

        })
    }


    fun updateStartState(isStart: Boolean) {
        if (isStart) {
            mBinding.ivStart.setImageResource(R.drawable.video_play_stop)
        } else {
            mBinding.ivStart.setImageResource(R.drawable.video_play_start)
        }
    }

    /**
     * present is the position in the same unit as duration, and process is the seek bar
     * percentage.
     */
    fun updateProgress(present: Long, process: Int, duration: Long) {
        this.duration = duration
        mBinding.seekbar.progress = process
        if (duration != 0L) {
            // At 100 the position label shows the full duration, so the two labels match at the
            // end.
            if (process == 100) {
                mBinding.tvProgress.text = TimeUtils.setVideoTime(duration)
                mBinding.tvDuration.text = TimeUtils.setVideoTime(duration)
            } else {
                mBinding.tvProgress.text = TimeUtils.setVideoTime(present)
                mBinding.tvDuration.text = TimeUtils.setVideoTime(duration)
            }
        }

    }

    fun setAutoComplete() {
        // Uses the duration stored by the last updateProgress call.
        mBinding.seekbar.progress = 100
        mBinding.tvProgress.text = TimeUtils.setVideoTime(duration)
        mBinding.tvDuration.text = TimeUtils.setVideoTime(duration)
    }

    /**
     * Only one listener is held, so a later call replaces an earlier one.
     */
    fun setOnSeekBarChangeListener(seekBarChange: OnSeekBarChangeListener) {
        this.seekBarChange = seekBarChange
    }


    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }
}
