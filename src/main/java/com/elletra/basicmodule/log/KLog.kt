/*
 * Logs at error level under one tag, and a null message logs as "null".
 */
package com.elletra.basicmodule.log

import android.util.Log

object KLog {
    private const val TAG = "KLog"

    fun e(msg: Any?) {
        Log.e(TAG, msg.toString())
    }
}
