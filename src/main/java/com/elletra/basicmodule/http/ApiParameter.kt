/*
 * Stores a sign entry in the caller's map and passes it to KLog.e and GsonUtils, then returns a
 * new map holding only accessId.
 */
package com.elletra.basicmodule.http

import com.elletra.basicmodule.log.KLog
import com.elletra.basicmodule.utils.GsonUtils

object ApiParameter {
    fun getParameter(map: HashMap<String, String>):Map<String, Any>{
        map["sign"]=""
        KLog.e(map)
        GsonUtils.toJson(map)
        var m = HashMap<String, Any>()
        var accessId="1000000000"
        m["accessId"] = accessId

        return m
    }
}
