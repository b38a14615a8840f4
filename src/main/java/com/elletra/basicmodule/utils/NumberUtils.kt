package com.elletra.basicmodule.utils

import java.util.Locale

object NumberUtils {

    /**
     * Counts below 10000 as is, larger ones in 万 or 亿 with one decimal, e.g. 12345 -> "1.2万".
     */
    fun amountConversion(amount: Int): String = when {
        amount >= 100000000 -> String.format(Locale.ROOT, "%.1f亿", amount / 100000000.0)
        amount >= 10000 -> String.format(Locale.ROOT, "%.1f万", amount / 10000.0)
        else -> amount.toString()
    }
}
