/*
 * Binds ItemBean entries into classification rows: a rounded cover, description, title, tag line,
 * a custom badge and a corner mark, with load-more added through LoadMoreModule. Row taps go to an
 * optional OnFunctionClickListener with the adapter, the row's layout position and the item, and
 * repeat taps within 600 ms are dropped.
 */
package com.elletra.indexmodule.classification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description: 分类列表适配器
 */

class ClassificationAdapter(data: MutableList<ItemBean>) :
    BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_classification, data),
    LoadMoreModule {

    /**
     * Null until setOnFunctionClickListener is called; while null, taps do nothing but still start
     * the 600 ms lock.
     */
    private var onFunctionClickListener: OnFunctionClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        item.run {
            //图片显示
            val iv_cover = holder.getView<ImageView>(R.id.iv_cover)
            ImageLoaderUtils.loadImageCenterCropWithRadius(iv_cover, thumb, 5)
            holder.getView<TextView>(R.id.tv_description).text = description
            //处理标签
            val stringBuilder = StringBuilder()
            // Each tag gets two trailing spaces, so tags a and b become "a  b  "; an empty tag
            // list leaves the tag text blank.
            for (mytag in tag) {
                stringBuilder.append(mytag).append("  ")
            }
            holder.setText(R.id.tv_title, title)
            holder.setText(R.id.tv_tag, stringBuilder.toString())//标签
            //处理是否是定制
            val iv_custom = holder.getView<ImageView>(R.id.iv_custom)
            if (is_custom == 1) {
                iv_custom.visibility = View.VISIBLE
            } else {
                iv_custom.visibility = View.GONE
            }
            val iv_tag = holder.getView<ImageView>(R.id.iv_tag)
            // 1 shows the small hot mark and 2 the small new mark; any other value hides the icon,
            // so a recycled row drops an old mark.
            when (corner_mark) {
                1 -> {
                    iv_tag.visibility = View.VISIBLE
                    ImageLoaderUtils.loadImageSingleRadiusLocal(
                        iv_tag,
                        R.mipmap.ic_tag_hot_small,
                        5,
                        2
                    )
                }
                2 -> {
                    iv_tag.visibility = View.VISIBLE
                    ImageLoaderUtils.loadImageSingleRadiusLocal(
                        iv_tag,
                        R.mipmap.ic_tag_new_small,
                        5,
                        2
                    )
                }
                else -> {
                    iv_tag.visibility = View.GONE
                }
            }
            //点击事件，600毫秒内忽略重复点击
            var isSingleClick = false
            // The flag is a local captured here, so it resets on every bind; each tap launches a
            // main-thread coroutine, and taps before the 600 ms delay ends return at once.
            holder.itemView.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    } else {
                        onFunctionClickListener?.onCollectClick(this@ClassificationAdapter, holder.layoutPosition, this@run)
                        isSingleClick = true
                    }
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
    }

    interface OnFunctionClickListener {
        fun onCollectClick(adapter: ClassificationAdapter, position: Int, item: ItemBean)
    }

    fun setOnFunctionClickListener(onFunctionClickListener: OnFunctionClickListener) {
        this.onFunctionClickListener = onFunctionClickListener
    }

}
