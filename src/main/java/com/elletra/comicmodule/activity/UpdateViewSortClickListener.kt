/*
 * Flips the chapter sort order of ComicDetailActivity on tap, updates the tvSort label and end
 * icon to match, and reloads the chapter list from page 1 through the view model while a loading
 * state shows. Taps are then ignored for delayMillis through the shared isSingleClick flag.
 */
package com.elletra.comicmodule.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.elletra.comicmodule.R
import com.elletra.comicmodule.databinding.ActivityComicDetailBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UpdateViewSortClickListener(
    val isSingleClick: Ref.BooleanRef,
    val clickView: View,
    val delayMillis: Long,
    val activity: ComicDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            //需要刷新列表
            activity.page = 1
            // Flipping first means the branch shows the new order: true gets 正序 with the asc icon,
            // false gets 倒序 with the desc icon.
            activity.isAsc = !activity.isAsc
            if (activity.isAsc) {
                (activity.binding as ActivityComicDetailBinding).tvSort.text = "正序"
                val sortDrawable =
                    ContextCompat.getDrawable(activity, R.mipmap.ic_comic_sort_asc)
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size here; if getDrawable returns null, the end icon is cleared.
                sortDrawable?.setBounds(
                    0,
                    0,
                    sortDrawable.minimumWidth,
                    sortDrawable.minimumHeight
                )
                (activity.binding as ActivityComicDetailBinding).tvSort.setCompoundDrawables(
                    null,
                    null,
                    sortDrawable,
                    null
                )

            } else {
                (activity.binding as ActivityComicDetailBinding).tvSort.text = "倒序"
                val sortDrawable =
                    ContextCompat.getDrawable(activity, R.mipmap.ic_comic_sort_desc)
                sortDrawable?.setBounds(
                    0,
                    0,
                    sortDrawable.minimumWidth,
                    sortDrawable.minimumHeight
                )
                (activity.binding as ActivityComicDetailBinding).tvSort.setCompoundDrawables(
                    null,
                    null,
                    sortDrawable,
                    null
                )

            }
            // Page is reset again right before the request, so the reload fetches the first page
            // in the new order.
            activity.page = 1
            activity.viewModel.getChapterList(activity.mComicId, activity.page, activity.isAsc)
            activity.showLoading()

            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
