/*
 * Generic reply wrapper that implements IBaseResponse by returning its own fields; isSuccess is
 * true only when ret is exactly 200.
 */
package com.elletra.basicmodule.http

data class BaseResult<T>(val data: T?, var ret: Int, var msg:String    ) : IBaseResponse<T> {
    companion object {
        const val SUCCESS_CODE = 200

        const val ERROR_CODE_401 = 401
        const val ERROR_CODE_406 = 406

    }
    override fun code():Int = ret

    override fun msg():String = msg

    override fun data(): T? = data

    override fun isSuccess(): Boolean = ret == SUCCESS_CODE
}
