/*
 * Three-column grid layout manager that never scrolls vertically, leaving scrolling to the
 * enclosing list.
 */
package com.elletra.mod_vip.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class GuessYouLikeLayoutManager(context: Context) : GridLayoutManager(context,3) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
