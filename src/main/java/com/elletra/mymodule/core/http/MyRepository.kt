/*
 * Gives coroutine callers one place to reach the endpoints in MyService. Each suspend method
 * passes its parameter map unchanged to the matching Retrofit method and returns the BaseResult as
 * it comes. Nothing is cached, mapped or caught, so network and HTTP exceptions propagate to the
 * caller's coroutine. The Retrofit service is built lazily on the first call. A shared instance
 * comes from getInstance, although the public constructor still allows separate instances.
 */
package com.elletra.mymodule.core.http

import com.elletra.basicmodule.bean.AccountBean
import com.elletra.basicmodule.bean.PayBean
import com.elletra.basicmodule.bean.PayStatusBean
import com.elletra.basicmodule.bean.PrivilegeListBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.basicmodule.update.UpdateAppBean
import com.elletra.mymodule.core.message.MessageBean
import com.elletra.mymodule.core.message.MessageListBean
import com.elletra.mymodule.core.my.PersonalInfoWrapperBean
import com.elletra.mymodule.core.recharge.bean.CoinsPriceListBean
import com.elletra.mymodule.core.recharge.bean.PayConfigBean

import java.util.HashMap

class MyRepository {
    /**
     * Kotlin's default lazy is synchronized, so each repository builds its service once, even if
     * two coroutines make their first call at the same time.
     */
    private val mService by lazy {
        RetrofitUtils.getServiceCoroutine(MyService::class.java)
    }

    suspend fun createAccount(map: HashMap<String, Any>): BaseResult<AccountBean> {
        return mService.createAccount(map)
    }

    suspend fun getPersonalInfo(map: HashMap<String, Any>): BaseResult<PersonalInfoWrapperBean> {
        return mService.getPersonalInfo(map)
    }

    suspend fun getNoticeList(map: HashMap<String, Any>): BaseResult<MessageListBean> {
        return mService.getNoticeList(map)
    }

    suspend fun getNoticeDetails(map: HashMap<String, Any>): BaseResult<MessageBean> {
        return mService.getNoticeDetails(map)
    }

    suspend fun deleteNotice(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.deleteNotice(map)
    }

    suspend fun verificationNotice(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.verificationNotice(map)
    }

    suspend fun feedback(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.feedback(map)
    }

    suspend fun getPayConfig(map: HashMap<String, Any>): BaseResult<PayConfigBean> {
        return mService.getPayConfig(map)
    }

    suspend fun getVipPrivilege(map: HashMap<String, Any>): BaseResult<PrivilegeListBean> {
        return mService.getVipPrivilege(map)
    }

    /**
     * The body type is Any, so the caller must interpret whatever the converter produced for the
     * data.
     */
    suspend fun getVipPrice(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.getVipPrice(map)
    }

    suspend fun getCoinsPrice(map: HashMap<String, Any>): BaseResult<CoinsPriceListBean> {
        return mService.getCoinsPrice(map)
    }

    suspend fun getCLWechatPath(map: HashMap<String, Any>): BaseResult<PayBean> {
        return mService.getCLWechatPath(map)
    }

    suspend fun getCLAliPath(map: HashMap<String, Any>): BaseResult<PayBean> {
        return mService.getCLAliPath(map)
    }

    suspend fun getLinkWechatPath(map: HashMap<String, Any>): BaseResult<PayBean> {
        return mService.getLinkWechatPath(map)
    }

    suspend fun getLinkAliPath(map: HashMap<String, Any>): BaseResult<PayBean> {
        return mService.getLinkAliPath(map)
    }

    suspend fun getOrderStatus(map: HashMap<String, Any>): BaseResult<PayStatusBean> {
        return mService.getOrderStatus(map)
    }

    suspend fun getVersionInfo(map: HashMap<String, Any>): BaseResult<UpdateAppBean> {
        return mService.getVersionInfo(map)
    }

    /**
     * The URL is decided by the caller, not by a constant in MyAPI. See MyService.getBasePayOrder
     * for how path and query combine.
     */
    suspend fun getBasePayOrder(
        path: String,
        query: String,
        map: HashMap<String, Any>
    ): BaseResult<PayBean> {
        return mService.getBasePayOrder(path, query, map)
    }

    companion object {
        @Volatile
        private var myRepository: MyRepository? = null

        fun getInstance(): MyRepository {
            // The outer check skips locking once the instance exists. The inner check stops two
            // threads that both passed the outer check from each creating an instance.
            if (myRepository == null) {
                synchronized(this) {
                    if (myRepository == null) {
                        myRepository = MyRepository()
                    }
                }
            }
            // The field is non-null here because it was either already set or assigned just above,
            // and nothing resets it to null.
            return myRepository!!
        }
    }
}
