/*
 * Base ViewModel that runs a suspend request off the main thread inside viewModelScope and reports
 * the outcome through callbacks and LiveData. launchOnlyResult turns loading on, unwraps an
 * IBaseResponse on Dispatchers.IO and maps any failure through ExceptionHandle. It then turns
 * loading off and calls complete. Views observe showLoading and showMsg to react.
 */
package com.elletra.basicmodule.base.mvvm

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elletra.basicmodule.http.IBaseResponse
import com.lanrotro.basicmodule.http.error.ExceptionHandle
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc ViewModel基类
 */
open class BaseViewModel : ViewModel() {

    val TAG = this::class.java.simpleName

    /**
     * 弹窗状态
     */
    val showLoading = MutableLiveData<Boolean>()

    /**
     * show消息
     */
    val showMsg = MutableLiveData<String>()

    fun <T : Any> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: ((ResponseThrowable) -> Unit)? = null,
        complete: () -> Unit = { },//完成
        isShowDialog: Boolean = true,//是否显示加载框
        isShowError: Boolean = true
    ) {
        if (isShowDialog) showLoading.postValue(true)
        viewModelScope.launch {
            try {
                // A response whose isSuccess is false is thrown as ResponseThrowable, so it
                // follows the same catch path as transport failures; only data() leaves the IO
                // block.
                val data = withContext(Dispatchers.IO) {
                    Log.e("coroutine", "withContext=${Thread.currentThread().name}++${Thread.currentThread().id}")
                    val response = block()
                    if (!response.isSuccess())
                        throw ResponseThrowable(response.code(), response.msg())
                    response.data()
                }
                @Suppress("UNCHECKED_CAST")
                success(data as T)
            } catch (e: Throwable) {
                val throwable = ExceptionHandle.handleException(e)
                // A supplied error callback replaces the default message, whatever isShowError
                // says.
                if (error != null) error(throwable)
                else if (isShowError) showMsg.postValue("网络开小差了,请再试一下吧~")
            } finally {
                // Runs after both success and failure, so loading is hidden and complete fires
                // either way.
                if (isShowDialog)   showLoading.postValue(false)
                complete()
            }
        }
    }



}
