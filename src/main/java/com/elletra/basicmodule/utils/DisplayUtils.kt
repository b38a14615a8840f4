/*
 * Converts between pixels and dp or sp using display metrics. Each method scales, adds 0.5 and
 * truncates, which rounds positive results to the nearest integer.
 */
package com.elletra.basicmodule.utils

import android.content.Context
import android.content.res.Resources
import com.elletra.basicmodule.base.app.BaseApplication

object DisplayUtils {
    /**
     * 根据手机的分辨率将像素值转换成sp值
     */
    fun px2sp(pxValue: Float): Int {
        val fontScale = BaseApplication.instance.resources.displayMetrics.scaledDensity
        // For example, 30 px at scaledDensity 3.0 gives 10 + 0.5, which truncates to 10.
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率将sp值转换成像素值
     */
    fun sp2px(spValue: Float): Int {
        val fontScale = BaseApplication.instance.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率将dp值转化成像素值
     */
    fun dp2px(dipValue: Float): Int {
        // Uses the system Resources rather than the application's, so it reads the device's
        // default metrics.
        val r: Resources = Resources.getSystem()
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dipValue * r.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 根据手机的分辨率将像素值转化成dp值
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val rate = context.resources.displayMetrics.density
        return (pxValue / rate + 0.5f).toInt()
    }

    /**
     * @param dpValue dp与px转换
     */
    fun dip2px(dpValue: Float): Int {
        val scale: Float = BaseApplication.instance.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Same as the Context overload, but reads the application's density. 28 px at 2.75 gives 10.18
     * + 0.5, which truncates to 10.
     */
    fun px2dip(pxValue: Float): Int {
        val scale: Float = BaseApplication.instance.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
