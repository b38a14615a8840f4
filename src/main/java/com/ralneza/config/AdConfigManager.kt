/*
 * getInstance builds a fresh AdConfig on every call; no instance is cached or shared.
 */
package com.ralneza.config

object AdConfigManager {
    fun getInstance(): AdConfig {
        return AdConfig()
    }
}
