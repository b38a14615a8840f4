/*
 * Holds the relative endpoint path used for version-update checks.
 */
package com.elletra.basicmodule.update.http

object UpdateAppAPI {

    /**
     * 检查更新
     */
    const val CHECK_VERSION = "/?s=V1.PublicApi_Version.index"
}
