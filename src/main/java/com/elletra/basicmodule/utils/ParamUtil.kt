/*
 * Adds the channel, version code, a timestamp in seconds and an MD5 signature to a request
 * parameter map. The given map is filled in place, or a new map is created when null.
 */
package com.elletra.basicmodule.utils

object ParamUtil {

    fun sign(map: HashMap<String, Any>?): HashMap<String, Any> {
        var params = map
        if (params == null) {
            params = HashMap()
        }
        val currentTimestamp = (System.currentTimeMillis() / 1000).toString()
        params["ext"] = ChannelHelper.getChannel()
        params["versioncode"] = VersionUtils.getVersionCode()
        params["timestamp"] = currentTimestamp
        // The signature covers only the timestamp followed by a fixed key string, not the other
        // parameters.
        val sign = MD5Util.getMd5(currentTimestamp + "YOUR_SIGN_KEY")
        params["sign"] = sign
        return params
    }
}
