/*
 * Handles a VIP click by opening the VIP payment route, with the activity's comicId under the key
 * "id". The caller's BooleanRef then stays true for delayMillis, so clicks in that gap do nothing.
 */
package com.elletra.comicmodule.activity

import android.view.View
import com.elletra.basicmodule.router.RouterHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewVipClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: ComicPreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            //VIP免费观看
            RouterHelper.build("/vip/VipPayActivity")
                .withInt("id", activity.comicId).navigation()
            // The flag is set only after navigation has been requested.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
