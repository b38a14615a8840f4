/*
 * Shows a centered confirmation dialog with two buttons. The left button reports a cancel tap
 * through onCancelClick, and the right button only dismisses the dialog. onCreate picks the style,
 * onCreateView builds the content and wires both buttons, and onStart then sizes and dims the
 * window. Each button ignores repeat taps for 600 ms.
 */
package com.elletra.comicmodule.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.elletra.comicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VerifyDialogFragment : DialogFragment() {

    /**
     * The host sets this before showing the dialog. Left taps do nothing while it is null, and
     * this path does not dismiss the dialog.
     */
    var onCancelClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.NoCloseDialogStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.item_verify_dialog_layout, container, false)
        val tvLeft: TextView = view.findViewById(R.id.tv_left)
        val tvRight: TextView = view.findViewById(R.id.tv_right)
        // 600ms内忽略重复点击
        var leftSingleClick = false
        tvLeft.setOnClickListener {
            MainScope().launch {
                // The flag is checked and set on the main dispatcher before the coroutine
                // suspends. A tap at 0 ms fires, one at 300 ms is dropped, and one at 700 ms fires
                // again.
                if (leftSingleClick) return@launch
                onCancelClick?.invoke()
                leftSingleClick = true
                delay(600L)
                leftSingleClick = false
            }
        }
        var rightSingleClick = false
        tvRight.setOnClickListener {
            MainScope().launch {
                if (rightSingleClick) return@launch
                // The state-loss variant still closes the dialog when a tap arrives after the host
                // has saved its state.
                dismissAllowingStateLoss()
                rightSingleClick = true
                delay(600L)
                rightSingleClick = false
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // 获取Dialog的window并设置窗口布局
        val window = dialog!!.window
        val params = window!!.attributes
        // 设置背景透明
        window.setBackgroundDrawableResource(com.elletra.basicmodule.R.color.transparent)
        // 设置窗口位置居中
        params.gravity = Gravity.CENTER
        // 设置指定宽高
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.dimAmount = 0.6f // 背景半透明
        window.attributes = params
    }
}
