package com.elletra.basicmodule.web

import com.elletra.basicmodule.http.HttpConst

/**
 * 地址配置
 */
object H5Const {

    /** 用户协议 */
    var URL_USER_AGREEMENT = HttpConst.BASE_URL + "/?s=V2.PublicApi_Agreement.Member"

    /** 隐私政策 */
    var URL_PRIVACY_POLICY = HttpConst.BASE_URL + "/?s=V2.PublicApi_Agreement.Privacy"
}
