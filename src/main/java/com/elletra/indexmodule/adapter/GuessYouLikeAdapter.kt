/*
 * Binds each ItemBean to a card in the hot-search and guess-you-like lists. The card shows a
 * rounded thumbnail taken only from thumb, the title, a custom badge, up to two tags in a
 * TagAdapter, and a hot or new corner icon. Taps are reported through onItemClick with the
 * holder's position at tap time. A main-thread coroutine suppresses repeat taps for 600 ms, and
 * clicks do nothing while the callback is null.
 */
package com.elletra.indexmodule.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elletra.basicmodule.bean.ItemBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.ralneza.player.adapter.TagAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/***
 *
 * 你可能喜欢(热搜、猜你喜欢)
 */

class GuessYouLikeAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_guess_you_like_content) {
    /** item 通用点击事件 */
    var onItemClick: ((position: Int) -> Unit)? = null
    /**
     * Replaced on every bind, so it holds the tag adapter of the last row bound.
     */
    private lateinit var tagAdapter: TagAdapter
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(ivThumb, item.thumb, 5)

        holder.setText(R.id.tv_title, item.title)

        val ivCustom = holder.getView<ImageView>(R.id.iv_custom)
        if (item.is_custom == 1) {
            ivCustom.visibility = View.VISIBLE
        } else {
            ivCustom.visibility = View.GONE
        }


        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        // A new TagAdapter per bind ensures a recycled row never keeps the previous item's tags.
        tagAdapter = TagAdapter()
        val layoutManager = FlexboxLayoutManager(context.applicationContext);
        layoutManager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端。
        layoutManager.setFlexWrap(FlexWrap.WRAP); //按正常方向换行
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); //主轴的起点对齐。
        // When the row has no tags, the label list gets the new, empty adapter and keeps its
        // layout manager.
        if (item.tag.isNotEmpty()) {
            val tempList = ArrayList<String>()
            // A first tag of four or more characters is shown alone. Otherwise the first two tags
            // are shown, or only one if the list has one. For example, ["动作冒险", "科幻"] gives
            // ["动作冒险"], and ["动作", "科幻", "悬疑"] gives ["动作", "科幻"].
            if (item.tag[0].length >= 4) {
                tempList.add(item.tag[0])
            } else {
                tempList.add(item.tag[0])
                if (item.tag.size > 1) {
                    tempList.add(item.tag[1])
                }
            }
            rvLabel.adapter = tagAdapter
            // The tags are laid out as a single horizontal row that does not wrap.
            rvLabel.layoutManager = LinearLayoutManager(rvLabel.context, LinearLayoutManager.HORIZONTAL, false)
            tagAdapter.setList(tempList)
        } else {
            rvLabel.adapter = tagAdapter
        }

        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        // A corner_mark of 1 selects the hot icon and 2 the new icon. Any other value hides the
        // view, clearing any icon left from a recycled row.
        when(item.corner_mark) {
            1 -> {
                ivTag.visibility = View.VISIBLE
                //热
                ImageLoaderUtils.loadImageSingleRadiusLocal(ivTag, R.mipmap.ic_tag_hot_small,5, 2)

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
        // The listener is replaced on every bind, and its isSingleClick flag is a local that
        // starts at false each time.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                } else {
                    // The position is read when the tap happens rather than when the row was
                    // bound.
                    onItemClick?.invoke(holder.layoutPosition)
                    isSingleClick = true
                    // The delay suspends without blocking the main thread. Taps arriving before
                    // the flag is cleared see it true and are ignored.
                    delay(600)
                    isSingleClick = false
                }
            }
        }


    }
}
