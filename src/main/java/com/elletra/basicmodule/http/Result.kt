package com.elletra.basicmodule.http

/**
 * Codes here match BaseResult: 200 success, 401 and 406 as errors.
 */
class Result<T> (
    var Data: T?,
    var Code: Int,
    var Msg: String
) {
    override fun toString(): String {
        return "Result(Code=$Code, Msg=$Msg, Data=$Data)"
    }

    companion object {
        const val CODE_NO_SUFFICIENT_FUNDS = 401
        const val CODE_SUCCESS = 200
        const val ERROR_CODE_406 = 406


    }
}
