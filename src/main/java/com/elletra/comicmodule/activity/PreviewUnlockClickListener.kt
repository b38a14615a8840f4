/*
 * Handles an unlock click. If isEnoughPay is true, it shows loading, moves comicIndex by slideType
 * and asks the view model to unlock that adapter item. Otherwise it routes to the recharge page.
 * The caller's BooleanRef blocks repeat clicks for delayMillis.
 */
package com.elletra.comicmodule.activity

import android.view.View
import com.elletra.basicmodule.router.RouterHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewUnlockClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickedView: View,
    private val delayMillis: Long,
    private val activity: ComicPreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            activity.apply {
                if (isEnoughPay) {
                    showLoading()
                    // A slideType of -1 moves comicIndex back one, 1 moves it forward and any
                    // other value leaves it as it is; for example, index 3 with slideType 1
                    // unlocks the item at 4.
                    when (slideType) {
                        -1 -> comicIndex--
                        1 -> comicIndex++
                    }
                    viewModel.unLockComic(
                        (comicChapterAdapter.data[comicIndex]).cartoonid,
                        comicIndex
                    )
                } else {
                    //跳转充值页面
                    RouterHelper.build("/my/RechargeCenterActivity").navigation()
                }
            }
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
