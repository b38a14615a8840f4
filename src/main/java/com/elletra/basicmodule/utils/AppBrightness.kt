/*
 * Sets a brightness override for the current window. Night mode dims the window to a fixed low
 * level; otherwise control goes back to the system setting. The chosen level is saved through
 * SpComicReader. Levels use a 0–255 scale, where -1 means no override.
 */
package com.elletra.basicmodule.utils

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import com.elletra.basicmodule.db.config.SpComicReader

/**
 *  @desc:屏幕亮度
 */
object AppBrightness {

    fun iniAppNightModel(activity: Activity) {
        // 20 maps to a window brightness of 20/255, about 0.078.
        val brightness = if (SpComicReader.isNightModel()) 20 else -1
        changeAppBrightness(activity, brightness)
        SpComicReader.saveAppBrightness(brightness)
    }

    /**
     * 获取屏幕亮度
     */
    fun getAppBrightness(activity: Activity): Float {
        // The window value is 0..1 when overridden, so 0.5 gives 127.5. The unset value -1 becomes
        // -255 and is reported as -1.
        val brightness = activity.window.attributes.screenBrightness * 255
        if (brightness <= -1.0f) {
            return -1.0f
        }
        return brightness
    }

    /**
     * 设置屏幕亮度
     */
    fun changeAppBrightness(activity: Activity, brightness: Int) {
        val window: Window = activity.window
        val lp: WindowManager.LayoutParams = window.attributes
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            // Any level of 1 or below, other than -1, selects full brightness.
            if (brightness <= 1) {
                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            } else {
                lp.screenBrightness = brightness.toFloat() / 255
            }
        }
        // The window applies the change only when its attributes are reassigned.
        window.attributes = lp
    }

}
