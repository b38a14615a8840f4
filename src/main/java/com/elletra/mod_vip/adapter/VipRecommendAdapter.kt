/*
 * Binds each recommended item to its row: a rounded image, a title, a view count and an optional
 * corner icon. Taps go to onItemClick through a per-row flag that drops a second tap within 600 ms
 * of the first.
 */
package com.elletra.mod_vip.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mod_vip.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipRecommendAdapter :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_vip_recommend_content) {

    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        // Uses horizontal_thumb, falling back to thumb only when horizontal_thumb is an empty
        // string.
        ImageLoaderUtils.loadImageCenterCropWithRadius(
            imageView, item.horizontal_thumb.takeIf { it.isNotEmpty() } ?: item.thumb,
            5, R.mipmap.ic_load_placeholder_big, R.mipmap.ic_load_error_big
        )
        holder.setText(R.id.tv_title, item.title)
        val hotText = NumberUtils.amountConversion(item.views)
        // Counts up to and including 10000 show the raw number, so 10000 prints as 10000, while
        // 10001 and above use the converted text.
        holder.setText(R.id.tv_hot, if (item.views <= 10000) item.views.toString() else hotText)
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
                // Any corner_mark other than 1 or 2 hides the icon, so a recycled row drops a
                // previous item's tag.
                tagIcon.visibility = View.GONE
            }
        }

        // A fresh flag is made on each bind and captured only by this row's listener. MainScope
        // coroutines run on the main thread, so clicks check and set it one after another.
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick)
                    return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
