/*
 * Binds each SpeedBean as a text row, with the selected speed in blue and the others in white, and
 * reports taps through onItemClick by adapter position. The adapter only reads isSelect, so moving
 * the highlight means updating the beans and rebinding.
 */
package com.ralneza.player.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralneza.player.R
import com.ralneza.player.bean.SpeedBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SpeedAdapter : BaseQuickAdapter<SpeedBean, BaseViewHolder>(R.layout.item_speed_layout) {
    var onItemClick: ((Int) -> Unit?)? = null
    override fun convert(holder: BaseViewHolder, item: SpeedBean) {
        holder.setText(R.id.tv_speed, item.speed.toString())
        // Both branches set a colour, because a recycled holder would otherwise keep its old
        // colour.
        if (item.isSelect) {
            holder.setTextColor(
                R.id.tv_speed,
                ContextCompat.getColor(context, R.color.blue_5CF1E7)
            )
        } else {
            holder.setTextColor(R.id.tv_speed, ContextCompat.getColor(context, R.color.white))
        }
        // A new flag is made on each bind, which ignores repeat taps within 600 ms.
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                // 点击频率
                if (isSingleClick) return@launch
                // The position is read when the tap happens, not when the row is bound.
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)//600毫秒后，把标志符改回来
                isSingleClick = false
            }
        }
    }
}
