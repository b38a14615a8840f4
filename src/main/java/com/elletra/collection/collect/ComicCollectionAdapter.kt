/*
 * Binds comic beans to shelf rows. A bean marked as an ad shows the single view given to
 * setAdContent. Every other bean shows a cover, title, removed mask, custom badge and selection
 * checkbox. One isEdit flag covers all rows: editBookShelf sets it and rebinds every row with the
 * cb_comic id as payload, so only the checkbox and mask are redrawn. Selection lives in each
 * bean's isSelect, which the checkbox, an edit-mode click and notifySelectStatus(position) change
 * and select reads back.
 */
package com.elletra.collection.collect

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.collection.R
import com.elletra.collection.bean.ComicBean

class ComicCollectionAdapter(private val fragment: Fragment, data: MutableList<ComicBean>) :
    BaseQuickAdapter<ComicBean, BaseViewHolder>(R.layout.item_comic_collection, data), LoadMoreModule {
    var onAdCloseClick: (() -> Unit)? = null
    //书架是否在编辑模式(true为编辑模式,false为默认模式)
    private var isEdit = false
    private var onComicSelectListener: OnComicSelectListener? = null

    /**
     * Gets the layout position of a row clicked outside edit mode, and only for beans whose status
     * is 1.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    /**
     * One view shared by every ad row; it stays null until setAdContent is called.
     */
    private var adContent: View? = null

    /**
     * Ad rows ignore payload rebinds. A non-empty payload redraws only the edit state, and only
     * when its first entry is the cb_comic id. An empty payload falls back to the full bind.
     */
    override fun convert(holder: BaseViewHolder, item: ComicBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (!item.isAd) {
            if (payloads.isNotEmpty()) {
                if (payloads[0] == R.id.cb_comic) {
                    updateEditBookShelfStatus(item, holder)
                }
            }else{
                convert(holder,item)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ComicBean) {
        var adFrame = holder.getView<FrameLayout>(R.id.ad_frame)
        // The ad frame is cleared before the shared adContent is added, so a rebind of the same
        // row does not add that view to the frame a second time.
        if (item.isAd) {
            adFrame.visibility = View.VISIBLE
            holder.setText(R.id.tv_name, "")
            adFrame.removeAllViews()
            adFrame.addView(adContent)
        }else{
            adFrame.visibility = View.GONE
            val cbComic = holder.getView<CheckBox>(R.id.cb_comic)
            // The listener left from a recycled row is detached first, so setting the state below
            // writes nothing into that row's old item.
            cbComic.setOnCheckedChangeListener(null)
            //设置是否选中
            updateEditBookShelfStatus(item, holder)
            cbComic.isChecked = item.isSelect
            cbComic.setOnCheckedChangeListener { _, isChecked ->
                item.isSelect = isChecked
                onComicSelectListener?.onChange(holder.layoutPosition)
            }
            //灰色状态
            val maskView = holder.getView<View>(R.id.view_mask)
            // Status 0 shows the mask. On a full bind this check runs after
            // updateEditBookShelfStatus, so here the status, not edit mode, decides the mask.
            if (item.status == 0) {
                //漫画已下架/已删除
                maskView.visibility = View.VISIBLE
            } else {
                maskView.visibility = View.GONE
            }

            // In edit mode a click toggles the bean at the row's current layout position, reports
            // it and sets the checkbox to match. Otherwise status 1 opens the comic and any other
            // status shows a toast.
            holder.itemView.setOnClickListener {
                if (isEdit){
                    this.data[holder.layoutPosition].isSelect = !this.data[holder.layoutPosition].isSelect
                    onComicSelectListener?.onChange(holder.layoutPosition)
                    cbComic.isChecked = this.data[holder.layoutPosition].isSelect
                }else{
                    if(item.status==1){
                        onItemClick?.invoke(holder.layoutPosition)
                    }else{
                        ToastUtil.showToast("该漫画已下架")
                    }
                }
            }
            holder.setText(R.id.tv_name, item.title)
            var ivCover = holder.getView<ImageView>(R.id.iv_cover)
            ImageLoaderUtils.loadImageCenterCropWithRadius(ivCover, item.thumb, 5)
            var ivCustom = holder.getView<ImageView>(R.id.iv_custom)
            if (item.is_custom == 1) {
                ivCustom.visibility = View.VISIBLE
            } else {
                ivCustom.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the checkbox and mask only in edit mode, then sets the box from isSelect. On the
     * payload path the change listener is still attached, so a box that differs from isSelect
     * passes the change on to onComicSelectListener.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateEditBookShelfStatus(item: ComicBean, holder: BaseViewHolder) {
        val cbComic = holder.getView<CheckBox>(R.id.cb_comic)
        val maskView = holder.getView<View>(R.id.view_mask)
        if (isEdit) {
            cbComic.visibility = View.VISIBLE
            maskView.visibility = View.VISIBLE
        } else {
            cbComic.visibility = View.GONE
            maskView.visibility = View.GONE
        }
        cbComic.isChecked = item.isSelect
    }

    @SuppressLint("NotifyDataSetChanged")
    fun editBookShelf(isEdit: Boolean) {
        this.isEdit = isEdit
        notifySelectStatus()
    }

    fun isEditBookShelf(): Boolean = isEdit

    /**
     * Rebinds every row with the cb_comic payload. With 12 beans this covers positions 0 to 11, ad
     * rows included, though the payload path skips them.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectStatus() {
        notifyItemRangeChanged(0, data.size, R.id.cb_comic)
    }
    /**
     * Flips the bean's isSelect before rebinding that one row, so the payload path draws the new
     * value; position must be a valid index into data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectStatus(position:Int) {
        this.data[position].isSelect=!this.data[position].isSelect
        notifyItemRangeChanged(position, 1, R.id.cb_comic)
    }

    fun setAdContent(content: View) {
        this.adContent = content
    }

    /**
     * Builds a new list on each read, in data order, holding only beans whose isSelect is true.
     */
    val select: List<ComicBean> get() {
        val list = mutableListOf<ComicBean>()
        for(bean in data){
            if(bean.isSelect){
                list.add(bean)
            }
        }
        return list
    }
    /**
     * Gets the layout position of a row whose selection changed.
     */
    interface OnComicSelectListener {
        fun onChange(position: Int)
    }

    fun setOnComicSelectListener(onComicSelectListener: OnComicSelectListener) {
        this.onComicSelectListener = onComicSelectListener
    }
}
