package com.elletra.basicmodule.utils

import android.content.Context
import android.content.SharedPreferences
import com.elletra.basicmodule.base.app.BaseApplication

/**
 * The app's key-value store, one preferences file opened on the application context.
 */
class SharedPreferencesUtil private constructor() {

    private val sp: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("elletra_sp", Context.MODE_PRIVATE)

    companion object {
        private val sharedInstance by lazy { SharedPreferencesUtil() }

        fun getInstance(): SharedPreferencesUtil = sharedInstance
    }

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun setInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun setBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getString(key: String, def: String): String = sp.getString(key, def) ?: def

    fun setString(key: String, value: String) = sp.edit().putString(key, value).apply()

    fun remove(key: String) = sp.edit().remove(key).apply()
}
