/*
 * Makes the status bar transparent with dark text and pushes a title bar down below it. It also
 * reads the status bar height from the platform's dimension resources. initGradientStatusBar
 * applies the ImmersionBar settings first and then passes the title bar to setPadding. setPadding
 * waits for the first layout pass, then makes the bar taller by the status bar height plus 3 dp
 * and pads its content down by the same amount. getStatusBarHeight reads its value through
 * getInternalDimensionSize, which gives 0 when the resource cannot be found.
 */
package com.elletra.basicmodule.utils.statusbar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.gyf.immersionbar.ImmersionBar
import com.elletra.basicmodule.R
import com.elletra.basicmodule.base.BaseActivity
import com.elletra.basicmodule.utils.DisplayUtils
import com.elletra.basicmodule.utils.statusbar.StatusBarConst

object StatusBarHelper {

    /**
     * A null titleBar skips only the padding step; the bar styling is still applied.
     */
    fun initGradientStatusBar(activity: BaseActivity, titleBar: View?) {
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true)
            .keyboardEnable(true)
            .init()
        setPadding(activity, titleBar)
    }

    private fun setPadding(activity: Activity, titleBar: View?) {
        if (titleBar == null) {
            return
        }
        val layoutParams = titleBar.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val viewTreeObserver = titleBar.viewTreeObserver
        // The title bar's measured height exists only after layout, so the resize waits for the
        // first global layout callback.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed at once because changing the height triggers another
                // layout pass; if it stayed, each pass would add the status bar height again.
                titleBar.viewTreeObserver.removeOnGlobalLayoutListener(this)

                //重新设置高度
                layoutParams.height = (ImmersionBar.getStatusBarHeight(activity) + titleBar.height
                        + DisplayUtils.dp2px(3f))
                // The top padding equals the extra height, so the old content sits just under the
                // status bar; e.g. a 72 px status bar and 3 dp = 9 px at density 3 give 81 px more
                // height and 81 px of padding.
                titleBar.setPadding(
                    0, ImmersionBar.getStatusBarHeight(activity) + DisplayUtils.dp2px(3f), 0, 0
                )
            }
        })
    }

    /**
     * @return 状态栏高度
     */
    fun getStatusBarHeight(activity: Activity): Int {
        return getInternalDimensionSize(activity, StatusBarConst.STATUS_BAR_HEIGHT)
    }

    /**
     * 获取系统内置的尺寸值（像素）
     */
    private fun getInternalDimensionSize(context: Context, key: String): Int {
        // Stays 0 when the resource id is not found or the lookup throws NotFoundException.
        var result = 0
        try {
            // 获取状态栏高度的资源id
            val resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android")
            if (resourceId > 0) {
                val sizeOne = context.resources.getDimensionPixelSize(resourceId)
                var sizeTwo = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the system value is smaller than the app's, the app value is converted to
                // the system density and rounded half away from zero; e.g. sizeOne 84 at app
                // density 3.5 and system density 3 gives 72.0, which becomes 72.
                if (sizeTwo < sizeOne) {
                    val densityOne = context.resources.displayMetrics.density
                    val densityTwo = Resources.getSystem().displayMetrics.density
                    val value = sizeOne * densityTwo / densityOne
                    sizeTwo = (if (value >= 0) value + 0.5f else value - 0.5f).toInt()
                }
                result = sizeTwo
            }
        } catch (e: Resources.NotFoundException) {
        }
        return result
    }
}
