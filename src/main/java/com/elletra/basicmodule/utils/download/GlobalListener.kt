/*
 * Provides one shared FileDownloadListener for every task FileDownloaderHelper starts, created
 * lazily by getImpl with double-checked locking on the class object. Only warnings, pauses and
 * errors reach KLog; completed, pending and progress callbacks do nothing.
 */
package com.elletra.basicmodule.utils.download

import com.elletra.basicmodule.log.KLog
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener

class GlobalListener:FileDownloadListener() {
    companion object {
        private var instance: GlobalListener? = null
        fun getImpl(): GlobalListener? {
            // The outer check skips the lock once created; the inner one stops two threads that
            // both saw null from each building a listener.
            if (instance == null) {
                synchronized(GlobalListener::class.java) {
                    if (instance == null) {
                        instance = GlobalListener()
                    }
                }
            }
            return instance
        }
    }
    override fun warn(task: BaseDownloadTask) {
        KLog.e(task.toString())

    }

    override fun completed(task: BaseDownloadTask) {

    }

    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        // Logs only the byte count reached at the pause.
        KLog.e(soFarBytes)
    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        KLog.e(e.message)

    }


}
