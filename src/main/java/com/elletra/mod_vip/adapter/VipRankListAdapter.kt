/*
 * Binds ranked ItemBeans with a thumbnail, title, description, a view count formatted by
 * NumberUtils.amountConversion, and a rank badge taken from the row's layout position. Clicks
 * report the position through onItemClick, and repeat clicks within 600 ms of one binding are
 * dropped. The rank comes from the position, not the item, so the list order defines the ranking.
 */
package com.elletra.mod_vip.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mod_vip.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.widget.ImageView

class VipRankListAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_vip_rank_list_content) {
    var onItemClick : ((position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val thumb = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(thumb, item.thumb, 5)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.description)
        holder.setText(R.id.tv_hot, NumberUtils.amountConversion(item.views))
        val tvRank = holder.getView<TextView>(R.id.tv_rank)
        // Ranks are 1-based, so the row at position 0 shows "1".
        tvRank.text  = (holder.layoutPosition+1).toString()
       // The first three positions each get their own background, and every later row shares
       // ic_rank_bg4; position 3 shows "4" on that shared background.
       when(holder.layoutPosition){
            0-> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg1)
            1-> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg2)
            2-> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg3)
            else-> tvRank.setBackgroundResource(R.mipmap.ic_rank_bg4)
        }
        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        // The flag is captured per binding. A second click while the first click's 600 ms delay is
        // still running returns without calling onItemClick.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}
