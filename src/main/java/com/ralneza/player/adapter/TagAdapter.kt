/*
 * Binds each string as a tag label with fixed green text and a shape background, with no click
 * handling.
 */
package com.ralneza.player.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralneza.player.R

class TagAdapter :  BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag_content) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_type, item)
        // Every item gets the same colour on each bind.
        holder.setTextColor(
            R.id.tv_type,
            ContextCompat.getColor(context, R.color.green_19d4bc)
        )
        holder.setBackgroundResource(R.id.tv_type, R.drawable.shape_tag_bg)
    }
}
