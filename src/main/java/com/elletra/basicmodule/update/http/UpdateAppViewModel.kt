/*
 * Runs a version-update check. checkVersion fills the shared parameter map with the channel and
 * version code, then sets a trigger LiveData. checkVersionData reacts to that trigger by signing
 * the map and posting it through the Retrofit service. The request only fires while
 * checkVersionData has an active observer, because switchMap stays inactive otherwise.
 */
package com.elletra.basicmodule.update.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.http.Result
import com.elletra.basicmodule.http.RetrofitUtils
import com.elletra.basicmodule.update.UpdateAppBean
import com.elletra.basicmodule.utils.ChannelHelper
import com.elletra.basicmodule.utils.MD5Util
import com.elletra.basicmodule.utils.VersionUtils

class UpdateAppViewModel : BaseViewModel() {

    /**
     * Reused across calls and read only when the switchMap lambda runs, so it must be filled
     * before the trigger is set.
     */
    private val map = HashMap<String, Any>()

    /**
     * 检查版本更新
     */
    private val toCheckVersion = MutableLiveData<Boolean>()
    var checkVersionData: LiveData<Result<UpdateAppBean>> = Transformations.switchMap(toCheckVersion) {
        val api =
            RetrofitUtils.getService(UpdateAppService::class.java)
        api.checkVersion(MD5Util.sign(map))
    }

    fun checkVersion(): Boolean {
        map.clear()
        map["ext"] = ChannelHelper.getChannel()
        map["version"] = VersionUtils.getVersionCode()
        // Setting the trigger is what starts a new request.
        toCheckVersion.value = true
        return true
    }
}
