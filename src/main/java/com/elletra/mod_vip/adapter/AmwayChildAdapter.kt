package com.elletra.mod_vip.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R

/**
 * Label chips of one amway row.
 */
class AmwayChildAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_anway_child_content) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_type, item)
    }
}
