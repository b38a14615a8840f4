/*
 * Lazily created shared repository that forwards list and config requests to a Retrofit
 * VideoService built on first use. Each suspend method passes the caller's signed map through and
 * returns the BaseResult as received.
 */
package com.ralneza.mod_select.http

import com.elletra.basicmodule.http.BaseResult
import com.elletra.basicmodule.http.RetrofitUtils
import com.ralneza.mod_select.bean.SelectArrayBean
import com.ralneza.mod_select.bean.SelectConfigBean

class VideoRepository {
    /* 🟢 懒加载：首次访问时初始化，后续直接返回已初始化的值 */
    private val mService: VideoService by lazy {
        RetrofitUtils.getServiceCoroutine(VideoService::class.java)
    }

    companion object {
        /* @Volatile 确保多线程环境下变量修改的"可见性" —— 某个线程修改了 netWorkRepository，其他线程能立即看到最新值 */
        @Volatile
        private var netWorkRepository: VideoRepository? = null

        /* ✅ 双重检查锁定（DCL）：提高多线程环境下的性能 */
        fun getInstance(): VideoRepository {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            return  netWorkRepository ?: synchronized(lock = this){
                netWorkRepository ?: VideoRepository()
                    .also {
                        netWorkRepository = it
                    }
            }
        }
    }

    suspend fun getSelectList(map: HashMap<String, Any>): BaseResult<SelectArrayBean> =
        mService.getSelectList(map)

    suspend fun getConfig(map: HashMap<String, Any>): BaseResult<SelectConfigBean> =
        mService.getConfig(map)

}
