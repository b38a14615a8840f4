/*
 * Creates the OkHttpClient used by the Retrofit holders, with 30-second connect, read and write
 * timeouts and a network interceptor in debug builds only.
 */
package com.elletra.basicmodule.http

import com.elletra.basicmodule.config.Config
import com.elletra.basicmodule.http.interceptor.OkHttpInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object OkHttpUtils {

    private const val CONNECT_TIMEOUT: Long = 30  //网络连接超时
    private const val READ_TIMEOUT: Long = 30     //读取网络数据的超时时间
    private const val WRITE_TIMEOUT: Long = 30     //上传数据的超时时间

    /**
     * Each call builds a separate client with its own connection pool; RetrofitUtils and
     * RetrofitInitUtils each call this twice.
     */
    fun getOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 仅在调试模式下添加网络拦截器
        if (Config.isDebug) builder.addNetworkInterceptor(OkHttpInterceptor().interceptor())

        return builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .build()
    }


}
