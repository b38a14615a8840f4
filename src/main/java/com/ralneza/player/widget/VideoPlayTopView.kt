/*
 * Title bar for a video player that inflates its layout and exposes setTitle for the title text.
 * Taps on the finish area go through a click debounce to the optional onFinishClick lambda.
 */
package com.ralneza.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralneza.player.R
import com.ralneza.player.databinding.WidgetVideoTopViewBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Runs the block on click and ignores further clicks until the interval has passed
private inline fun View.click(interval: Long = 600, crossinline block: () -> Unit) {
    // Each view gets its own flag; while it is set, clicks return without running the block.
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

class VideoPlayTopView constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
    LinearLayout(context, attrs, defStyle) {
    private lateinit var mBinding: WidgetVideoTopViewBinding

    var onFinishClick: (() -> Unit)? = null
    constructor(context: Context
    ) : this(context, null)

    constructor(context: Context,attrs: AttributeSet?) : this(context, attrs,0)

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.widget_video_top_view, this)
        mBinding = WidgetVideoTopViewBinding.bind(root)
        // onFinishClick is read when the click fires, so it can be assigned after construction; if
        // it is null, the click does nothing.
        mBinding.flFinish.click {
            onFinishClick?.invoke()
        }
    }

    fun setTitle(title:String){
        mBinding.tvTitle.text = title
    }
}
