/*
 * Binds each ranked entry into an item_rank row. Each row shows a cover, title, description and
 * joined tags, plus a rank badge styled by position, an optional custom marker and an optional
 * hot/new corner tag. Row taps are passed to onItemClick with the holder's layout position. A
 * main-scope coroutine then ignores further taps on that row for 600 ms. LoadMoreModule is mixed
 * in so the base adapter's load-more support is available for this list.
 */
package com.elletra.indexmodule.rank

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.RankItemBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class RankAdapter(data: MutableList<RankItemBean>) :
    BaseQuickAdapter<RankItemBean, BaseViewHolder>(R.layout.item_rank, data), LoadMoreModule {

    /**
     * Receives the zero-based layout position of the tapped row; while null, taps do nothing.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: RankItemBean) {

        holder.getView<ImageView>(R.id.iv_cover).apply {
            ImageLoaderUtils.loadImageCenterCropWithRadius(this, item.thumb, radius = 5)
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_description, item.description)
        val tag = StringBuilder()
        item.tag.forEach {
            tag.append(it)
            tag.append("　")
        }

        holder.setText(R.id.tv_tag, tag.toString())

        //排名处理
        holder.getView<TextView>(R.id.tv_rank).apply {
            // The rank shown is one-based: layout position 0 displays "1".
            text = "${holder.layoutPosition + 1}"
            visibility = View.VISIBLE
            // Positions 0, 1 and 2 each get their own background for the top three ranks, and
            // every later position shares the fourth.
            when (holder.layoutPosition) {
                0 -> setBackgroundResource(R.mipmap.ic_rank_bg1)
                1 -> setBackgroundResource(R.mipmap.ic_rank_bg2)
                2 -> setBackgroundResource(R.mipmap.ic_rank_bg3)
                else -> setBackgroundResource(R.mipmap.ic_rank_bg4)
            }

        }

        holder.getView<ImageView>(R.id.iv_custom).apply {
            // Only an is_custom of exactly 1 shows the marker; any other value hides it without
            // keeping its space.
            visibility = if (item.is_custom == 1) {
                View.VISIBLE
            }else{
                View.GONE
            }
        }

        // Longer rank numbers get smaller text: position 10 shows "11" at 12sp, and position 150
        // shows "151" at 10sp.
        if (holder.layoutPosition in 10..100) {
            holder.getView<TextView>(R.id.tv_rank)
                .apply {
                    textSize = 12f
                }
        } else if (holder.layoutPosition in 100..1000) {
            holder.getView<TextView>(R.id.tv_rank)
                .apply {
                    textSize = 10f
                }
        }

        //标签
        holder.getView<ImageView>(R.id.iv_tag).apply {
            // Any corner_mark other than 1 or 2 hides the tag view.
            when (item.corner_mark) {
                //corner_mark 1 - 热 2 - 新
                1 -> {
                    visibility = View.VISIBLE
                    ImageLoaderUtils.loadImageSingleRadiusLocal(
                        this,
                        R.mipmap.ic_tag_hot_small,
                        radius = 5,
                        type = 2
                    )
                }
                2 -> {
                    visibility = View.VISIBLE
                    ImageLoaderUtils.loadImageSingleRadiusLocal(
                        this,
                        R.mipmap.ic_tag_new_small,
                        radius = 5,
                        type = 2
                    )
                }
                else -> {
                    visibility = View.GONE
                }
            }

        }

        //防止重复点击
        var isSingleClick = false
        // The flag is set after the callback returns and cleared 600 ms later in the same
        // coroutine, so a second tap on this row inside that window returns early.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read when the tap happens, not when the row was bound.
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
