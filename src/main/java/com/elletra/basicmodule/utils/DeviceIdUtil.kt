package com.elletra.basicmodule.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdUtil {
    private const val DEVICE_ID = "DEVICE_ID"

    /**
     * ANDROID_ID, or a random UUID kept in preferences when the system gives none.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val sp = SharedPreferencesUtil.getInstance()
        var id = sp.getString(DEVICE_ID, "")
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            sp.setString(DEVICE_ID, id)
        }
        return id
    }
}
