package com.elletra.basicmodule.utils

import android.view.View

object ViewUtils {

    /**
     * Height the view measures to with unbounded height, usable before its first layout.
     */
    fun getViewMeasuredHeight(view: View): Int {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        return view.measuredHeight
    }
}
