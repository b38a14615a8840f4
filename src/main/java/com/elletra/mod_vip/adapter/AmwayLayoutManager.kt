/*
 * Linear layout manager whose list never scrolls vertically, leaving scrolling to the enclosing
 * list.
 */
package com.elletra.mod_vip.adapter

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class AmwayLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
