/*
 * Fills search result rows from ItemBean values: rounded thumbnail, title, description, joined
 * tags and a custom marker. It forwards row taps to onItemClick with the layout position and
 * ignores repeat taps for 600 ms after a handled one.
 */
package com.elletra.searchmodule.core.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.search.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_search_layout, null),
    LoadMoreModule {
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        ImageLoaderUtils.loadImageCenterCropWithRadius(
            holder.getView<ImageView>(R.id.iv_thumb),
            item.thumb,
            5
        )
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.description)
        val sb = StringBuilder()
        // Each tag is followed by two spaces, so tags ["A","B"] show as "A  B  " with trailing
        // spaces.
        item.tag.forEach {
            sb.append(it)
            sb.append("  ")
        }
        holder.setText(R.id.tv_type, sb.toString())
        val ivCustom = holder.getView<ImageView>(R.id.iv_custom)
        // Only is_custom equal to 1 shows the marker. The else branch hides it on recycled rows
        // that showed it before.
        if (item.is_custom == 1) ivCustom.visibility = View.VISIBLE
        else ivCustom.visibility = View.GONE
        // 防止重复点击
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            private var isSingleClick: Boolean = false

            override fun onClick(p0: View?) {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    onItemClick?.invoke(holder.layoutPosition)
                    // The flag is set only after the callback returns. The 600 ms delay suspends
                    // without blocking the main thread.
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })
    }


}
