/*
 * Implements the update library's HttpManager by forwarding its GET, POST and download requests to
 * OkHttpUtils. Each request runs asynchronously, and its callback relays results one to one:
 * response bodies as strings, downloaded files as a File, and errors as the exception message. For
 * downloads it also reports progress and signals just before the request starts.
 */
package com.elletra.basicmodule.update

import com.vector.update_app.HttpManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import okhttp3.Request
import java.io.File

class UpdateAppHttpManager : HttpManager {
    override fun asyncGet(
        url: String,
        params: MutableMap<String, String>,
        callBack: HttpManager.Callback
    ) {
        OkHttpUtils.get().url(url).params(params).build().execute(object : StringCallback() {

            override fun onResponse(response: String, id: Int) {
                callBack.onResponse(response)
            }

            override fun onError(call: Call, e: Exception?, id: Int) {
                // The exception can be null, so the library callback may receive a null message.
                callBack.onError(e?.message)
            }
        })
    }

    override fun asyncPost(
        url: String,
        params: MutableMap<String, String>,
        callBack: HttpManager.Callback
    ) {
        OkHttpUtils.post().url(url).params(params).build().execute(object : StringCallback() {

            override fun onResponse(response: String, id: Int) {
                callBack.onResponse(response)
            }

            override fun onError(call: Call, e: Exception?, id: Int) {
                callBack.onError(e?.message)
            }
        })
    }

    override fun download(
        url: String,
        path: String,
        fileName: String,
        callback: HttpManager.FileCallback
    ) {
        // The download is a plain GET with no parameters, and FileCallBack saves the body under
        // path with the given fileName.
        OkHttpUtils.get().url(url).build().execute(object : FileCallBack(path, fileName) {
            override fun onError(call: Call, e: Exception?, id: Int) {
                callback.onError(e?.message)
            }

            override fun onResponse(response: File, id: Int) {
                callback.onResponse(response)
            }

            override fun inProgress(progress: Float, total: Long, id: Int) {
                // Progress and total are passed through unchanged, so their scale is whatever
                // OkHttpUtils reports.
                callback.onProgress(progress, total)
            }

            override fun onBefore(request: Request, id: Int) {
                // Runs the base class's own onBefore first, then tells the library that the
                // download is starting.
                super.onBefore(request, id)
                callback.onBefore()
            }

        })
    }
}
