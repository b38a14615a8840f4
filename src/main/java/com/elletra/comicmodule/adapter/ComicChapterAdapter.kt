/*
 * Renders a comic's chapter list with load-more support. Each row is styled by read position, read
 * flag, purchase state and the locally stored read history. The full convert loads the thumbnail
 * and sets every state. The payload convert repeats the state updates without reloading the image,
 * and falls back to the full convert when the payload list is empty. setReadIndex changes
 * readIndex, which affects only rows bound afterwards.
 */
package com.elletra.comicmodule.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.comicmodule.R
import com.elletra.comicmodule.bean.ComicChapterBean

/**
 * readIndex is an adapter position and is compared with each row's layoutPosition. comicThumb is
 * the fallback image, and comicId keys the stored read history.
 */
class ComicChapterAdapter(
    private var readIndex: Int,
    private var comicThumb:String,
    private var isCustom:Boolean,
    private var comicId:Int,
    layoutResId:Int= R.layout.item_chapter
) : BaseQuickAdapter<ComicChapterBean, BaseViewHolder>(layoutResId), LoadMoreModule {



    override fun convert(holder: BaseViewHolder, item: ComicChapterBean) {
        val viewTag = holder.getView<View>(R.id.view_tag)
        holder.setText(R.id.tv_name,item.name)
        // The current chapter is shown in blue and never shows the read tag. Other rows are gray
        // and show the tag only when is_read is 1.
        if (readIndex == holder.layoutPosition){
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(holder.itemView.context,R.color.blue_primary))
            viewTag.visibility = View.GONE
        }else{
            holder.setTextColor(R.id.tv_name,ContextCompat.getColor(holder.itemView.context,R.color.gray_929398))
            if (item.is_read == 1){
                viewTag.visibility = View.VISIBLE
            }else{
                viewTag.visibility = View.GONE
            }
        }

        val ivLock = holder.getView<ImageView>(R.id.iv_lock)

        // This only swaps the icon image; whether the icon is shown is decided below.
        if (isCustom){
            ivLock.setImageResource(R.mipmap.ic_details_item_costom)
        }

        val coverLock = holder.getView<View>(R.id.view_cover_lock)

        // The lock icon shows only for a paid chapter that has not been bought. For example,
        // amount 5 with is_buy 0 shows it, while amount 0 or is_buy 1 hides it.
        if (item.amount > 0 && item.is_buy == 0){
            ivLock.visibility = View.VISIBLE
        }else{
            ivLock.visibility = View.GONE
        }


        val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
        ImageLoaderUtils.loadImageCenterCropWithTopRadius(
                ivThumb,
                if (item.thumb.isEmpty()){
                    comicThumb
                } else{
                    item.thumb
                },
                5,
                ivThumb.measuredWidth,
                ivThumb.measuredHeight,
                R.mipmap.ic_load_placeholder_big,
                R.mipmap.ic_load_error_big)

        // 已阅章节
        val history = SpUser.readComicReadHistory(comicId.toString())
        val coverLock1 = holder.getView<View>(R.id.view_cover_lock)
        if (history.isNotEmpty()){
            // The cover ends VISIBLE if any stored id equals cartoonid as a string, and GONE
            // otherwise. With history ["3", "7"] and cartoonid 7, the first entry hides the cover
            // and the second shows it.
            for (s in history) {
                if (s == item.cartoonid.toString()){
                    coverLock1.visibility = View.VISIBLE
                    break
                }else{
                    coverLock1.visibility = View.GONE
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ComicChapterBean, payloads: List<Any>) {
        // An empty payload list means a full rebind, so the image is loaded too. Any payload
        // refreshes the text and overlays but leaves the thumbnail unchanged.
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()){
            convert(holder,item)
        }else{
            val viewTag = holder.getView<View>(R.id.view_tag)
            holder.setText(R.id.tv_name, item.name)
            if (readIndex == holder.layoutPosition) {
                holder.setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(holder.itemView.context, R.color.blue_primary)
                )
                viewTag.visibility = View.GONE
            } else {
                holder.setTextColor(
                    R.id.tv_name,
                    ContextCompat.getColor(holder.itemView.context, R.color.gray_929398)
                )
                if (item.is_read == 1) {
                    viewTag.visibility = View.VISIBLE
                } else {
                    viewTag.visibility = View.GONE
                }
            }

            val ivLock = holder.getView<ImageView>(R.id.iv_lock)

            if (isCustom) {
                ivLock.setImageResource(R.mipmap.ic_details_item_costom)
            }

            val coverLock = holder.getView<View>(R.id.view_cover_lock)

            if (item.amount > 0 && item.is_buy == 0) {
                ivLock.visibility = View.VISIBLE
            } else {
                ivLock.visibility = View.GONE
            }
            // 已阅章节
            val history = SpUser.readComicReadHistory(comicId.toString())
            val coverLock1 = holder.getView<View>(R.id.view_cover_lock)
            if (history.isNotEmpty()){
                for (s in history) {
                    if (s == item.cartoonid.toString()){
                        coverLock1.visibility = View.VISIBLE
                        break
                    }else{
                        coverLock1.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun setReadIndex(mReadIndex:Int){
        // Nothing is redrawn here. The old and new rows keep their look until they are rebound,
        // for example by a notify call on the adapter.
        readIndex = mReadIndex
    }
}
