/*
 * Handles a click by asking the activity's view model for chapter data, passing 0 as the last
 * argument. It then holds the caller's BooleanRef true for delayMillis, so repeat clicks in that
 * window are dropped.
 */
package com.elletra.comicmodule.activity

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewChapterClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: ComicPreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            // A click that arrives while the flag is still set ends here and sends no request.
            if (isSingleClick.element) return@launch
            activity.run {
                viewModel.getChapterData(
                    comicId,
                    activity.chapterId,
                    comicIndex,
                    0
                )
            }
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
