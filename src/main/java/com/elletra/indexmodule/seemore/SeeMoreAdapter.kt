/*
 * Binds each ItemBean into a row of a paged see-more list. convert loads the cover, sets the
 * title, the description and a formatted view count, and toggles the custom badge and the corner
 * tag. It also attaches a click listener that reports the row's position through onItemClick at
 * most once per 600 ms.
 */
package com.elletra.indexmodule.seemore

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SeeMoreAdapter(data: MutableList<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_see_more, data),
    LoadMoreModule {

    // 定义点击事件的回调接口
    var onItemClick: ((position: Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: ItemBean) {

        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ImageLoaderUtils.loadImageCenterCropWithRadius(ivCover, item.thumb, 5)

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_description, item.description)
        holder.setText(R.id.tv_hot, NumberUtils.amountConversion(item.views))

        val ivCustom = holder.getView<ImageView>(R.id.iv_custom)
        // Only is_custom equal to 1 shows the badge; any other value hides it.
        if (1 == item.is_custom) {
            ivCustom.visibility = View.VISIBLE
        } else {
            ivCustom.visibility = View.GONE
        }

        val mIvTag = holder.getView<ImageView>(R.id.iv_tag)
        // Corner mark 1 shows the hot tag and 2 the new tag. Any other value hides the tag view,
        // so a recycled row does not keep an earlier tag.
        when (item.corner_mark) {
            1 -> { //热
                mIvTag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(mIvTag, R.mipmap.ic_tag_hot_small, 5, 2)
            }

            2 -> {//新
                mIvTag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(mIvTag, R.mipmap.ic_tag_new_small, 5, 2)
            }

            else -> {//其他
                mIvTag.visibility = View.GONE
            }
        }

        val layoutView = holder.getView<LinearLayout>(R.id.layout_root)
        // 防抖动点击：600ms 内只响应一次
        var isSingleClick = false
        layoutView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read when the click happens, so the callback gets the row's
                // current position even if items moved after binding.
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

}
