/*
 * Binds each ItemBean into a recommendation card with a rounded thumbnail, a title, up to two tag
 * labels in a nested horizontal list, a corner badge picked by corner_mark, and a click that
 * reports the card's position. The caller sets onItemClick, and convert calls it with
 * holder.layoutPosition. Each bind builds new tag and click state, so nothing carries over from a
 * recycled row.
 */
package com.elletra.mod_vip.adapter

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
import com.elletra.mod_vip.R
import com.ralneza.player.adapter.TagAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipGuessYouLikeAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_vip_guess_you_like_content) {
    var onItemClick : ((position: Int) -> Unit)? = null
    /**
     * Reassigned on every bind, so it only ever points at the adapter of the row bound most
     * recently.
     */
    private lateinit var tagAdapter: TagAdapter
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        val thumb = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithRadius(thumb, item.thumb, 5)

        holder.setText(R.id.tv_title, item.title)

        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        // A fresh adapter per bind gives each row's nested list its own tag data.
        tagAdapter = TagAdapter()
        val flexboxLayoutManager = FlexboxLayoutManager(context.applicationContext)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        if (item.tag.isNotEmpty()){
            val listTag = arrayListOf<String>()
            // If the first tag has four or more characters it is shown alone; otherwise the second
            // tag is added if it exists. For example, ["Love","War"] gives ["Love"], and
            // ["War","Spy","Ops"] gives ["War","Spy"].
            if (item.tag[0].length>=4){
                listTag.add(item.tag[0])
            }else{
                listTag.add(item.tag[0])
                if (item.tag.size >1){
                    listTag.add(item.tag[1])
                }
            }
            // The flexbox manager built above is never attached; the row uses a horizontal
            // LinearLayoutManager. With no tags, the row's adapter is cleared.
            rvLabel.adapter = tagAdapter
            rvLabel.layoutManager = LinearLayoutManager(rvLabel.context,
                RecyclerView.HORIZONTAL,false)
            tagAdapter.setList(listTag)
        } else {
            rvLabel.adapter = null
        }

        val ivTag = holder.getView<ImageView>(R.id.iv_tag)
        // A value of 1 shows the hot badge and 2 shows the new badge. Any other value hides the
        // view, so a recycled row doesn't keep an earlier badge.
        when(item.corner_mark){
            1-> {
                ivTag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(ivTag, R.mipmap.ic_tag_hot_small, 5, 2)
            }
            2-> {
                ivTag.visibility = View.VISIBLE
                ImageLoaderUtils.loadImageSingleRadiusLocal(ivTag, R.mipmap.ic_tag_new_small, 5, 2)
            }
            else->{
                ivTag.visibility = View.GONE
            }
        }
        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        // isSingleClick is captured by this listener, so the 600 ms window applies per binding and
        // is shared by every click on it.
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read at click time, so it reflects where the row sits at that
                // moment, not where it sat when it was bound.
                onItemClick?.invoke(holder.layoutPosition)
                // The flag is set after the callback, so the first click always fires. Clicks that
                // arrive while the flag is true return before the callback.
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}
