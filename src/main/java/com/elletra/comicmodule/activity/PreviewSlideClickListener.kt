/*
 * Handles a click by setting the activity's slideType to 0 and calling initPaymentChapter(false).
 * The caller's BooleanRef then stays true for delayMillis, so further clicks in that window are
 * ignored.
 */
package com.elletra.comicmodule.activity

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewSlideClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: ComicPreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            activity.slideType = 0
            activity.initPaymentChapter(false)
            // The flag is raised only after both activity calls return.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
