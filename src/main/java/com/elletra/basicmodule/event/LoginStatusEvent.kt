/*
 * Event that carries a mutable isLogin flag to login-state subscribers.
 */
package com.elletra.basicmodule.event

class LoginStatusEvent(var isLogin: Boolean) : BaseEvent()
