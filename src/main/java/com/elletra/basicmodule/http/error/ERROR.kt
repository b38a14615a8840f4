/*
 * Enumerates failure kinds for network and database calls, each pairing a numeric code with a
 * localized message read through BaseApplication.instance; getKey and getValue expose that pair.
 */
package com.elletra.basicmodule.http.error

import com.elletra.basicmodule.R
import com.elletra.basicmodule.base.app.BaseApplication

/**
 * All messages are fetched once, when the enum is first used, so BaseApplication.instance must be
 * ready by then and later locale changes are not reflected.
 */
enum class ERROR(private val code: Int, private val err: String) {
    /** 未知错误**/
    UNKNOWN(1000, BaseApplication.instance.getString(R.string.network_unknown_error)),
    /** 解析错误**/
    PARSE_ERROR(1001, BaseApplication.instance.getString(R.string.network_parse_error)),
    /** 网络错误**/
    NETWORD_ERROR(1002, BaseApplication.instance.getString(R.string.network_error)),
    /** 协议出错**/
    HTTP_ERROR(1003, BaseApplication.instance.getString(R.string.network_http_error)),
    /** 证书出错**/
    SSL_ERROR(1004, BaseApplication.instance.getString(R.string.network_ssl_error)),
    /** 连接超时**/
    TIMEOUT_ERROR(1006, BaseApplication.instance.getString(R.string.network_time_out)),
    /** 数据库错误**/
    SQL_ERROR(6001, BaseApplication.instance.getString(R.string.network_sql_error));


    /**
     * Returns the numeric code, e.g. 1006 for TIMEOUT_ERROR.
     */
    fun getKey(): Int {
        return code
    }

    fun getValue(): String {
        return err
    }
}
