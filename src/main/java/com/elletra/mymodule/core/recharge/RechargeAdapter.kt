/*
 * Shows coin price options: coin amount, currency symbol, price and an optional bonus label. The
 * row background and text colors switch on item.isCheck through ColorChangeUtil. Selection shows
 * only when a row is rebound, so a caller that changes isCheck must notify the adapter.
 */
package com.elletra.mymodule.core.recharge

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mymodule.R
import com.elletra.mymodule.core.recharge.bean.CoinsPriceBean

class RechargeAdapter constructor(data : MutableList<CoinsPriceBean>, layoutId : Int = R.layout.item_recharge) : BaseQuickAdapter<CoinsPriceBean, BaseViewHolder>(layoutId,data),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CoinsPriceBean) {
        val bonus = holder.getView<TextView>(R.id.tv_extra_jy)
        // The bonus label shows only for a positive bonus. A bonus of 0 or less hides it with GONE
        // so it takes no space, though its text is still set below.
        if (item.bonus > 0){
            bonus.visibility = View.VISIBLE
        }else{
            bonus.visibility = View.GONE
        }
        holder.setText(R.id.tv_symbol,item.symbol)
        // For example, 100 coins shows "100 J币". The money string is shown as given, and the
        // symbol sits in its own view.
        holder.setText(R.id.tv_jy,item.coins.toString() + " J币")
        holder.setText(R.id.tv_money,item.money)
        holder.setText(R.id.tv_extra_jy,"送" + item.bonus.toString() + " J币")
        val llBg = holder.getView<ConstraintLayout>(R.id.ll_bg)
        // isCheck picks the background, and the colors below: true makes the symbol and price
        // blue, false leaves all text dark gray.
        llBg.setBackgroundResource(ColorChangeUtil.getRechargeItemBg(item.isCheck))
        // ColorChangeUtil returns resource ids, so each one is turned into a color int with the
        // row's context before setTextColor.
        holder.setTextColor(R.id.tv_jy, ContextCompat.getColor(holder.itemView.context,
            ColorChangeUtil.getJyColor(item.isCheck)
        ))
        holder.setTextColor(R.id.tv_symbol, ContextCompat.getColor(holder.itemView.context,
            ColorChangeUtil.getMoneyColor(item.isCheck)
        ))
        holder.setTextColor(R.id.tv_money, ContextCompat.getColor(holder.itemView.context,
            ColorChangeUtil.getMoneyColor(item.isCheck)
        ))
    }

}
