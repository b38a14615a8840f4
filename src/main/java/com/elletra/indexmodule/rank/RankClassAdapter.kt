/*
 * Renders the selectable category list by showing each item's title and styling it from its
 * isSelect flag. A selected row gets blue text with the ic_tab_start icon, and an unselected row
 * gets dark text with ic_tab_start_normal. The adapter only reads isSelect, so a row changes look
 * only when it is rebound. Taps reach onItemClick with the row's current layout position. Repeat
 * taps on that row are ignored for 600 ms.
 */
package com.elletra.indexmodule.rank

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.RankClassBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class RankClassAdapter :
    BaseQuickAdapter<RankClassBean, BaseViewHolder>(R.layout.item_rank_class_layout), LoadMoreModule {

    /**
     * Receives the zero-based layout position of the tapped row; while null, taps do nothing.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: RankClassBean) {

        val tvClass = holder.getView<TextView>(R.id.tv_class)
        tvClass.text = item.title
        // Both branches set the text color and the icon, so a recycled row that was previously
        // selected is fully restyled.
        if (item.isSelect) {
            tvClass.setTextColor(ContextCompat.getColor(context, R.color.blue_518ae7))
            // The drawable goes in the start (left) slot at its own intrinsic size, and the other
            // three slots are cleared.
            tvClass.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_tab_start),
                null,
                null,
                null
            )
        } else {
            tvClass.setTextColor(ContextCompat.getColor(context, R.color.black_3d3d3d))
            tvClass.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_tab_start_normal),
                null,
                null,
                null
            )
        }
        //防止重复点击
        var isSingleClick = false
        // The flag is set after the callback runs and cleared after 600 ms, so extra taps in
        // between return early.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

    }
}
