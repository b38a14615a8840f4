/*
 * Holds the relative endpoint strings that MyService uses as Retrofit @POST targets. Each one
 * posts to the host root with a query parameter s of the form V1.Group.Action, so the server picks
 * the action from that parameter and not from the URL path.
 */
package com.elletra.mymodule.core.http

object MyAPI {
    const val CREATE_ACCOUNT = "/?s=V1.Login.CreateAccount" // 创建账号
    const val GET_PERSONAL_INFO = "/?s=V1.User.Profile" // 获取当前用户信息
    const val NOTICE_LIST_PATH = "/?s=V1.Notice.NoticeList" // 获取用户消息列表
    const val NOTICE_DETAILS_PATH = "/?s=V1.Notice.Detail" // 获取用户消息详情
    const val NOTICE_DELETE_PATH = "/?s=V1.Notice.Delete" //删除用户系统通知
    const val NOTICE_VERIFICATION_PATH = "/?s=V1.Notice.CheckNotice" // 校验用户未读消息
    const val FEEDBACK_PATH =  "/?s=V1.Feedback.AddFeedback"//意见反馈
    const val PAY_CONFIG_PATH = "/?s=V1.Payway.PayConfig" // 支付方式
    const val VIP_PRIVILEGE =  "/?s=V1.Payway.Privilege"//获取VIP特权列表
    const val VIP_PRICE_PATH = "/?s=V1.Payway.VipPrice" // VIP价格
    const val COINS_PRICE_PATH = "/?s=V1.Payway.CoinsPrice" // 金币价格
    /**
     * These four order-creation endpoints all return PayBean in MyService.
     * MyService.getBasePayOrder reaches the same result type with a path and s value chosen at run
     * time.
     */
    const val PAY_CL_WECHAT_PATH = "/?s=V1.Payway.ClWxpay" // 创单：创蓝微信
    const val PAY_CL_ALI_PATH = "/?s=V1.Payway.ClAlipay" // 创单：创蓝支付宝
    const val PAY_LINK_WECHAT_PATH = "/?s=V1.Payway.LinkWxpay" // 创单：Link微信
    const val PAY_LINK_ALI_PATH = "/?s=V1.Payway.LinkAlipay" // 创单：Link支付宝
    const val ORDER_STATUS_PATH = "/?s=V1.Payway.Orderstatus" // 获取订单信息状态
    const val VERSION_PATH = "/?s=V1.Update.Index" //获取最新版本信息



}
