/*
 * Maps any Throwable from a request to a ResponseThrowable whose code and message come from an
 * ERROR entry, with the original kept as the cause. An existing ResponseThrowable passes through
 * unchanged, so an error that already carries a code is never wrapped twice.
 */
package com.lanrotro.basicmodule.http.error

import android.net.ParseException
import com.elletra.basicmodule.http.error.ERROR
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {

    /**
     * Turns any failure into a ResponseThrowable carrying the matching ERROR code and text; a
     * ResponseThrowable is returned as it is.
     */
    fun handleException(e: Throwable): ResponseThrowable {
        if (e is ResponseThrowable) return e
        // Checked top to bottom, and the first match wins; anything unlisted, e.g.
        // IllegalStateException, becomes ERROR.UNKNOWN.
        val error = when (e) {
            is HttpException -> ERROR.HTTP_ERROR
            is JsonParseException, is JSONException, is ParseException -> ERROR.PARSE_ERROR
            is ConnectException, is UnknownHostException -> ERROR.NETWORD_ERROR
            is SSLException -> ERROR.SSL_ERROR
            is SocketTimeoutException -> ERROR.TIMEOUT_ERROR
            else -> ERROR.UNKNOWN
        }
        return ResponseThrowable(error.getKey(), error.getValue(), e)
    }
}
