/*
 * Gson model of a server reply whose JSON keys are Data, Code and Msg; LiveDataCallAdapter also
 * builds one for failed calls.
 */
package com.elletra.basicmodule.http

import com.google.gson.annotations.SerializedName

class Result<T> (
    @SerializedName("Data") var data: T?,
    @SerializedName("Code") var code: Int,
    @SerializedName("Msg") var msg: String
) {
    override fun toString(): String {
        return "Result(Code=$code, Msg=$msg, Data=$data)"
    }

    companion object {
        const val CODE_NO_SUFFICIENT_FUNDS = 401
        /**
         * Same value as BaseResult.SUCCESS_CODE, so both models treat 200 as success.
         */
        const val CODE_SUCCESS = 200
        const val ERROR_CODE_406 = 406


    }
}
