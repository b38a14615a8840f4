/*
 * Loads featured video lists and config through the shared VideoRepository and exposes the results
 * as LiveData. Request maps are signed by ParamUtil before sending. launchOnlyResult routes each
 * outcome to the success or error lambda without showing a dialog.
 */
package com.ralneza.mod_select.http.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.utils.ParamUtil
import com.ralneza.mod_select.bean.CollectResultBean
import com.ralneza.mod_select.bean.SelectConfigBean
import com.ralneza.mod_select.bean.SelectVideoBean
import com.ralneza.mod_select.http.VideoRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectVideoViewModel: BaseViewModel(){

    private val repository: VideoRepository by lazy {
        VideoRepository.getInstance()
    }

    //精选视频数据
    val listResult = MutableLiveData<MutableList<SelectVideoBean>>()
    //收藏结果回调
    val collectResult = MutableLiveData<CollectResultBean>()
    //网络错误回调
    val netErrorResult = MutableLiveData<Boolean>()
    //config数据
    val configResult = MutableLiveData<SelectConfigBean>()
    //seconds 数据
    val secResult = MutableLiveData<Long>()

    /**
     * Publishes time after 100 ms on viewModelScope, so clearing the ViewModel first cancels it.
     * postValue is needed because the update is not made through setValue.
     */
    fun secOne(time: Long){
        viewModelScope.launch{
            delay(100)
            secResult.postValue(time)
        }
    }

    /**
     * Requests one page of 20 items. Only error codes 1006 and 403 set netErrorResult, and other
     * errors leave every LiveData untouched.
     */
    fun getSelectList(type:Int, page:Int, rid: Int){
        launchOnlyResult(
            block = {
                val muHashMap = HashMap<String, Any>()
                muHashMap["type"] = type
                muHashMap["rid"] = rid
                muHashMap["page"] = page
                muHashMap["perpage"] = 20
                repository.getSelectList(ParamUtil.sign(muHashMap))
            },
            success = {
                listResult.value = it.items.toMutableList()
            },
            error = {
                if (it.code == 1006 || it.code == 403) {
                    netErrorResult.value = true
                }
            }
            , isShowDialog = false)
    }

    /**
     * Unlike the list request, any config error surfaces its message through showMsg.
     */
    fun getConfig(type:Int){
        launchOnlyResult(
            block = {
                val muHashMap = HashMap<String, Any>()
                muHashMap["type"] = type
                repository.getConfig(ParamUtil.sign(muHashMap))
            },
            success = {
                configResult.value = it
            },
            error = {
                showMsg.value = it.errMsg
            }
            , isShowDialog = false)
    }

}
