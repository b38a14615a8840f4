/*
 * Forwards a tap to AdManager.clickAd with this ad, then ignores taps for delayMillis through the
 * shared isSingleClick flag.
 */
package com.elletra.comicmodule.activity

import android.view.View
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.ad.AdManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowBaseAdClickListener(
    val isSingleClick: Ref.BooleanRef,
    val clickView: View,
    val delayMillis: Long,
    val adBean: AdBean,
    val activity: ComicDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            // Type 1 opens the in-app H5 page, any other type an outside viewer (request 10004).
            AdManager.clickAd(activity, adBean)
            // The check and this set run on the main thread with no suspension between, so a
            // queued second tap sees true and returns.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
