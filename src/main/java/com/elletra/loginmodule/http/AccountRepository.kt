/*
 * Forwards account-creation requests to a Retrofit service, exposed through one lazily created
 * shared repository instance.
 */
package com.elletra.loginmodule.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils

/**
 *  账号信息
 */
class AccountRepository {

    companion object {
        @Volatile
        private var accountRepository: AccountRepository? = null

        fun getInstance(): AccountRepository {
            // The second null check inside synchronized keeps two racing threads from each
            // creating an instance.
            return accountRepository ?: synchronized(this) {
                accountRepository ?: AccountRepository().also { accountRepository = it }
            }
        }
    }

    /**
     * Built on first call, not at construction.
     */
    private val mService: AccountService by lazy {
        RetrofitUtils.getServiceCoroutine(AccountService::class.java)
    }

    /**
     *  注册账号信息
     *
     */
    suspend fun createAccount(map: HashMap<String, Any>): BaseResult<AccountBean> {
        return mService.createAccount(map)
    }
}
