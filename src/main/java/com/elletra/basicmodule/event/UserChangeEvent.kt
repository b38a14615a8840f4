/*
 * Event that carries one int position and holds no other state.
 */
package com.elletra.basicmodule.event

class UserChangeEvent(val position: Int) : BaseEvent()
