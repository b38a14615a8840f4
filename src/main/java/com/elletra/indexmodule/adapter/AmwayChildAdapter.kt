package com.elletra.indexmodule.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.indexmodule.R

/**
 * 首页推荐 标签
 */
class AmwayChildAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_anway_child_content) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_type, item)
    }
}
