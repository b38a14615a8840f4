/*
 * Binds VideoBean rows for a list that supports load-more. Each row shows a thumbnail with
 * 5-radius corners, the title, the view count formatted by NumberUtils.amountConversion, and a
 * mark icon only when pay_type is 2. Taps report the row's layout position through onItemClick,
 * and repeat taps within 600 ms are ignored.
 */
package com.ralneza.player.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.NumberUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.ralneza.player.R
import com.ralneza.player.bean.VideoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoAdapter : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video_layout),
    LoadMoreModule {
    var onItemClick: ((Int) -> Unit?)? = null
    override fun convert(holder: BaseViewHolder, item: VideoBean) {
        val thumbnail = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(thumbnail, item.thumb, 5)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_view_counts, NumberUtils.amountConversion(item.views))
        val iv_mark = holder.getView<ImageView>(R.id.iv_mark)
        // Visibility is set in both branches so that a recycled row drops a mark left from its
        // previous item.
        if (item.pay_type == 2) {
            iv_mark.visibility = View.VISIBLE
        } else {
            iv_mark.visibility = View.GONE
        }
        // The flag is made again on each bind, so rebinding a row resets its 600 ms window.
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                // 点击频率
                if (isSingleClick) return@launch
                // layoutPosition is read when the tap happens, so it follows inserts made after
                // the bind.
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600)//600毫秒后，把标志符改回来
                isSingleClick = false
            }
        }
    }
}
