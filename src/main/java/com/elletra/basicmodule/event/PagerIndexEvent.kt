/*
 * Event that carries a single immutable index value to subscribers.
 */
package com.elletra.basicmodule.event

class PagerIndexEvent(val index: Int) : BaseEvent()
