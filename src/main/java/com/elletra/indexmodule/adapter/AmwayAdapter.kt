/*
 * Binds each ItemBean to a recommendation card, showing a rounded thumbnail, a custom badge, the
 * title, the description, a horizontal tag list from a nested AmwayChildAdapter, and a hot or new
 * corner icon. Clicks go to onItemClick with the holder's position at click time. A main-thread
 * coroutine drops further taps for 600 ms. While onItemClick is null, clicks do nothing.
 */
package com.elletra.indexmodule.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页推荐 主内容
 */
class AmwayAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_anway_content) {
    /** item 通用点击事件 */
    var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * Reassigned on every convert call, so this field only refers to the child adapter of the row
     * bound most recently.
     */
    private lateinit var amwayChildAdapter: AmwayChildAdapter
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
        // Prefers horizontal_thumb and falls back to thumb only when that string is empty.
        val thumb = item.horizontal_thumb.ifEmpty { item.thumb }
        ImageLoaderUtils.loadImageCenterCropWithRadius(
            ivThumb, thumb, 5, R.mipmap.ic_load_placeholder_big, R.mipmap.ic_load_error_big
        )

        val ivCustom = holder.getView<ImageView>(R.id.iv_custom)
        if (item.is_custom == 1) {
            ivCustom.visibility = View.VISIBLE
        } else {
            ivCustom.visibility = View.GONE
        }

        holder.setText(R.id.tv_title, item.title)

        holder.setText(R.id.tv_content, item.description)

        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        // A fresh child adapter per bind keeps a recycled row from showing the previous item's
        // tags.
        amwayChildAdapter = AmwayChildAdapter()
        rvLabel.layoutManager = LinearLayoutManager(rvLabel.context, LinearLayoutManager.HORIZONTAL, false)
        rvLabel.adapter = amwayChildAdapter
        amwayChildAdapter.setList(item.tag)


        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        // A corner_mark of 1 shows the hot icon and 2 shows the new icon. Any other value hides
        // the view, so a recycled row loses its old icon.
        when(item.corner_mark) {
            1 -> {
                ivTag.visibility = View.VISIBLE
                //热
                ImageLoaderUtils.loadImageSingleRadiusLocal(ivTag,R.mipmap.ic_tag_hot_small,5, 2)
            }
            2 -> {
                //新
                ivTag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(ivTag, R.mipmap.ic_tag_new_small,5, 2)
            }
            else -> {
                ivTag.visibility = View.GONE
            }
        }








        // 600ms 内的重复点击被忽略
        var isSingleClick = false
        // isSingleClick is a local captured only by this row's listener, and each bind starts it
        // at false.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                } else {
                    // layoutPosition is read at tap time, so it reflects moves made after binding.
                    onItemClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    // delay suspends without blocking the main thread. A second tap within 600 ms
                    // finds the flag true and returns, and the flag clears once the delay ends.
                    delay(600)
                    isSingleClick = false
                }
            }
        }

    }
}
