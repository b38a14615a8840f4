/*
 * Binds viewing-history beans to rows showing a cover, title, last chapter read, a date from
 * add_time, a custom badge and a continue label. Edit mode swaps the continue label for a checkbox
 * and an edit layout. One isEdit flag covers all rows: editBookShelf sets it and rebinds every row
 * with the cb_comic id as payload, which reaches only updateEditBookShelfStatus. Each bean's
 * isSelect holds its selection; the checkbox, an edit-mode click and notifySelectStatus(position)
 * change it, and select collects the selected beans.
 */
package com.elletra.collection.history

import android.annotation.SuppressLint
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.collection.R
import com.elletra.collection.bean.HistoryBean

class ViewingHistoryAdapter(data: MutableList<HistoryBean>) :
    BaseQuickAdapter<HistoryBean, BaseViewHolder>(R.layout.item_viewing_history, data), LoadMoreModule {
    //书架是否在编辑模式(true为编辑模式,false为默认模式)
    private var isEdit = false
    private var onComicSelectListener: OnComicSelectListener? = null


    /**
     * Gets the layout position of a row clicked outside edit mode, and only for beans whose status
     * is 1.
     */
    var onItemClick:((position:Int)->Unit)?=null

    /**
     * Only a non-empty payload whose first entry is the cb_comic id does anything here, and it
     * redraws just the edit state; any other payload leaves the row as it was.
     */
    override fun convert(holder: BaseViewHolder, item: HistoryBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            if (payloads[0] == R.id.cb_comic) {
                updateEditBookShelfStatus(item, holder)
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: HistoryBean) {
        val cbComic = holder.getView<CheckBox>(R.id.cb_comic)
        // A recycled row's old listener is detached first, so setting the state below does not
        // reach that row's old item.
        cbComic.setOnCheckedChangeListener(null)
        //设置是否选中
        updateEditBookShelfStatus(item, holder)
        holder.setText(R.id.tv_name, item.title)
        cbComic.isChecked = item.isSelect
        cbComic.setOnCheckedChangeListener { _, isChecked ->
            item.isSelect = isChecked
            onComicSelectListener?.onChange(holder.layoutPosition)
        }

        // In edit mode the click toggles the bean at the current layout position, reports it and
        // sets the checkbox to match. Outside edit mode status 1 calls onItemClick and any other
        // status does nothing.
        holder.itemView.setOnClickListener {
            if (isEdit){
                this.data[holder.layoutPosition].isSelect = !this.data[holder.layoutPosition].isSelect
                onComicSelectListener?.onChange(holder.layoutPosition)
                cbComic.isChecked = this.data[holder.layoutPosition].isSelect
            }else{
                if(item.status==1){
                    onItemClick?.invoke(holder.layoutPosition)
                }
            }
        }

        var ivCustom = holder.getView<ImageView>(R.id.iv_custom)
        if (item.is_custom == 1) {
            ivCustom.visibility = View.VISIBLE
        } else {
            ivCustom.visibility = View.GONE
        }

        val tvContinue = holder.getView<TextView>(R.id.tv_continue)
        // Status 0 sets the removed style; any other status puts back the layout's continue
        // label, so a recycled row doesn't keep the gray look.
        if(item.status==0){
            tvContinue.setBackgroundResource(R.drawable.shape_gray_corner_15)
            tvContinue.text = "已下架"
            tvContinue.setTextColor(ContextCompat.getColor(context, R.color.gray_ababab))
        } else {
            tvContinue.setBackgroundResource(R.drawable.shape_gradient_blue_corner_25)
            tvContinue.setText(R.string.viewing_continue)
            tvContinue.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        var ivCover = holder.getView<ImageView>(R.id.iv_cover)
        ImageLoaderUtils.loadImageCenterCropWithRadius(ivCover, item.thumb, 5)
        // The chapter name gets a fixed prefix, and the result fills the row's loading text.
        val content = "阅读到" + item.chapter_name
        holder.setText(R.id.tv_loading, content)
        // add_time is converted to a Long and formatted as month and day only, so no year is
        // shown.
        val strTime = TimeUtils.getStrTime(item.add_time.toLong(), "MM月dd日")
        holder.setText(R.id.tv_date, strTime)
    }

    /**
     * Edit mode shows the checkbox and edit layout and hides the continue label; default mode does
     * the reverse. The box is then set from isSelect. On the payload path the listener is still
     * attached, so any change reaches onComicSelectListener.
     */
    private fun updateEditBookShelfStatus(item: HistoryBean, holder: BaseViewHolder) {
        val cbComic = holder.getView<CheckBox>(R.id.cb_comic)
        val editLayout = holder.getView<ConstraintLayout>(R.id.cl_edit_layout)
        val tvContinue = holder.getView<TextView>(R.id.tv_continue)
        if (isEdit) {
            cbComic.visibility = View.VISIBLE
            editLayout.visibility = View.VISIBLE
            tvContinue.visibility = View.GONE
        } else {
            cbComic.visibility = View.GONE
            editLayout.visibility = View.GONE
            tvContinue.visibility = View.VISIBLE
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
     * Rebinds every row with the cb_comic payload, for example positions 0 to 7 when data holds 8
     * beans, so each row redraws only its edit state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectStatus() {
        notifyItemRangeChanged(0, data.size, R.id.cb_comic)
    }
    /**
     * Toggles the bean first, then rebinds that one row so the payload path draws the new state;
     * position must be a valid index into data.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifySelectStatus(position: Int) {
        this.data[position].isSelect = !this.data[position].isSelect
        notifyItemRangeChanged(position, 1, R.id.cb_comic)
    }

    /**
     * Returns a new list on each read, in data order, holding only beans whose isSelect is true.
     */
    val select: List<HistoryBean> get() {
        val list = mutableListOf<HistoryBean>()
        data.forEach {
            if (it.isSelect) list.add(it)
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
