/*
 * Connects two image tabs to a two-page ViewPager2 that shows VipPayTabAdapter pages. Tapping a
 * tab switches the page, and each page selection restyles both tabs and forwards the position to
 * the caller's PageCallBack. The click guards for each tab are local flags held by their listener
 * closures. The screen metrics are read once in init and then reused by the page callback.
 */
package com.elletra.mod_vip.pay

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.elletra.basicmodule.ktx.setWidth
import com.elletra.mod_vip.R
import com.elletra.mod_vip.adapter.VipPayTabAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipPayTabHelper(private val activity: VipPayActivity) {

    /**
     * Only the size of this list is used, to set the pager's offscreen limit.
     */
    private val tabTitleList: ArrayList<String> = ArrayList()

    init {
        tabTitleList.add("普通会员")
        tabTitleList.add("定制会员")
    }


    fun init(leftView: ImageView, rightView: ImageView, view_pager: ViewPager2, position: Int, callBack: PageCallBack) {
        // With a size of 2, both pages stay built, so switching tabs does not recreate either
        // page.
        view_pager.offscreenPageLimit = tabTitleList.size
        view_pager.isUserInputEnabled = true
        view_pager.adapter = VipPayTabAdapter(activity)

        // The page callback is registered further down and is not called for this initial
        // selection. That is why the block below styles tab 1 by hand.
        view_pager.currentItem = position

        if (position == 1){//显示定制会员
            leftView.setBackgroundResource(R.drawable.ic_normal_vip_tab)
            rightView.setBackgroundResource(R.drawable.ic_custom_vip_tab_selected)
            rightView.translationZ = 1f
            leftView.translationZ = 0f
        }

        // Sets each tab's starting width to six times its measured height, so a height of 40 px
        // gives 240 px.
        leftView.setWidth(leftView.measuredHeight * 6)
        rightView.setWidth(rightView.measuredHeight * 6)

        // Ignore repeated clicks within 600 ms
        var isSingleClick: Boolean = false
        // The flag turns true once the page changes and back to false after 600 ms. Any click
        // while it is true returns early. Each tab has its own flag.
        leftView.setOnClickListener { MainScope().launch {
            if (isSingleClick) {
                return@launch
            }
            view_pager.currentItem = 0
            isSingleClick = true
            delay(600)
            isSingleClick = false
        } }


        var isSingleClick1: Boolean = false
        rightView.setOnClickListener { MainScope().launch {
            if (isSingleClick1) {
                return@launch
            }
            view_pager.currentItem = 1
            isSingleClick1 = true
            delay(600)
            isSingleClick1 = false
        } }

        // These metrics are read once here and then used by the page callback for every selection.
        val displayMetrics = DisplayMetrics()
        val windowsManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowsManager.defaultDisplay.getMetrics(displayMetrics)

        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The caller is notified before the tabs are restyled.
                callBack.onPageChange(position)

                when(position){
                    0 -> {
                        leftView.setBackgroundResource(R.drawable.ic_normal_vip_tab_selected)
                        rightView.setBackgroundResource(R.drawable.ic_custom_vip_tab)
                        leftView.translationZ = 1f
                        rightView.translationZ = 0f
                    }
                    1 -> {
                        leftView.setBackgroundResource(R.drawable.ic_normal_vip_tab)
                        rightView.setBackgroundResource(R.drawable.ic_custom_vip_tab_selected)
                        rightView.translationZ = 1f
                        leftView.translationZ = 0f
                    }
                }

                // After any selection, each tab is set to three fifths of the screen width, so
                // 1080 px gives 648 px. This replaces the width based on height.
                leftView.setWidth(displayMetrics.widthPixels * 3 / 5)
                rightView.setWidth(displayMetrics.widthPixels * 3 / 5)
            }
        })

    }


}
