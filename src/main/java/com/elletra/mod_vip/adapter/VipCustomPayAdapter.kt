/*
 * Binds each VIP price plan to a card showing title, price, currency symbol, struck-through
 * original cost and marker text, and reports card taps to onItemClick by position.
 */
package com.elletra.mod_vip.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.VipPriceBean
import com.elletra.mod_vip.R

class VipCustomPayAdapter(
        layoutResId: Int = R.layout.item_custom_vip_layout
) : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(layoutResId
) {
    var onItemClick: ((pos: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {

        holder.setText(R.id.tv_type, item.title)
        holder.setText(R.id.tv_price, item.money)
        holder.setText(R.id.tv_symbol, item.symbol)

        val originalPrice = holder.getView<TextView>(R.id.tv_original_price)
        // Prefixes the cost with a label meaning original price.
        originalPrice.text = "原价" + item.cost

        //设置字体中间横线
        originalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        val tvMarker = holder.getView<TextView>(R.id.tv_marker)
        // The marker background is set on every bind, regardless of item.
        tvMarker.setBackgroundResource(R.drawable.shape_new_send_bg)
        tvMarker.text = item.marker

        holder.itemView.setOnClickListener {
            // Position is read when tapped, not at bind time.
            onItemClick?.invoke(holder.layoutPosition)
        }

    }
}
