package com.elletra.comicmodule.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that lays out one more screen beyond the visible one, so the next pages load before they show.
 */
class PreCacheLayoutManager(context: Context, orientation: Int = VERTICAL, reverseLayout: Boolean = false) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val space = if (orientation == VERTICAL) height else width
        extraLayoutSpace[0] = space
        extraLayoutSpace[1] = space
    }
}
