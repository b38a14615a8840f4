/*
 * Renders each LabelBean as a tag chip whose text color and background follow isSelect. Taps are
 * reported to onItemClick with the holder position and tag title, and further taps on that binding
 * are ignored for 600 ms.
 */
package com.elletra.indexmodule.classification

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.LabelBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChildTagAdapter() : BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.item_class_tag) {

    /**
     * Null by default, so taps do nothing until a caller assigns it. convert only reads isSelect,
     * so selection changes must come from elsewhere.
     */
    var onItemClick: ((pos: Int, tag: String) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, item: LabelBean) {
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        tvTag.text = item.title
        //设置标签选中样式
        if (item.isSelect) {
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.black_3d3d3d))
            tvTag.setBackgroundResource(R.drawable.shape_tag_flow_checked)
        } else {
            tvTag.setTextColor(ContextCompat.getColor(context, R.color.gray_ababab))
            tvTag.setBackgroundResource(R.drawable.shape_tag_flow_un_checked)
        }

        //item点击事件
        var isSingleClick = false
        // The flag is local to this convert call, so a rebind starts with it cleared.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                onItemClick?.invoke(holder.layoutPosition, item.title)
                isSingleClick = true
                delay(600) //600ms内忽略重复点击
                isSingleClick = false
            }
        }


    }
}
