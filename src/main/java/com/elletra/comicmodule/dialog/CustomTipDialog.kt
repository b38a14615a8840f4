/*
 * Shows a bottom-anchored dialog with a message and a button, taking both texts from SpUser when
 * stored and falling back to built-in defaults otherwise. The host sets onItemClick and
 * onFinishClick before showing it. The button calls onItemClick, while the close icon and the back
 * key call onFinishClick. Each click handler ignores further taps for 600 ms after it fires.
 */
package com.elletra.comicmodule.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment

import com.elletra.basicmodule.db.user.SpUser
import com.elletra.comicmodule.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 定制版提示弹窗
 */
class CustomTipDialog : DialogFragment() {

    private lateinit var itemView: View

    // 点击关闭
    var onFinishClick: (() -> Unit)? = null

    // 点击充值
    var onItemClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.NoCloseDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        itemView = inflater.inflate(R.layout.item_custom_dialog_layout, container, false)

        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        val tvGotoPay = itemView.findViewById<TextView>(R.id.tv_goto_pay)
        val ivClose = itemView.findViewById<ImageView>(R.id.iv_close)

        // An empty stored text falls back to the built-in HTML. A stored text is parsed as HTML in
        // the same way, so it can carry its own font tags.
        if (SpUser.readCustomVipText().isEmpty()) {
            val content =
                "<font>此内容为</font>" +
                        "<font color='#FFFFFF'>定制内容</font>" +
                        "<font>, 定制版内容全部由</font>" +
                        "<font color='#FFFFFF'>人工筛选编辑</font>" +
                        "<font>, 保证质量和观感, 且保证所有内容</font>" +
                        "<font color='#FFFFFF'>定制内容</font>" +
                        "<font>, 部分轻码不影响体验, 持续提供定制版优质内容 !</font>"

            tvContent.text =
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            tvContent.text = HtmlCompat.fromHtml(SpUser.readCustomVipText(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        if (SpUser.readCustomVipBtn().isEmpty()) {
            tvGotoPay.text = "开 通 定 制 会 员"
        } else {
            tvGotoPay.text = SpUser.readCustomVipBtn()
        }

        // This flag is captured by the listener below and is created again with each view, so a
        // new view starts unblocked.
        var isSingleClick = false

        tvGotoPay.setOnClickListener {
            // The coroutine runs on the main dispatcher, so taps are handled one at a time. The
            // flag is set before the delay suspends, so a second tap within 600 ms returns early.
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        var isSingleClick1 = false

        // This guard keeps its own flag, so closing still works right after the button is tapped.
        ivClose.setOnClickListener {
            MainScope().launch {
                if (isSingleClick1) return@launch
                onFinishClick?.invoke()
                isSingleClick1 = true
                delay(600)
                isSingleClick1 = false
            }
        }

        return itemView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        val attributes = window.attributes
        // 设置背景透明
        window.setBackgroundDrawableResource(R.color.transparent)
        // 设置在底部
        attributes.gravity = Gravity.BOTTOM
        // 设置宽度
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.dimAmount = 0.6f
        // The attributes are assigned back to the window so the new gravity, size and dim take
        // effect.
        window.attributes = attributes
    }

    override fun onResume() {
        super.onResume()

        // Returning true for the back key's up event stops the dialog's own back handling, which
        // leaves closing to onFinishClick. Other keys return false and pass on.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onFinishClick?.invoke()
                return@setOnKeyListener true
            }
            false
        }
    }
}
