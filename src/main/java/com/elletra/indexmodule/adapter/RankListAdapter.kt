/*
 * Binds ItemBean entries into ranked list rows. Each bind sets the cover, title, description,
 * converted view count and custom badge, plus a rank number and a badge background taken from the
 * row's layout position. The click listener reports that layout position to onItemClick.
 */
package com.elletra.indexmodule.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RankListAdapter :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_rank_list_content) {
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val iv = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(iv, item.thumb, 5)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.description)
        // Every count goes through amountConversion; there is no raw display for small values.
        holder.setText(R.id.tv_hot, NumberUtils.amountConversion(item.views))
        val custom = holder.getView<ImageView>(R.id.iv_custom)
        if (item.is_custom == 1) custom.visibility = View.VISIBLE else custom.visibility = View.GONE

        val tvRank = holder.getView<TextView>(R.id.tv_rank)
        // The rank is the layout position plus one, so the first row (position 0) shows "1".
        tvRank.text = (holder.layoutPosition + 1).toString()
        // Positions 0 to 2 each get their own background, and all later rows share bg4. Because
        // every branch sets a background, a recycled holder never keeps an old one.
        when (holder.layoutPosition) {
            0 -> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg1)
            1 -> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg2)
            2 -> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg3)
            else -> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg4)
        }
        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                // A click is dropped while the flag is set. The flag belongs to this bind only and
                // clears 600 ms after the callback.
                if (isSingleClick) return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    /**
     * Null until the host assigns it; clicks do nothing until then.
     */
    var onItemClick: ((index: Int) -> Unit)? = null
}
