/*
 * Stores one boolean flag under the key I_KNOW2, which reads false until saveIKnow writes it.
 * @JvmStatic lets Java call both methods statically.
 */
package com.elletra.basicmodule.db.first

import com.elletra.basicmodule.utils.SharedPreferencesUtil

object SpFirst {
    private const val I_KNOW = "I_KNOW2"

    @JvmStatic
    fun saveIKnow(isKnow: Boolean) {
        SharedPreferencesUtil.getInstance().setBoolean(I_KNOW, isKnow)
    }

    @JvmStatic
    fun isKnow(): Boolean {
        return SharedPreferencesUtil.getInstance().getBoolean(I_KNOW, false)
    }
}
