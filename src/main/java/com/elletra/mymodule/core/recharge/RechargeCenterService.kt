/*
 * Retrofit interface for recharge calls. Each call posts a key-value map as the request body to a
 * path from RechargeCenterAPI. It returns LiveData holding a Result with the parsed bean, so the
 * Retrofit instance needs a call adapter that produces LiveData.
 */
package com.elletra.mymodule.core.recharge

import androidx.lifecycle.LiveData
import com.elletra.basicmodule.http.Result
import com.elletra.mymodule.core.recharge.bean.AlipayBean
import com.elletra.mymodule.core.recharge.bean.OrderStatusBean
import com.elletra.mymodule.core.recharge.bean.WechatPayWrapperBean
import retrofit2.http.Body
import retrofit2.http.POST

interface RechargeCenterService {

    @POST(RechargeCenterAPI.ALIPAY)
    fun alipay(@Body map : HashMap<String,Any>) : LiveData<Result<AlipayBean>>

    @POST(RechargeCenterAPI.WECHAT_PAY)
    fun wechatPay(@Body map : HashMap<String,Any>) : LiveData<Result<WechatPayWrapperBean>>


    /**
     * Uses the same map body, and the caller decides which keys identify the order.
     */
    @POST(RechargeCenterAPI.ORDER_STATUS)
    fun queryOrderStatus(@Body map : HashMap<String,Any>) : LiveData<Result<OrderStatusBean>>
}
