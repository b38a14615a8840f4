/*
 * Routes registration, posting and sticky posting to the default greenrobot EventBus, so every
 * caller of this helper shares one bus. Only registered subscribers receive posts, while
 * postSticky keeps the latest event of its class for subscribers that register later.
 */
package com.elletra.basicmodule.event

import org.greenrobot.eventbus.EventBus

object EventBusHelper {

    /**
     * 注册
     */
    fun register(subscriber: Any?) {
        EventBus.getDefault().register(subscriber)
    }

    /**
     * 反注册
     */
    fun unregister(subscriber: Any?) {
        EventBus.getDefault().unregister(subscriber)
    }

    /**
     * 发送事件
     */
    fun post(baseEvent: BaseEvent) {
        EventBus.getDefault().post(baseEvent)
    }

    /**
     * 发送事件
     */
    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    /**
     * 注册状态
     */
    fun isRegistered(subscriber: Any?): Boolean {
        return EventBus.getDefault().isRegistered(subscriber)
    }

    /**
     * 发送粘性事件
     */
    fun postSticky(baseEvent: BaseEvent) {
        EventBus.getDefault().postSticky(baseEvent)
    }

}
