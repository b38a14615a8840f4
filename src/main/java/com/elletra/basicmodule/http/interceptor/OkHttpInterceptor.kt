/*
 * Supplies an OkHttp logging interceptor; each call builds a new instance.
 */
package com.elletra.basicmodule.http.interceptor

import android.util.Log
import com.elletra.basicmodule.utils.ToastUtil
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpInterceptor {

    // 日志拦截器：每条日志都弹出Toast并输出到Log
    fun interceptor(): HttpLoggingInterceptor {
        val httpLoggingInterceptor = HttpLoggingInterceptor { message ->
            ToastUtil.showToast(message)
            Log.e("OKHTTP", message)
        }
        // BODY level logs headers and full bodies, so one exchange yields many lines and each
        // becomes its own toast.
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return httpLoggingInterceptor
    }

}
