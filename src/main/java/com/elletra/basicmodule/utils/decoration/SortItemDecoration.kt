package com.elletra.basicmodule.utils.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * For a horizontal list: [space] after each item, [start] before the first one and [end] after
 * the last one instead of [space], in pixels.
 */
class SortItemDecoration(
    private val space: Int,
    private val start: Int,
    private val end: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) start else 0
        outRect.right = if (position == state.itemCount - 1) end else space
    }
}
