package com.elletra.comicmodule.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.router.RouterHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Click listener that opens an ad either in-app or externally, then ignores further clicks for
 * delayMillis using the shared isSingleClick flag.
 */
class ShowBaseAdClickListener(
    val isSingleClick: Ref.BooleanRef,
    val clickView: View,
    val delayMillis: Long,
    val adBean: AdBean,
    val activity: ComicDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            // Type 1 opens the in-app H5 page; any other type hands ad_url to an external
            // ACTION_VIEW handler. Both use request code 10004.
            if (adBean.type == 1) {
                //内部跳转类型
                RouterHelper.build("/basic_module/H5Activity")
                    .withString("url", adBean.ad_url)
                    .withString("id", adBean.classname)
                    .withString("method", adBean.methodname)
                    .withString("adId", adBean.id.toString())
                    .navigation(activity, 10004)
            } else {
                //外部跳转类型
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(adBean.ad_url)
                activity.startActivityForResult(intent, 10004)
            }
            // The flag is set only after navigation starts and cleared after delayMillis, so taps
            // inside that window return early.
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
