/*
 * Pairs a fixed coin count with an index, the only field that can change after construction.
 */
package com.elletra.comicmodule.bean

data class WalletBalanceBean(
    val coins: Int,
    var index: Int
)
