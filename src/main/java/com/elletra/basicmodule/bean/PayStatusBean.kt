/*
 * Pairs an integer status code with its message text.
 */
package com.elletra.basicmodule.bean

data class PayStatusBean(val status: Int,val msg : String)
