/*
 * Binds a list of suggested comics, each row showing a title, a view count formatted by
 * NumberUtils.amountConversion and a cover image. A tap on a row is forwarded to
 * onFunctionClickListener together with this adapter and the row's position.
 */
package com.elletra.comicmodule.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.comicmodule.R

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuessUserLikeAdapter(data: MutableList<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_guess_user_like, data) {

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_count, NumberUtils.amountConversion(item.views))
        // ignore repeated clicks within 600 ms
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read when the tap happens, not at bind time, so it reflects
                // where the row is now. If no listener is set, the tap does nothing.
                onFunctionClickListener?.setOnComicClick(this@GuessUserLikeAdapter,holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ImageLoaderUtils.loadImage(ivCover, item.thumb)
    }

    /**
     * This stays null until the owner assigns it, and until then taps are ignored.
     */
    var onFunctionClickListener = null as OnFunctionClickListener?
    interface OnFunctionClickListener {
        fun setOnComicClick(adapter:GuessUserLikeAdapter,position: Int)
    }
}
