/*
 * Keeps two independent time gates, each stored as a string from TimeUtils.getDateStrTime. A save
 * method records the current formatted time, and the matching isShow method reports true whenever
 * the stored string differs from the current one. A gate therefore stays closed only while
 * getDateStrTime keeps returning the same string, and only a save closes it again.
 */
package com.elletra.basicmodule.db.time

import android.text.TextUtils
import com.elletra.basicmodule.utils.SharedPreferencesUtil
import com.elletra.basicmodule.utils.TimeUtils

object SpTime {

    var KEY_OPEN_AD_PERMISSION = "KEY_OPEN_AD_PERMISSION"

    fun saveTime() {
        SharedPreferencesUtil.getInstance().setString(KEY_OPEN_AD_PERMISSION, TimeUtils.getDateStrTime(System.currentTimeMillis()))
    }

    fun getTime(): String {
        return SharedPreferencesUtil.getInstance().getString(KEY_OPEN_AD_PERMISSION, "")
    }


    /**
     * Reading the gate never writes it, so this keeps returning true until saveTime is called.
     */
    fun isShowPermission(): Boolean {
        val timeStr = getTime()
        val currentTime = TimeUtils.getDateStrTime(System.currentTimeMillis())

        return !TextUtils.equals(timeStr, currentTime)
    }


    var KEY_OPEN_AD_MAIN_HELP = "KEY_OPEN_AD_MAIN_HELP"

    fun saveMainHelpTime() {
        SharedPreferencesUtil.getInstance().setString(KEY_OPEN_AD_MAIN_HELP, TimeUtils.getDateStrTime(System.currentTimeMillis()))
    }

    fun getMainHelpTime(): String {
        return SharedPreferencesUtil.getInstance().getString(KEY_OPEN_AD_MAIN_HELP, "")
    }


    /**
     * Uses the same rule as isShowPermission, but against KEY_OPEN_AD_MAIN_HELP, so saving one
     * gate leaves the other untouched.
     */
    fun isShowMainHelp(): Boolean {
        val timeStr = getMainHelpTime()
        val currentTime = TimeUtils.getDateStrTime(System.currentTimeMillis())

        return !TextUtils.equals(timeStr, currentTime)
    }
}
