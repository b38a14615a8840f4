/*
 * Signs a parameter map through ParamUtil.sign, then adds the stored user's user_id and token to
 * the returned map.
 */
package com.elletra.basicmodule.http

import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.ParamUtil

object ParamTokenUtil {
    fun signToken(map: HashMap<String, Any>): HashMap<String, Any> {
        val sign: HashMap<String, Any> = ParamUtil.sign(map)
        sign["user_id"] = SpUser.getUserInfo().user_id
        sign["token"] = SpUser.getUserInfo().token
        return sign
    }
}
