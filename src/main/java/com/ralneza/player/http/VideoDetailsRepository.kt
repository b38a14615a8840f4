/*
 * Wraps VideoDetailService in a single shared instance and forwards each suspend call unchanged
 * with the caller's parameter map. It returns the service's BaseResult as is, and catches nothing,
 * so any exception from a call reaches the caller.
 */
package com.ralneza.player.http

import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.ralneza.player.bean.DetailsBean
import com.ralneza.player.bean.VideoBean
import java.util.HashMap

class VideoDetailsRepository {
    /**
     * The service is built lazily through RetrofitUtils, so it is not obtained until the first
     * request method runs.
     */
    private val mService: VideoDetailService by lazy {
        RetrofitUtils.getServiceCoroutine(VideoDetailService::class.java)
    }

    suspend fun getVideoDetails(map: HashMap<String, Any>): BaseResult<DetailsBean> = mService.getVideoDetails(map)

    suspend fun getRecommend(map: HashMap<String, Any>): BaseResult<BaseBean<VideoBean>> = mService.getRecommend(map)

    suspend fun collectVideo(map: HashMap<String, Any>): BaseResult<Any> = mService.collectVideo(map)

    suspend fun getAdConfig(map: HashMap<String, Any>): BaseResult<List<AdBean>> = mService.getAdConfig(map)

    suspend fun statisticalClick(map: HashMap<String, Any>): BaseResult<Any> = mService.statisticalClick(map)

    companion object {
        @Volatile
        private var comicDetailsRepository: VideoDetailsRepository? = null

        fun getInstance(): VideoDetailsRepository {
            // The unlocked read skips the lock once an instance exists, and the second read inside
            // synchronized stops two threads from each creating one; @Volatile makes the stored
            // reference visible across threads.
            return comicDetailsRepository ?: synchronized(this) {
                comicDetailsRepository ?: VideoDetailsRepository().also { comicDetailsRepository = it }
            }
        }
    }
}
