/*
 * Binds each selectable item to its row: a rounded thumbnail, a title, a description, a joined tag
 * line and an optional corner icon. It supports load-more through LoadMoreModule and throttles
 * taps with a per-row flag. It passes onItemClick a position one less than the row's layout
 * position.
 */
package com.elletra.mod_vip.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.R
import com.elletra.basicmodule.bean.SelectBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipSelectAdapter :
    BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_vip_select_content),
    LoadMoreModule {

    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(imageView, item.thumb, 5)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.description)
        // Each tag is followed by two spaces, so tags a and b become "a  b  ", and an empty list
        // leaves the text empty.
        var tag = ""
        item.tag.forEach { string ->
            tag = "$tag$string  "
        }
        holder.setText(R.id.tv_type, tag)
        val tagIcon = holder.getView<ImageView>(R.id.iv_tag)

        when (item.corner_mark) {
            1 -> {//热
                tagIcon.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(
                    tagIcon,
                    R.mipmap.ic_tag_hot_small,
                    5,
                    2
                )
            }
            2 -> {//新
                tagIcon.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(
                    tagIcon,
                    R.mipmap.ic_tag_new_small,
                    5,
                    2
                )
            }
            else -> {
                // Other corner_mark values hide the icon, so recycled rows drop a stale tag.
                tagIcon.visibility = View.GONE
            }
        }

        // The flag lives per bind, and a second tap within 600 ms of a handled one returns early.
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick)
                    return@launch
                // Subtracts one from layoutPosition, so the row at layout position 3 is reported
                // as 2.
                onItemClick?.invoke(holder.layoutPosition-1)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
