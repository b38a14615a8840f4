/*
 * Opens ComicPreviewActivity at the activity's current comic and chapter when tapped, allows an ad
 * to be shown, then ignores taps for delayMillis through the shared isSingleClick flag.
 */
package com.elletra.comicmodule.activity

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateViewChapterClickListener(
    val isSingleClick: Ref.BooleanRef,
    val clickView: View,
    val delayMillis: Long,
    val activity: ComicDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            // The last argument is true only when is_custom equals 1; the !! throws if
            // mComicDetailBean is still null.
            ComicPreviewActivity.start(
                activity,
                activity.mComicId,
                activity.readIndex,
                activity.chapterId,
                activity.comicTitle,
                activity.mComicDetailBean!!.is_custom == 1
            )
            activity.isCanShowAd = true
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
