/*
 * Wraps a MaterialDialog that shows an animated loading image from the app's assets and ignores
 * outside touches; show and cancel simply forward to it. The dialog is built once, in the
 * constructor, so one instance can be shown and cancelled repeatedly.
 */
package com.elletra.basicmodule.widgets.dialog

import android.content.Context
import android.view.KeyEvent
import android.widget.ImageView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.Glide
import com.elletra.basicmodule.R
import com.elletra.basicmodule.utils.DisplayUtils

/**
 * description: 系统通用Loading
 *
 */
class LoadingDialog(
    val context: Context
) {
    private var dialog: MaterialDialog? = null

    init {
        initView()
    }

    private fun initView() {
        dialog = MaterialDialog(context)
            .customView(R.layout.dialog_loading)
            .maxWidth(literal = DisplayUtils.dp2px(128f))
            .cancelable(false)
        // Returning true consumes every key event, yet back still closes the dialog because the
        // listener cancels it explicitly despite cancelable(false).
        dialog?.setOnKeyListener { iDialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                iDialog?.cancel()
            }
            true
        }

        dialog?.getCustomView()?.findViewById<ImageView>(R.id.iv_loading)
            ?.let {
                // Glide is bound to the custom view's lifecycle; if the layout has no iv_loading,
                // nothing is loaded.
                Glide.with(dialog!!.getCustomView())
                    .load("file:///android_asset/loading.gif")
                    .into(it)
            }

    }

    fun show() {
        dialog?.show()
    }

    fun cancel() {
        dialog?.cancel()
    }
}
