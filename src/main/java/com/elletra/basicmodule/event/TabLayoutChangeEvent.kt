/*
 * Event that carries a mutable isShowTab flag to subscribers.
 */
package com.elletra.basicmodule.event

class TabLayoutChangeEvent(var isShowTab: Boolean) : BaseEvent()
