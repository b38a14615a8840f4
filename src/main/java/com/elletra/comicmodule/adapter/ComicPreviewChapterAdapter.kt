/*
 * Binds each chapter row of a list that can load more rows. The chapter name is styled three ways:
 * the most recently read chapter is highlighted, read chapters are grey and unread chapters are
 * dark. A lock icon shows on chapters that cost something and are not bought.
 */
package com.elletra.comicmodule.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.comicmodule.R
import com.elletra.comicmodule.bean.ComicChapterBean

class ComicPreviewChapterAdapter(data: MutableList<ComicChapterBean>, layoutId: Int = R.layout.item_comic_preview_chapter) :
    BaseQuickAdapter<ComicChapterBean, BaseViewHolder>(layoutId, data) ,LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: ComicChapterBean) {
        val tvChapterName = holder.getView<TextView>(R.id.tv_chapter_name)
        tvChapterName.text = item.name
        // The recent branch sets a highlight background and bold text. The else branch must reset
        // both because rows are reused and would otherwise keep another chapter's styling.
        if (item.recently == 1) {
            tvChapterName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black_06050a))
            tvChapterName.setBackgroundResource(R.drawable.shape_rect_green_5cf1e7_corners_left_33)
            tvChapterName.paint.isFakeBoldText = true
        } else {
            tvChapterName.setBackgroundResource(R.color.transparent)
            tvChapterName.paint.isFakeBoldText = false
            if (item.is_read == 1) {
                tvChapterName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.gray_ababab))
            } else {
                tvChapterName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black_3d3d3d))
            }
        }
        val ivLock = holder.getView<ImageView>(R.id.iv_lock)
        // For example, amount 5 with is_buy 0 shows the lock, while amount 0 hides it whatever
        // is_buy is.
        if (item.amount > 0 && item.is_buy == 0) {
            ivLock.visibility = View.VISIBLE
        } else {
            ivLock.visibility = View.GONE
        }
    }

}
