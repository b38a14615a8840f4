package com.elletra.basicmodule.utils

import com.elletra.basicmodule.base.app.BaseApplication

object VersionUtils {

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int =
        BaseApplication.instance.packageManager.getPackageInfo(getPackName(), 0).versionCode

    fun getPackName(): String = BaseApplication.instance.packageName
}
