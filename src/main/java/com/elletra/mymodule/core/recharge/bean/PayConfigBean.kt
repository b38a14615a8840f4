/*
 * Wraps a read-only list of PayClass entries in one object.
 */
package com.elletra.mymodule.core.recharge.bean

data class PayConfigBean(val items: List<PayClass>)
