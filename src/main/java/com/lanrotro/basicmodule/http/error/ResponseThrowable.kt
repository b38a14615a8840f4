package com.lanrotro.basicmodule.http.error

/**
 * A failed request: the server's or ERROR's code and a message to show.
 */
class ResponseThrowable(val code: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause)
