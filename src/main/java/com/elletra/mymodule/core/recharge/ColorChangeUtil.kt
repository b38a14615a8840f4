/*
 * Maps a recharge item's selected state to color and drawable resource ids. It returns ids, not
 * colors, so callers such as RechargeAdapter resolve them with a Context.
 */
package com.elletra.mymodule.core.recharge

import com.elletra.mymodule.R

object ColorChangeUtil {

    fun getJyColor(isSelect: Boolean): Int {
        return if (isSelect) {
            R.color.black_3d3d3d
        } else {
            R.color.black_3d3d3d
        }
    }

    /**
     * Selected gives blue and unselected gives dark gray. RechargeAdapter uses this for the
     * currency symbol and the price.
     */
    fun getMoneyColor(isSelect: Boolean): Int {
        return if (isSelect) {
            R.color.blue_196DE0
        } else {
            R.color.black_3d3d3d
        }
    }

    fun getRechargeItemBg(select: Boolean): Int {
        return if (select) {
            R.drawable.shape_wallet_item_bg
        } else {
            R.drawable.shape_gray_corner_15
        }
    }
}
