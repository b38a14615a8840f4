/*
 * Declares the ad endpoints called through Retrofit: click statistics, ad config, reward coins, a
 * connect URL and a mask switch, each posting a key-value map as its body. Five are suspend calls
 * returning BaseResult; maskSwitch instead returns LiveData.
 */
package com.elletra.basicmodule.ad

import androidx.lifecycle.LiveData

import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.bean.MaskSwitch
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.Result

import retrofit2.http.Body
import retrofit2.http.POST

interface AdService {

    @POST("/?s=V1.Ad.ClickStatistics")
    suspend fun statisticalAdClick(@Body body: HashMap<String, Any>): BaseResult<Any>

    @POST("/?s=V1.Ad.CustomAdClick")
    suspend fun statisticalFrequency(@Body body: HashMap<String, Any>): BaseResult<Any>

    @POST("/?s=V1.Ad.index")
    suspend fun getAdConfig(@Body body: HashMap<String, Any>): BaseResult<List<AdBean>>

    /**
     * An absolute URL replaces the Retrofit base URL for this call only, as maskSwitch's does.
     */
    @POST("http://connect.example/api.php")
    suspend fun getConnectUrl(@Body body: HashMap<String, Any>): BaseResult<Any>

    // 獲取激励视频奖励
    @POST("/?s=V1.Welfare.AdCoins")
    suspend fun getCoin(@Body body: HashMap<String, Any>): BaseResult<Any>

    // 蒙层开关
    @POST("http://switch.example/?s=App.Ad.MaskSwitch")
    fun maskSwitch(@Body body: HashMap<String, Any>): LiveData<Result<MaskSwitch>>

}
