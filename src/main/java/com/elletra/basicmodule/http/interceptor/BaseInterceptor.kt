/*
 * Redirects every outgoing OkHttp request to the host in HttpConst.NEW_URL on port 8080, keeping
 * the scheme, path, query, method, headers and body, prints the rewritten request to stdout, then
 * hands it to the rest of the chain.
 */
package com.elletra.basicmodule.http.interceptor

import com.elletra.basicmodule.http.HttpConst
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class BaseInterceptor : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response  {
        // 获Request请求对象
        val request = chain.request()


        val currentUrl: HttpUrl = request.url
        // 构建新的url
        val newUrl = modifyUrl(currentUrl)

        // 重新构建newRequest
        val newRequest = request.newBuilder()
            .url(newUrl) // 设置新的请求URL。
            .build() // 构建新的请求对象。


        println("Request: ${newRequest.method} ${newRequest.url}")
        val response: Response = chain.proceed(newRequest)

        return response
    }

    private fun modifyUrl(oldHttpUrl: HttpUrl): HttpUrl {
        val url = oldHttpUrl.newBuilder().scheme(oldHttpUrl.scheme) // scheme.
            .host(HttpConst.NEW_URL) // host.
            .port(8080).build()

        return url
    }
}
