/*
 * A DialogFragment that shows one image resource centred over a dimmed, transparent backdrop and
 * passes taps to onItemClick. The image id comes from the constructor. onSaveInstanceState saves
 * it and onCreate restores it, so a recreated dialog, which starts at the default -1, shows the
 * same image again. onCreateView builds the content first, and onStart then sizes the window.
 */
package com.ralneza.mod_select.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.ralneza.select.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 大图预览对话框
 */
class ImageDialog(private var imageResource: Int = -1) : DialogFragment() {
    private lateinit var itemView: View
    var onItemClick: (() -> Unit?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // getInt falls back to the current value, so a missing key keeps the constructor's id.
        savedInstanceState?.let { imageResource = it.getInt("imageResource", imageResource) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("imageResource", imageResource)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        itemView = inflater.inflate(R.layout.item_image_dialog, container, false)
        val imageView: ImageView = itemView.findViewById(R.id.iv_item)
        // -1 means no image, so the layout's own background stays.
        if (imageResource != -1) {
            imageView.setBackgroundResource(imageResource)
        }
        // The listener closure captures this flag, so a tap within 600 ms of a handled tap is
        // ignored. For example, taps at 0 ms and 300 ms give one callback, and a tap at 700 ms
        // gives a second.
        var isSingleClick = false
        itemView.setOnClickListener {
            // MainScope runs on the main dispatcher, so the flag is only read and written on the
            // main thread.
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke()
                isSingleClick = true
                delay(600)//600毫秒后，把标志符改回来
                isSingleClick = false
            }
        }
        return itemView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        // These attributes take effect only when they are assigned back to the window below.
        val params = window!!.attributes
        window.setBackgroundDrawableResource(R.color.transparent)//背景透明
        params.gravity = Gravity.CENTER // 设置对话框的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT // 将对话框的宽度铺满屏幕宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT // 设置对话框的高度适应内容
        // 0 would leave the content behind undimmed and 1 would black it out.
        params.dimAmount = 0.6f
        window.attributes = params
    }
}
