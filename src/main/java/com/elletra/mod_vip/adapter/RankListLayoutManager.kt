/*
 * Two-column grid layout manager with vertical scrolling turned off, so the outer list scrolls
 * instead.
 */
package com.elletra.mod_vip.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class RankListLayoutManager(context: Context) : GridLayoutManager(context,2) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
