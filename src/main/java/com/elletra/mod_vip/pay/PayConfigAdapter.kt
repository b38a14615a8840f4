/*
 * Binds each PayClass to a row showing its icon, its title and a selection checkbox, and passes
 * row taps to onItemClick. Refreshes that carry a payload only re-sync the checkbox, so a
 * selection change does not reload the icon.
 */
package com.elletra.mod_vip.pay

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.PayClass
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * vip页面 支付配置列表
 */
class PayConfigAdapter : BaseQuickAdapter<PayClass, BaseViewHolder>(R.layout.item_pay_config_layout), LoadMoreModule {

    /**
     * Receives the tapped row's layoutPosition; while this is unset, taps do nothing.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: PayClass) {
        val iv_icon = holder.getView<ImageView>(R.id.iv_icon)

        ImageLoaderUtils.loadImageCenterCropWithRadius(
            iv_icon,
            item.icon,
            5
        )

        holder.getView<CheckBox>(R.id.cb_check).isChecked = item.isSelect
        holder.setText(R.id.tv_title, item.title)
        // Local to each bind and captured by the listener: after a tap it stays true for 600 ms on
        // the main thread, so a second tap inside that window is dropped.
        var isSingleClick: Boolean = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if(isSingleClick) return@launch
                onItemClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PayClass, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            convert(holder, item)
        }else{
            holder.getView<CheckBox>(R.id.cb_check).isChecked = item.isSelect
        }
    }
}
