/*
 * Holds base URLs; setConnectUrl records NEW_URL, which the Retrofit holders use instead of
 * BASE_URL when non-empty.
 */
package com.elletra.basicmodule.http

object HttpConst {
    const val BASE_HEAD = "/?s=V1."

    private const val DEFAULT_URL = "https://service.example/"
    var HOST_URL = DEFAULT_URL
    var BASE_URL = DEFAULT_URL
    fun setConnectUrl(url: String) {
        NEW_URL = url
    }

    var NEW_URL = ""

}
