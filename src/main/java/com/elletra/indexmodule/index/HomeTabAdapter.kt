/*
 * Draws each ConfigBean as a tab label and reports taps as the row's layout position through
 * onItemClick. A selected tab gets bold 20sp text in the blue color with a bottom indicator. Other
 * tabs get normal 15sp text, dark when status is true and white when false.
 */
package com.elletra.indexmodule.index

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.ConfigBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeTabAdapter : BaseQuickAdapter<ConfigBean, BaseViewHolder>(R.layout.item_tab_layout) {
    /**
     * Receives the tapped position; while it is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ConfigBean) {
        val tvTab = holder.getView<TextView>(R.id.tv_tab)
        tvTab.text = item.title
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_tab_bottom)!!
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to the
        // intrinsic minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        if (item.isSelect) { //选中
            tvTab.setTextColor(ContextCompat.getColor(context, R.color.blue_5CF1E7)) //设置文本颜色
            tvTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvTab.textSize = 20f
            tvTab.setCompoundDrawables(null, null, null, drawable)
        } else { //未选中
            if (item.status) {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.black_3d3d3d))
            } else {
                tvTab.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            tvTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvTab.textSize = 15f
            tvTab.setCompoundDrawables(null, null, null, null) //设置未选中时候，底部图片没有背景
        }
        // Each bind creates its own flag, shared only with that view's click listener.
        var isSingleClick = false   //约束很短时间内的双击。只保留第一次点击
        holder.itemView.setOnClickListener {
            // Runs on the main dispatcher, so delay suspends without blocking the UI, and a second
            // tap within 600 ms is dropped.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                // layoutPosition is read at tap time, so it reflects the row's current place.
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}
