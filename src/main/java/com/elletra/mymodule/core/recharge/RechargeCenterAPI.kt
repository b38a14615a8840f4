/*
 * Request paths for the recharge endpoints, used by RechargeCenterService's POST calls.
 */
package com.elletra.mymodule.core.recharge

object RechargeCenterAPI {


    const val ALIPAY = "/?s=V1.User_Payway.Alipay"

    const val WECHAT_PAY  = "/?s=V1.User_Payway.Wechat"

    const val ORDER_STATUS = "/?s=V1.User_Pay.orderstatus"

}
