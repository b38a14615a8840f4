package com.lanrotro.pay.wechat

/**
 * Posted when WeChat hands back a payment result, so the order status can be queried.
 */
class WechatPayEvent
