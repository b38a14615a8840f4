package com.elletra.basicmodule.utils

import java.security.MessageDigest

object MD5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of [str].
     */
    fun getMd5(str: String): String =
        MessageDigest.getInstance("MD5").digest(str.toByteArray())
            .joinToString("") { "%02x".format(it) }

    /**
     * Same as [ParamUtil.sign]: adds channel, version, timestamp and sign to [map].
     */
    fun sign(map: HashMap<String, Any>?): HashMap<String, Any> = ParamUtil.sign(map)
}
