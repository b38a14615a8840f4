package com.elletra.mod_vip.bean

import com.elletra.basicmodule.bean.PrivilegeBean
import com.elletra.basicmodule.bean.VipPriceBean
import java.io.Serializable

/**
 * vip价格列表
 */
data class VipPriceListBean(
    val price: MutableList<VipPriceBean>,    //价格列表
    val privilege: MutableList<PrivilegeBean>,   // 特权列表
    val tips: String,   //服务协议
    val timer_tips: String = "",   //到期时间提示
    val custom_desc: String = ""    //vip介绍
) : Serializable
