/*
 * Shows a non-cancelable ad dialog whose image, loaded from adUrl, starts an APK download when
 * tapped. onCreateView wires the close button and the image; a tap on the image shows a toast,
 * hands downloadUrl and a timestamped save path to DownLoadApkUtils, then dismisses. adUrl and
 * downloadUrl go through the saved-state bundle so a recreated fragment keeps them, while activity
 * is not saved.
 */
package com.elletra.indexmodule.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.download.DownLoadApkUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.liulishuo.filedownloader.util.FileDownloadUtils

/**
 * 弹窗广告
 */
class ElleTraAdDialog(
    var adUrl: String = "",
    var downloadUrl: String = "",
    // getter 改名以免与 Fragment.getActivity() 冲突
    @get:JvmName("getActivity_2")
    var activity: Activity? = null,
) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // Color 0 is fully transparent, so only the inflated layout shows, not the default window
        // background.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        val dialogView: View =
            inflater.inflate(R.layout.dialog_ku_xiong_ad, container, false)
        dialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        val adIv = dialogView.findViewById<ImageView>(R.id.iv_ad)
        // With an empty adUrl no image is loaded, yet the image stays clickable and still starts
        // the download.
        if (!TextUtils.isEmpty(adUrl)) {
            ImageLoaderUtils.loadImage(adIv, adUrl)
        }

        adIv.setOnClickListener {
            silenceUpdateApp()
            dismissAllowingStateLoss()
        }
        return dialogView
    }

    /**
     * 静默更新
     */
    private fun silenceUpdateApp() {
        ToastUtil.showToast("开始下载")
        // An activity passed to the constructor wins; when it is null, as in a fragment the system
        // recreated, the host activity is used.
        DownLoadApkUtils.getInstance().downLoadApk(activity ?: requireActivity(), downloadUrl, getDownloadPath())

    }

    /**
     * 获取下载保存路径
     */
    private fun getDownloadPath(): String {
        // The name is the current epoch millis plus .apk, so a tap at 1234 ms saves to 1234.apk
        // under the library's default root.
        val generateFilePath = FileDownloadUtils.generateFilePath(
            FileDownloadUtils.getDefaultSaveRootPath(),
            System.currentTimeMillis().toString() + ".apk"
        )
        return generateFilePath
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // The bundle is non-null only on recreation; a missing key keeps the current value.
        savedInstanceState?.let {
            adUrl = it.getString("adUrl", adUrl)
            downloadUrl = it.getString("downloadUrl", downloadUrl)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("adUrl", adUrl)
        outState.putString("downloadUrl", downloadUrl)
    }


}
