/*
 * Holds a payment url and goods id, with mutable title and position.
 */
package com.elletra.basicmodule.bean

data class PayBean(val url: String, val goods_id: String,var title : String ,var position : Int )
