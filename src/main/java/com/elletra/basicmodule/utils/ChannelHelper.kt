/*
 * Reads the distribution channel name from the UMENG_CHANNEL meta-data entry in the app's own
 * manifest.
 */
package com.elletra.basicmodule.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.elletra.basicmodule.base.app.BaseApplication

object ChannelHelper {

    fun getChannel(): String {
        val appInfo: ApplicationInfo =
            BaseApplication
                .instance.getPackageManager()
                .getApplicationInfo(
                    VersionUtils.getPackName(),
                    PackageManager.GET_META_DATA
                )
        // The !! throws NullPointerException when the entry is missing.
        val channel = appInfo.metaData.getString("UMENG_CHANNEL")
        return channel!!
    }
}
