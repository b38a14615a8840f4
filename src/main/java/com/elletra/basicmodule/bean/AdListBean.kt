/*
 * Data class whose only field is the Int aa.
 */
package com.elletra.basicmodule.bean

data class AdListBean (
    val aa:Int
        )
