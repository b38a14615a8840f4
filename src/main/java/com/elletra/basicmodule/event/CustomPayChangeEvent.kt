/*
 * Event that carries one VipPriceBean to subscribers as customBean.
 */
package com.elletra.basicmodule.event

import com.elletra.basicmodule.bean.VipPriceBean

class CustomPayChangeEvent(
    val customBean: VipPriceBean
) : BaseEvent()
