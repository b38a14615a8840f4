/*
 * Contract for a serializable server reply: success flag, status code, message and optional
 * payload.
 */
package com.elletra.basicmodule.http

import java.io.Serializable

interface IBaseResponse<T> : Serializable {
    /** 代表是否请求成功 */
    fun isSuccess(): Boolean

    /** 获取状态码 */
    fun code():Int

    fun msg():String

    /** 真正的数据 */
    fun data(): T?
}
