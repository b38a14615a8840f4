package com.elletra.basicmodule.utils

import com.elletra.basicmodule.base.app.BaseApplication

object ScreenUtil {

    /**
     * Screen width in pixels.
     */
    fun getScreenWidth(): Int = BaseApplication.instance.resources.displayMetrics.widthPixels
}
