/*
 * Builds storage directory paths and creates each directory on first use. One is under the
 * external storage root, one under the package's Android/data folder and one inside the app cache
 * directory. Each method returns the path string whether or not mkdirs succeeded.
 */
package com.elletra.basicmodule.utils

import android.os.Environment
import com.elletra.basicmodule.base.app.BaseApplication
import java.io.File

/**
 * @description:应用文件存储路径
 */
object FileUtil {

    /**
     * @desc:APP外部图片存储--笔记图片的路径
     */
    fun getSDSaveImagePath(): String {
        // This path ends with a separator, while the other two do not.
        val str = Environment.getExternalStorageDirectory().absolutePath + "/diet_note_images/"
        val file = File(str)
        if (!file.exists()) {
            file.mkdirs()
        }
        return str
    }


    private fun getAppDataPath(): String {
        val str =
            Environment.getExternalStorageDirectory().absolutePath +
                    "/Android/data/" + VersionUtils.getPackName()
        val file = File(str)
        if (!file.exists()) {
            file.mkdirs()
        }
        return str
    }

    /**
     * @desc:APP内部缓存路径
     */
    fun getTempPath(): String {
        // The directory lives in the internal cache, so the system may clear it when storage runs
        // low.
        val str = BaseApplication.instance.cacheDir.absolutePath + File.separator + "jymh"
        val file = File(str)
        if (!file.exists()) {
            file.mkdirs()
        }
        return str
    }

}
