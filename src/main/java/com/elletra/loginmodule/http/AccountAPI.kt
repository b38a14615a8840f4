/*
 * Path constant for the create-account endpoint, used by the Retrofit annotation.
 */
package com.elletra.loginmodule.http

object AccountAPI {
    const val CREATE_ACCOUNT = "/?s=V1.Login.CreateAccount"
}
