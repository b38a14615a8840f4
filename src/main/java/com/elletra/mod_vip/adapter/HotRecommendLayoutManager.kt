/*
 * Two-column grid layout manager that never scrolls vertically, leaving scrolling to the outer
 * list.
 */
package com.elletra.mod_vip.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class HotRecommendLayoutManager(context: Context) : GridLayoutManager(context,2) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
