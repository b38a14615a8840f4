/*
 * Backs a video details screen: it loads a video's details and, once they arrive, the video's
 * recommendation list, and it also handles collecting, ad config and ad click reporting. Each
 * request builds a parameter map, passes it through ParamUtil.sign and runs through the inherited
 * launchOnlyResult. Results go into LiveData fields, and failure messages go into showMsg. A
 * separate coroutine counts down about three seconds and then posts to dismissResult, unless
 * cancelCountDown stops it first.
 */
package com.ralneza.player.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.bean.BaseBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.utils.ParamUtil
import com.ralneza.player.bean.DetailsBean
import com.ralneza.player.bean.VideoBean
import com.ralneza.player.http.VideoDetailsRepository
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class VideoDetailsViewModel: BaseViewModel() {
    private val repository by lazy { VideoDetailsRepository.getInstance() }

    /**
     * 推荐总数
     */
    val totalResult = MutableLiveData<Int>()

    /**
     * 页面返回
     */
    val dismissResult = MutableLiveData<Boolean>()

    val detailsResult = MutableLiveData<DetailsBean>()
    val recommendResult = MutableLiveData<List<VideoBean>>()
    val collectResult = MutableLiveData<Boolean>()
    val adConfigResult = MutableLiveData<List<AdBean>>()

    val emptyResult = MutableLiveData<Boolean>()

    /**
     * 控制页面返回
     */
    var countSec = 3000
    /**
     * Holds the running countdown so cancelCountDown can stop it before dismissResult is posted.
     */
    var job: Job? = null

    /**
     * Resets countSec to 3000 on each call. The loop subtracts 1000 and then waits one second, so
     * it runs three times (3000 to 2000, 1000, then 0) and posts true after roughly three seconds.
     */
    fun countDownDismiss() {
        countSec = 3000
        job = viewModelScope.launch {
            while (countSec > 0) {
                countSec -= 1000
                delay(1000)
            }
            dismissResult.postValue(true)
        }
    }

    fun cancelCountDown(){
        job?.cancel()
    }

    fun getVideoDetails(id: Int){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            repository.getVideoDetails(ParamUtil.sign(map))
        }, {
            detailsResult.value = it

            // Recommendations load only after details succeed, using the same id, so a failed
            // details request leaves recommendResult and totalResult unchanged.
            getRecommendList(id)

        }, {
            showMsg.value = it.errMsg
        }, isShowDialog = true)

    }

    private fun getRecommendList(id: Int) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["id"] = id
            map["user_id"] = SpUser.userInfo.user_id
            repository.getRecommend(ParamUtil.sign(map))
        },{
            recommendResult.value = it.items
            totalResult.value = it.total
        },{
            showMsg.value = it.errMsg
        }, isShowDialog = true)

    }

    fun collectVideo(id: Int, videoType: Int, isCollect: Boolean) {
        // Maps the flag to the numeric type field: true sends 1, false sends 0.
        val type = if (isCollect) 1 else 0
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["id"] = id
            map["type"] = type
            map["collect_type"] = videoType
            map["user_id"] = SpUser.userInfo.user_id
            // Unlike the other requests here, collecting also sends the user's token.
            map["token"] = SpUser.userInfo.token
            repository.collectVideo(ParamUtil.sign(map))
        },{
            collectResult.value = true
        },{
            showMsg.value = it.errMsg
        },isShowDialog = true)
    }

    fun getAdConfig(){
        launchOnlyResult({
            val map = HashMap<String, Any>()
            // The signed map carries no fields of its own.
            repository.getAdConfig(ParamUtil.sign(map))
        },{
            adConfigResult.value = it
        },{
            showMsg.value = it.errMsg
        }, isShowDialog = true)
    }

    fun statisticalClick(adid: String, type: String) {
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map["adid"] = adid
            map["type"] = type
            map["user_id"] = SpUser.userInfo.user_id
            // Success does nothing, so only failures reach the user, through showMsg.
            repository.statisticalClick(ParamUtil.sign(map))
        },{
        },{
            showMsg.value = it.errMsg
        },isShowDialog = true)
    }

}
