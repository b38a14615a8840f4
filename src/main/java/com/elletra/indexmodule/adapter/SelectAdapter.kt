/*
 * Binds SelectBean entries into rows of a list that supports loading more pages through
 * LoadMoreModule. Each bind sets the cover image, title, description, joined tag text, custom
 * badge and corner tag. Clicks are throttled per bind and report an index one below the layout
 * position to onItemClick.
 */
package com.elletra.indexmodule.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.SelectBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectAdapter :
    BaseQuickAdapter<SelectBean, BaseViewHolder>(R.layout.item_select_content), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        val iv = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(iv, item.thumb, 5)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.description)
        val builder = StringBuilder()
        // Each tag is followed by two spaces, including the last, so ["a", "b"] becomes "a  b  ".
        // An empty tag list gives an empty string.
        item.tag.forEach {
            builder.append(it).append("  ")
        }
        val custom = holder.getView<ImageView>(R.id.iv_custom)
        // Both branches set visibility so that a recycled holder drops the badge of the previous
        // item.
        if (item.is_custom == 1) custom.visibility = View.VISIBLE else custom.visibility = View.GONE
        holder.setText(R.id.tv_type, builder.toString())
        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // Reports layoutPosition minus one, so the row at layout position 3 is reported as
                // 2. The host must index its data with that offset.
                onItemClick?.invoke(holder.layoutPosition - 1)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
        val tagIv = holder.getView<ImageView>(R.id.iv_tag)
        // corner_mark 1 loads the hot tag and 2 loads the new tag. Any other value hides the view.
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
     * Null until the host assigns it; clicks do nothing until then.
     */
    var onItemClick: ((index: Int) -> Unit)? = null

}
