/*
 * Renders VIP price options and styles the selected one with gold text and a gold background, and
 * the others with dark grey text and a grey background. A full bind sets the title, price, symbol,
 * struck-through original price, marker and click. A bind with a non-empty payload only reapplies
 * the marker background and the selection styling. A caller that flips isSelect can then notify
 * with a payload and restyle rows without resetting their text or listeners.
 */
package com.elletra.mod_vip.adapter

import android.graphics.Paint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.VipPriceBean
import com.elletra.mod_vip.R

class VipPayItemAdapter @JvmOverloads constructor(layoutResId: Int = R.layout.item_vip_layout) :
    BaseQuickAdapter<VipPriceBean, BaseViewHolder>(layoutResId) {
    var onItemClick: ((position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: VipPriceBean) {
        holder.setText(R.id.tv_type, item.title)
        holder.setText(R.id.tv_price, item.money)
        holder.setText(R.id.tv_symbol, item.symbol)

        val color = if (item.isSelect) {
            ContextCompat.getColor(context, R.color.gold_7c4301)
        } else {
            ContextCompat.getColor(context, R.color.black_3d3d3d)
        }
        holder.setTextColor(R.id.tv_symbol, color)
        holder.setTextColor(R.id.tv_price, color)

        val tvOriginalPrice = holder.getView<TextView>(R.id.tv_original_price)
        // Prefixes the cost with the label for "original price" and strikes it through so it reads
        // as the pre-discount amount.
        tvOriginalPrice.text = "原价" + item.cost
        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val tvMarker = holder.getView<TextView>(R.id.tv_marker)
        tvMarker.setBackgroundResource(R.drawable.shape_new_send_bg)
        tvMarker.text = item.marker
        // Reports the position at click time; selection state itself is not changed here.
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(holder.layoutPosition)
        }
        holder.getView<ConstraintLayout>(R.id.cl_item_layout).setBackgroundResource(if (item.isSelect) R.drawable.shape_gold_corner_15 else R.drawable.shape_gray_corner_15)
    }

    /**
     * With empty payloads this falls back to the full bind, so notifications sent without a
     * payload still redraw everything.
     */
    override fun convert(holder: BaseViewHolder, item: VipPriceBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val tvMarker = holder.getView<TextView>(R.id.tv_marker)
            tvMarker.setBackgroundResource(R.drawable.shape_new_send_bg)
            val color = if (item.isSelect) {
                ContextCompat.getColor(context, R.color.gold_7c4301)
            } else {
                ContextCompat.getColor(context, R.color.black_3d3d3d)
            }
            holder.setTextColor(R.id.tv_symbol, color)
            holder.setTextColor(R.id.tv_price, color)
            holder.getView<ConstraintLayout>(R.id.cl_item_layout)
                .setBackgroundResource(if (item.isSelect) R.drawable.shape_gold_corner_15 else R.drawable.shape_gray_corner_15)
        }
    }
}
