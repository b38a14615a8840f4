/*
 * Shows each PrivilegeBean as a row with its name and icon, in a BaseQuickAdapter list that
 * supports load-more paging. Taps on the icon go to a position callback the caller sets. The row
 * ignores repeat taps that come within 600 ms of an accepted one.
 */
package com.elletra.mymodule.core.my

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.bean.PrivilegeBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mymodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivilegeAdapter constructor(data: MutableList<PrivilegeBean>,layoutId : Int = R.layout.item_privilege_layout)
    :BaseQuickAdapter<PrivilegeBean, BaseViewHolder>(layoutId,data),LoadMoreModule{


    /**
     * Null until setOnItemClick is called. It is read at tap time, so a callback set after the
     * rows are bound still gets later taps.
     */
    private var onItemClick : ((position :Int) -> Unit)? = null

    fun getOnItemClick(): ((position: Int) -> Unit)? {
        return onItemClick
    }

    fun setOnItemClick(onItemClick: ((position: Int) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    override fun convert(holder: BaseViewHolder, item: PrivilegeBean) {
        holder.setText(R.id.tv_title,item.name)
        val iv = holder.getView<ImageView>(R.id.iv_image)
        ImageLoaderUtils.loadImage(iv,item.icon)
        // This flag is local to each bind, so every bound row keeps its own guard, and rebinding a
        // recycled row starts it again at false.
        var isSingleClick = false
        iv.setOnClickListener {
            // MainScope runs on the main thread, so the check and set of the flag happen in order.
            // A tap at 0 ms fires, taps up to 600 ms are dropped, and a later tap fires again.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                // layoutPosition is read at tap time, not at bind time, so it matches the row's
                // current place after inserts or removals.
                onItemClick?.invoke(holder.layoutPosition)

                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
