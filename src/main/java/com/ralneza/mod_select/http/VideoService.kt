/*
 * Retrofit interface in which each suspend call POSTs the given map as the request body to a
 * VideoAPI path and returns a BaseResult of the named bean.
 */
package com.ralneza.mod_select.http

import com.elletra.basicmodule.http.BaseResult
import com.ralneza.mod_select.bean.SelectArrayBean
import com.ralneza.mod_select.bean.SelectConfigBean
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoService {
    @POST(VideoAPI.SELECT_LIST)
    suspend fun getSelectList(@Body map: HashMap<String, Any>): BaseResult<SelectArrayBean>

    @POST(VideoAPI.SELECT_CONFIG)
    suspend fun getConfig(@Body map: HashMap<String, Any>): BaseResult<SelectConfigBean>

}
