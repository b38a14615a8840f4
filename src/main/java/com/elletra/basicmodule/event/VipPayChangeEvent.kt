/*
 * Event that carries one VipPriceBean to subscribers as normalBean.
 */
package com.elletra.basicmodule.event

import com.elletra.basicmodule.bean.VipPriceBean

class VipPayChangeEvent(
    val normalBean: VipPriceBean
) : BaseEvent()
