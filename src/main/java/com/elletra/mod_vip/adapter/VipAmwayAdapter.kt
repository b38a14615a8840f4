/*
 * Renders recommended items as rows with thumbnail, title, description, a horizontal tag strip and
 * optional corner badge, forwarding clicks to onItemClick by position. Each bind builds a fresh
 * tag adapter and a click listener that ignores repeat taps.
 */
package com.elletra.mod_vip.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.indexmodule.adapter.AmwayChildAdapter
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mod_vip.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipAmwayAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_vip_anway_content) {

    private lateinit var amwayChildAdapter: AmwayChildAdapter
    var onItemClick: ((pos: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        // Uses the horizontal thumbnail unless it is empty, in which case the plain thumb is
        // loaded instead.
        ImageLoaderUtils.loadImageCenterCropWithRadius(
                holder.getView(R.id.iv_thumb), item.horizontal_thumb.ifEmpty { item.thumb },
                5, R.mipmap.ic_load_placeholder_big, R.mipmap.ic_load_error_big
        )

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.description)

        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        // A new child adapter is made per bind, so the field only holds the one for the most
        // recently bound row.
        amwayChildAdapter = AmwayChildAdapter()
        rvLabel.layoutManager = LinearLayoutManager(rvLabel.context, RecyclerView.HORIZONTAL, false)
        rvLabel.adapter = amwayChildAdapter
        amwayChildAdapter.setList(item.tag)


        val iv_tag = holder.getView<ImageView>(R.id.iv_tag)
        // Corner mark 1 shows the hot badge and 2 the new badge; any other value hides the view,
        // so a recycled row keeps no stale badge.
        when (item.corner_mark) {
            1 -> {
                iv_tag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(iv_tag, R.mipmap.ic_tag_hot_small, 5, 2)
            }
            2 -> {
                iv_tag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(iv_tag, R.mipmap.ic_tag_new_small, 5, 2)
            }
            else -> {
                iv_tag.visibility = View.GONE
            }
        }

        holder.itemView.apply {
            // Shared only by this bind's listener: a tap calls back and sets it, and further taps
            // within 600 ms return early.
            var isSingleClick = false
            //防止快速点击
            setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }

    }
}
