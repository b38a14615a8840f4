/*
 * Shows toasts with the application context and silently does nothing when called off the main
 * thread.
 */
package com.elletra.basicmodule.utils

import android.os.Looper
import android.widget.Toast
import com.elletra.basicmodule.base.app.BaseApplication
import com.elletra.basicmodule.log.KLog

object ToastUtil {
    /**
     * These match the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG, which makeText expects.
     */
    const val LENGTH_SHORT = 0
    const val LENGTH_LONG = 1

    fun showToast(msg: CharSequence, duration: Int = LENGTH_SHORT) {
        if (Thread.currentThread() !== Looper.getMainLooper().getThread()) {
            return
        }
        if (BaseApplication.instance.applicationContext !== null) {
            val toast: Toast = Toast.makeText(
                BaseApplication.instance.applicationContext,
                msg, duration
            )
            toast.setText(msg)
            toast.show()
        } else {
            KLog.e("ToastUtil==null")
        }
    }

    /**
     * The string lookup runs before the main-thread check, so an invalid resId throws
     * Resources.NotFoundException even off the main thread.
     */
    fun showToast(resId: Int, duration: Int = LENGTH_SHORT) {
        val res = BaseApplication.instance.applicationContext.resources.getString(resId)
        showToast(res, duration)
    }

}
