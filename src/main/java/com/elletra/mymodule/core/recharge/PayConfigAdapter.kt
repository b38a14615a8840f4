/*
 * Lists payment options (PayClass) with an icon, a title and a checkbox that follows isSelect, and
 * sends row taps to a position callback. A full bind sets every view and attaches the click
 * listener. The payload overload lets a caller refresh only the checkbox after a selection change,
 * without reloading the icon or replacing the listener.
 */
package com.elletra.mymodule.core.recharge

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mymodule.R
import com.elletra.mymodule.core.recharge.bean.PayClass
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PayConfigAdapter : BaseQuickAdapter<PayClass, BaseViewHolder>(
    R.layout.item_pay_config_layout, null
), LoadMoreModule {


    /**
     * Null until set. It is read when a tap happens, so replacing it takes effect for rows already
     * bound.
     */
    private var onItemClick: ((position: Int) -> Unit)? = null

    fun getOnItemClick(): ((position: Int) -> Unit)? {
        return onItemClick
    }

    fun setOnItemClick(onItemClick: ((position: Int) -> Unit)?) {
        this.onItemClick = onItemClick
    }


    override fun convert(holder: BaseViewHolder, item: PayClass) {
        val iv = holder.getView<ImageView>(R.id.iv_icon)

        ImageLoaderUtils.loadImageCenterCropWithRadius(iv, item.icon, 5)

        val cbCheck = holder.getView<CheckBox>(R.id.cb_check)
        cbCheck.isChecked = item.isSelect

        holder.setText(R.id.tv_title, item.title)

        // Each bind has its own guard: after an accepted tap, more taps on this row within 600 ms
        // are ignored. MainScope keeps the check and update on the main thread.
        var isSingleClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                // The position is read at tap time, so it reflects moves since binding. What
                // selection change follows is left to the callback.
                onItemClick?.invoke(holder.layoutPosition)

                isSingleClick = true
                delay(600)
                isSingleClick = false
            }

        }

    }

    override fun convert(holder: BaseViewHolder, item: PayClass, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Empty payloads mean a full rebind, as from notifyItemChanged(pos) with no payload. Any
        // payload, whatever its content, only copies item.isSelect into the checkbox.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val cbCheck = holder.getView<CheckBox>(R.id.cb_check)
            cbCheck.isChecked = item.isSelect
        }
    }
}
