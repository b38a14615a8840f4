/*
 * Decides whether an ad position may be shown and opens a clicked ad. isShow reads the shared
 * mAdList, so every position reports hidden until entries are put into it.
 */
package com.elletra.basicmodule.ad

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.router.RouterHelper

object AdManager {
    const val APP_ID = 0// 一個應用ID后台系統分配的
    /**
     * Public and mutable; isShow scans it again on every call, so adding or replacing entries
     * takes effect at once.
     */
    var mAdList = ArrayList<AdBean>()// 广告列表

    // 1.启动页 2.首页插屏 3.资讯 4.底部banner 5.章节 6.查看详情插屏 7.激励视频 9.游戏中心 10.查看详情插屏
    const val AD_POS_SPLASH = 1
    const val AD_POS_MAIN_INSERT = 2
    const val AD_POS_INFORMATION_FLOW = 3
    const val AD_POS_BOTTOM_BANNER = 4
    const val AD_POS_CHAPTER_FLOW = 5
    const val AD_POS_VIEWS_INSERT = 6
    const val AD_POS_REWARD_VIDEO = 7
    const val AD_POS_GAME_CENTER = 9
    const val AD_POS_DETAILS_INSERT = 10

    /**
     * 是否展示广告
     */
    fun isShow(asPos: Int): Boolean {
        mAdList.forEach {
            // Returns on the first entry with this position and show 1, and only for user_type 0;
            // e.g. an entry with number 4 and show 1 gives isShow(4) true when user_type is 0,
            // false otherwise.
            if (it.number == asPos && it.show == 1 && SpUser.getUserInfo().user_type == 0) {
                return true
            }
        }
        return false
    }

    /**
     * 广告点击: type 1 opens the in-app H5 page, any other type hands ad_url to an outside viewer.
     */
    fun clickAd(activity: Activity, bean: AdBean) {
        if (bean.type == 1) {
            RouterHelper.build("/basic_module/H5Activity")
                .withString("url", bean.ad_url)
                .withString("id", bean.classname)
                .withString("method", bean.methodname)
                .withString("adId", bean.id.toString())
                .navigation(activity, 10004)
        } else {
            // Uses the same request code 10004 as the H5 route, so callers receive both outcomes
            // under one code.
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(bean.ad_url)), 10004)
        }
    }
}
