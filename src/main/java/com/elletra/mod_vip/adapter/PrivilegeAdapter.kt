/*
 * Binds each privilege to a list row, setting its name as title and loading its icon; the adapter
 * also carries the load-more module.
 */
package com.elletra.mod_vip.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.PrivilegeBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mod_vip.R

/**
 * layout defaults to the privilege row, but callers may pass another layout that has the same view
 * ids.
 */
class PrivilegeAdapter(
    data: MutableList<PrivilegeBean>,
    layout: Int = R.layout.item_privilege_layout
) :
    BaseQuickAdapter<PrivilegeBean, BaseViewHolder>(layout, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PrivilegeBean) {
        holder.setText(R.id.tv_title, item.name)
        val ivImage = holder.getView<ImageView>(R.id.iv_image)
        ImageLoaderUtils.loadImage(ivImage, item.icon)
    }

}
