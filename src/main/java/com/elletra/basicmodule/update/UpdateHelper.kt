/*
 * Shows the update library's dialog for the app's own UpdateAppBean. update converts the bean with
 * fillUpdateAppData, puts it in a Bundle together with a header image and a theme color, and shows
 * UpdateDialogFragment on the activity's fragment manager. getPath picks the directory the APK is
 * downloaded into.
 */
package com.elletra.basicmodule.update

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import com.elletra.basicmodule.R
import com.elletra.basicmodule.base.BaseActivity
import com.vector.update_app.UpdateDialogFragment

class UpdateHelper(private val activity: BaseActivity) {

    fun update(updateBean: UpdateAppBean) {
        val bundle = Bundle()
        bundle.putSerializable("UPDATE_APP_KEY", fillUpdateAppData(updateBean))
        bundle.putInt("top_resId", R.mipmap.comic_top_bg)
        bundle.putInt("theme_color", R.color.black_06050a)
        val updateAppDialog = UpdateDialogFragment.newInstance(bundle)
        updateAppDialog.show(activity.supportFragmentManager, "dialog")
    }

    private fun fillUpdateAppData(bean: UpdateAppBean): com.vector.update_app.UpdateAppBean {
        val bean1 = com.vector.update_app.UpdateAppBean()
        bean1.apkFileUrl = bean.url
        bean1.newVersion = bean.name
        bean1.updateLog = bean.remark
        bean1.targetSize = bean.size
        // Only type 2 sets isConstraint; any other type leaves it false.
        bean1.isConstraint = bean.type == 2
        bean1.isDelta = false
        bean1.httpManager = UpdateAppHttpManager()
        bean1.isOnlyWifi = false
        bean1.targetPath = getPath()
        return bean1
    }

    private fun getPath(): String {
        var path = ""
        // Example: if externalCacheDir is null, the !! throws, the catch sets path to an empty
        // string, and the public Downloads directory is used instead.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            path = try {
                activity.externalCacheDir!!.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            if (TextUtils.isEmpty(path)) {
                path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            }
        } else {
            // When external storage is neither mounted nor built in, the download goes to the
            // app's internal cache.
            path = activity.cacheDir.absolutePath
        }
        return path
    }
}
