/*
 * Holds two Retrofit instances built once in the object's init on first access. Both use the same
 * base URL, NEW_URL if set, otherwise BASE_URL, and each gets its own OkHttpClient and Gson
 * converter. Only the first also has LiveDataCallAdapterFactory. A setConnectUrl call made after
 * first access does not change these instances.
 */
package com.elletra.basicmodule.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitInitUtils {
    private lateinit var retrofit: Retrofit
    private lateinit var retrofitCoroutine: Retrofit

    /**
     * Retrofit's baseUrl throws IllegalArgumentException if the URL's path does not end in '/'.
     * DEFAULT_URL meets this, and any NEW_URL must too.
     */
    init {
        retrofit = Retrofit.Builder()
            .baseUrl(
                if (HttpConst.NEW_URL.isEmpty()) {
                    HttpConst.BASE_URL
                } else {
                    HttpConst.NEW_URL
                }
            ) // 主机地址
            .client(OkHttpUtils.getOkHttpClient())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()) // 返回liveData数据结构
            .addConverterFactory(GsonConverterFactory.create()) //Gson 转换器
            .build() // 构建Retrofit实例
        // Same URL choice with the condition reversed, so both instances always point at the same
        // host.
        retrofitCoroutine = Retrofit.Builder()
            .baseUrl(
                if (HttpConst.NEW_URL.isNotEmpty()) {
                    HttpConst.NEW_URL
                } else {
                    HttpConst.BASE_URL
                }
            ) // 主机地址
            .client(OkHttpUtils.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()) //Gson 转换器
            .build() // 构建Retrofit实例
    }


    /**
     * Only services from this instance can use the LiveDataCallAdapterFactory added above.
     */
    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * This instance has just the Gson converter and no extra call adapter.
     */
    fun <T> getServiceCoroutine(service: Class<T>): T {
        return retrofitCoroutine.create(service)
    }
}
