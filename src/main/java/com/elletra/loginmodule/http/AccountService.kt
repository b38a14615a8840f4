/*
 * Retrofit interface that POSTs a map as the body to the create-account path as a suspending call.
 */
package com.elletra.loginmodule.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.http.BaseResult
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountService {

    /**
     *  注册账号信息
     *
     */
    @POST(AccountAPI.CREATE_ACCOUNT)
    suspend fun createAccount(@Body map: HashMap<String, Any>): BaseResult<AccountBean>

}
