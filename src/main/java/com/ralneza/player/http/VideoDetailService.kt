/*
 * Declares the Retrofit calls for video details, recommendations, collecting, ad configuration and
 * ad click counting. Each method is a suspend POST that sends its HashMap as the request body and
 * returns a BaseResult wrapper, so it must be called from a coroutine. VideoDetailsRepository
 * obtains the implementation and forwards to it.
 */
package com.ralneza.player.http

import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.http.BaseResult
import com.ralneza.player.bean.DetailsBean
import com.ralneza.player.bean.VideoBean
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoDetailService {
    @POST(VideoDetailAPI.VIDEO_DETAILS)
    suspend fun getVideoDetails(@Body map: HashMap<String, Any>): BaseResult<DetailsBean>

    @POST(VideoDetailAPI.VIDEO_RECOMMEND)
    suspend fun getRecommend(@Body map: HashMap<String, Any>): BaseResult<BaseBean<VideoBean>>

    @POST(VideoDetailAPI.VIDEO_COLLECT)
    suspend fun collectVideo(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(VideoDetailAPI.AD_CONFIG)
    suspend fun getAdConfig(@Body map: HashMap<String, Any>): BaseResult<List<AdBean>>

    @POST(VideoDetailAPI.AD_CLICK_STATISTICAL)
    suspend fun statisticalClick(@Body map: HashMap<String, Any>): BaseResult<Any>
}
