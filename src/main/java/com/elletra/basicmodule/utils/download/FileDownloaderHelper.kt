/*
 * Builds a save path from the downloader's default root plus the given name and the URL's
 * extension, then starts a FileDownloader task there that reports to the shared GlobalListener.
 */
package com.elletra.basicmodule.utils.download

import com.elletra.basicmodule.utils.ToastUtil
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils

class FileDownloaderHelper {
     fun startDownload(url:String,name:String) {
         ToastUtil.showToast("开始下载")
         FileDownloader.getImpl().create(url).setPath(getDownloadPath(url,name))
                .setListener(GlobalListener.getImpl())
                .start();
    }
    private fun getAppNameInPath(url: String, name: String):String {
        // Keeps everything from the last dot on, so name "app" with "host/files/v2.apk" gives
        // "app.apk".
        val substring = url.substring(url.lastIndexOf("."))
        return "${name}${substring}"
    }
    fun getDownloadPath(url: String, name: String): String {
        return FileDownloadUtils.generateFilePath(FileDownloadUtils.getDefaultSaveRootPath(), getAppNameInPath(url, name))
    }
}
