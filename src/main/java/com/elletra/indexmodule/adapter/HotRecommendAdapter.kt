/*
 * Binds each ItemBean into a row of the hot recommendation list and forwards row clicks to
 * onItemClick. Each bind loads a rounded cover and sets the title, view count, custom badge and
 * corner tag. The host supplies onItemClick, and the adapter only passes it the row's layout
 * position.
 */
package com.elletra.indexmodule.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description 热门推荐适配器
 */
class HotRecommendAdapter :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_hot_recommend_content) {

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val iv = holder.getView<ImageView>(R.id.iv_image)
        // Uses horizontal_thumb, or thumb when horizontal_thumb is an empty string.
        ImageLoaderUtils.loadImageCenterCropWithRadius(iv,
            if (item.horizontal_thumb.isEmpty()) item.thumb else item.horizontal_thumb,
            5,
            R.mipmap.ic_load_placeholder_big,
            R.mipmap.ic_load_error_big)
        val custom = holder.getView<ImageView>(R.id.iv_custom)
        // Visibility is set in both branches because a recycled holder keeps whatever the
        // previously bound item left.
        if (item.is_custom == 1) custom.visibility = View.VISIBLE else custom.visibility = View.GONE
        holder.setText(R.id.tv_title, item.title)
        val views = NumberUtils.amountConversion(item.views)
        // Counts up to 10000 are shown raw, so 9500 shows "9500". Larger counts use the text from
        // amountConversion.
        holder.setText(R.id.tv_hot, if (item.views <= 10000) item.views.toString() else views)

        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        // The flag is a local of this convert call, so each rebind gives the row a fresh flag. A
        // click that arrives while the flag is set is dropped, and the flag clears 600 ms after
        // the callback runs.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }

        val tagIv = holder.getView<ImageView>(R.id.iv_tag)
        // corner_mark 1 shows the hot tag and 2 shows the new tag. Any other value hides the view,
        // which also clears a tag left on a recycled holder.
        when (item.corner_mark) {
            1 -> {
                tagIv.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(tagIv, R.mipmap.ic_tag_hot_small, 5, 2)
            }
            2 -> {
                tagIv.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(tagIv,
                    R.mipmap.ic_tag_new_small,
                    5,
                    2)
            }
            else -> {
                tagIv.visibility = View.GONE
            }
        }
    }

    /**
     * Stays null until the host assigns it. Until then, clicks do nothing because of the safe
     * call.
     */
    var onItemClick: ((index: Int) -> Unit)? = null
}
