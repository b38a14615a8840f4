/*
 * Holds the endpoint paths that VideoService posts to.
 */
package com.ralneza.mod_select.http

object VideoAPI {
    /**
     * 获取配置信息
     */
    const val SELECT_CONFIG: String = "/?s=V1.Vod.Config"

    /**
     * 获取列表
     */
    const val SELECT_LIST: String = "/?s=V1.Vod.VodList"
}
