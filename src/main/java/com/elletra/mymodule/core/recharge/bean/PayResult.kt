package com.elletra.mymodule.core.recharge.bean

/**
 * The map payV2 returns: status code, result text and memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    /**
     * A null map or a missing key gives an empty string, so the getters never return null.
     */
    private val resultStatus = rawResult?.get("resultStatus") ?: ""
    private val result = rawResult?.get("result") ?: ""
    private val memo = rawResult?.get("memo") ?: ""

    fun getResultStatus(): String = resultStatus

    fun getResult(): String = result

    fun getMemo(): String = memo

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
