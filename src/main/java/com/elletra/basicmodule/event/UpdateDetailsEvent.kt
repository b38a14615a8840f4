/*
 * Event that carries an unlock flag and a position to subscribers.
 */
package com.elletra.basicmodule.event

class UpdateDetailsEvent(
    val isUnLock: Boolean,
    val position: Int
) : BaseEvent()
