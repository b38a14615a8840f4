/*
 * Retrofit interface whose POST call sends the parameter map as the request body and returns the
 * version-check result as LiveData.
 */
package com.elletra.basicmodule.update.http

import androidx.lifecycle.LiveData
import com.elletra.basicmodule.http.Result
import com.elletra.basicmodule.update.UpdateAppBean
import retrofit2.http.Body
import retrofit2.http.POST

interface UpdateAppService {

    /**
     * 检查更新
     */
    @POST(UpdateAppAPI.CHECK_VERSION)
    fun checkVersion(@Body map: HashMap<String, Any>):
            LiveData<Result<UpdateAppBean>>
}
