/*
 * Shows a caller-built ad view inside a centered, full-width, non-cancelable dialog with a close
 * button. The view arrives only through the constructor and is added to the fl_ad frame in
 * onCreateView; onStart then sets the window's gravity, animation and size. Closing goes through a
 * debounced click handler that dismisses at most once per 600 ms window.
 */
package com.elletra.indexmodule.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InsertAdDialog(view: View? = null) : DialogFragment() {

    var onItemClick: ((id: Int) -> Unit)? = null
    private val adView = view

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val dialogView: View =
            inflater.inflate(R.layout.item_base_insert_ad_layout, container, false)

        val layout = dialogView.findViewById<FrameLayout>(R.id.fl_ad)
        val close = dialogView.findViewById<ImageView>(R.id.iv_close)
        // 600ms 内的重复点击被忽略
        var isSingleClick = false
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each click starts a coroutine on the main thread; the check and the flag write
                // run with no suspension between them, so a second click handled during the delay
                // returns early.
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }

        })
        // A dialog the system restores has no ad view to show, only its close button.
        adView?.let { layout.addView(it) }

        return dialogView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied here because the dialog and its window exist by onStart;
        // MATCH_PARENT width with WRAP_CONTENT height spans the screen and fits the ad's height.
        val dialogWindow = dialog!!.window
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setWindowAnimations(R.style.DialogBottomAnim)
        dialogWindow?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
