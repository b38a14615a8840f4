package com.elletra.mod_vip.pay

/**
 * The result map of PayTask.payV2.
 */
class PayResult(rawResult: Map<String?, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
    private val memo: String? = rawResult["memo"]

    override fun toString() = "resultStatus={$resultStatus};memo={$memo}"
}
