/*
 * Same setup as RetrofitInitUtils in a separate object. It holds two Retrofit instances created
 * once when first accessed, both aimed at NEW_URL when set and at BASE_URL otherwise. Only the
 * first has the LiveData call adapter factory. Each object builds its own clients, so using both
 * means four separate OkHttpClients.
 */
package com.elletra.basicmodule.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtils {
    private lateinit var retrofit: Retrofit
    private lateinit var retrofitCoroutine: Retrofit

    init {
        // NEW_URL must be set through setConnectUrl before this object is first touched, because
        // the URL is read only here.
        retrofit = Retrofit.Builder()
            .baseUrl(
                if(HttpConst.NEW_URL.isEmpty()){
                    HttpConst.BASE_URL
                }else{
                    HttpConst.NEW_URL
                }
            ) // 主机地址
            .client(OkHttpUtils.getOkHttpClient())
            .addCallAdapterFactory(LiveDataCallAdapterFactory()) // 返回liveData数据结构
            .addConverterFactory(GsonConverterFactory.create()) //Gson 转换器
            .build() // 构建Retrofit实例
        
        
        // Chooses the same URL as above; only the call adapter differs between the two instances.
        retrofitCoroutine = Retrofit.Builder()
            .baseUrl(
                if(HttpConst.NEW_URL.isNotEmpty()){
                    HttpConst.NEW_URL
                }else{
                    HttpConst.BASE_URL
            }
            ) // 主机地址
            .client(OkHttpUtils.getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()) //Gson 转换器
            .build() // 构建Retrofit实例
    }


    /**
     * Creates a service proxy on the instance that has LiveDataCallAdapterFactory.
     */
    fun <T> getService(service: Class<T>): T {
        return retrofit.create(service)
    }

    /**
     * Creates a service proxy on the instance that has only the Gson converter.
     */
    fun <T> getServiceCoroutine(service: Class<T>): T {
        return retrofitCoroutine.create(service)
    }
}
