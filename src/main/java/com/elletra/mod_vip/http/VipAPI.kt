/*
 * Holds the relative endpoint paths for the membership module's HTTP calls, and VipService passes
 * each one to a @POST annotation, so every value must stay a compile-time const. Every path starts
 * with "/" and names its action in the s query parameter.
 */
package com.elletra.mod_vip.http

object VipAPI {
    /**
     * Because of the leading "/", Retrofit resolves each path against the host root of the base
     * URL instead of appending it to the base URL's own path segments.
     */
    const val ALIPAY = "/?s=V1.Payway.Alipay"
    const val CLASS_CARTOON = "/?s=V1.Classify.CartoonList"
    const val CLASS_LABEL = "/?s=V1.Classify.Category"
    const val CREATE_ACCOUNT = "/?s=V1.Login.CreateAccount"
    const val CUSTOM_BANNER = "/?s=V1.Custom.Banner"
    const val CUSTOM_RECOMMEND = "/?s=V1.Custom.Recommend"
    const val CUSTOM_RECOMMEND_MORE = "/?s=V1.Custom.RecommendCartoon"
    const val CUSTOM_SELECT = "/?s=V1.Custom.ForYourChoice"
    const val GET_PERSONAL_INFO = "/?s=V1.User.Profile"
    const val HOME_MORE = "/?s=V1.Home.RecommendCartoon"
    const val ORDER_STATUS_PATH = "/?s=V1.Payway.Orderstatus"
    const val PAY_CL_ALI_PATH = "/?s=V1.Payway.ClAlipay"
    const val PAY_CL_WECHAT_PATH = "/?s=V1.Payway.ClWxpay"
    const val PAY_CONFIG_PATH = "/?s=V1.Payway.PayConfig"
    const val PAY_LINK_ALI_PATH = "/?s=V1.Payway.LinkAlipay"
    const val PAY_LINK_WECHAT_PATH = "/?s=V1.Payway.LinkWxpay"
    const val STATISTICS_CLICK = "/?s=V1.Ad.ClickStatistics"
    const val VIP_CUSTOM_PRICE_PATH = "/?s=V1.Custom.SvipPrice"
    const val VIP_NORMAL_PRICE_PATH = "/?s=V1.Custom.VipPrice"
    const val VIP_PRICE_PATH = "/?s=V1.Payway.VipPrice"
    const val VIP_PRIVILEGE = "/?s=V1.Payway.Privilege"
    const val WECHAT_PAY = "/?s=V1.Payway.Wechat"
}
