/*
 * Builds the tab header of the comic detail screen. init registers a selection listener, fills the
 * ViewPager2 with a ComicDetailTabAdapter built from the comic's data, binds tabs through
 * TabLayoutMediator and selects the first tab. Each tab shows a view inflated from item_tab, with
 * its label taken from tabTitleList by position. Selection switches that label between bold 18sp
 * and normal 15sp. setIntroduction reaches the same adapter through the pager, so init must have
 * run on that pager first.
 */
package com.elletra.comicmodule.utils

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elletra.basicmodule.log.KLog
import com.elletra.comicmodule.R
import com.elletra.comicmodule.activity.ComicDetailActivity
import com.elletra.comicmodule.adapter.ComicDetailTabAdapter

import java.util.ArrayList
import java.util.Objects

/**
 * 漫画详情导航栏
 */
class ComicDetailTabHelper(private val activity: ComicDetailActivity) {
    /**
     * Titles are looked up by tab position, so this list needs an entry for every page the adapter
     * reports; it also sets the offscreen page limit.
     */
    private var tabTitleList: ArrayList<String> = ArrayList()

    init {
        tabTitleList.add("详情")
    }

    fun init(
        tab_layout: TabLayout,
        view_pager: ViewPager2,
        comicId: Int,
        comicTitle: String,
        description: String,
        readIndex: Int,
        comicThumb: String
    ) {

        tab_layout.run {

            // The listener is registered before the mediator attaches, so tabs selected while the
            // mediator fills them in get styled too.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    updateTabTextView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabTextView(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }

            })
        }
        // The limit equals the title count, which is 1 here; ViewPager2 rejects 0, so the title
        // list must not be empty.
        view_pager.run {
            //预加载设置
            offscreenPageLimit = tabTitleList.size
            isUserInputEnabled = true
            adapter = ComicDetailTabAdapter(
                activity,
                comicId,
                comicTitle,
                description,
                readIndex,
                comicThumb
            )
        }

        TabLayoutMediator(tab_layout, view_pager) { tab, position -> tab.customView = getTabItemLayout(position) }.attach()

        // If tab 0 is already selected, this call reaches onTabReselected, which does nothing,
        // instead of onTabSelected.
        tab_layout.selectTab(tab_layout.getTabAt(0))
    }

    /**
     * 设置描述
     */
    fun setIntroduction(view_pager: ViewPager2, introduction: String) {
        // An empty introduction is only logged and the adapter keeps its current text; a missing
        // adapter makes requireNonNull throw.
        if (!TextUtils.isEmpty(introduction)) {
            (Objects.requireNonNull(view_pager.adapter) as ComicDetailTabAdapter).setIntroduction(
                introduction
            )
        } else {
            KLog.e("Comic No IntroductionException")
        }
    }

    private fun getTabItemLayout(position: Int): View {
        // With a null parent, the layout attributes on the root of item_tab are not applied.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.item_tab, null)
        val tab_tv = inflate.findViewById<TextView>(R.id.tv_tab)
        tab_tv.run {
            text = getTabTitle(position)
            setTextColor(ContextCompat.getColor(activity, R.color.black_3d3d3d))
        }

        return inflate
    }

    private fun getTabTitle(position: Int): String {
        return when (position) {
            // This branch compares position with itself, so it always matches; an out-of-range
            // position fails in the list lookup instead.
            position -> tabTitleList[position]
            else -> throw IndexOutOfBoundsException()
        }
    }


    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val selectTv = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            selectTv?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            selectTv?.textSize = 18f
        } else {
            val normalTv = tab.customView?.findViewById<TextView>(R.id.tv_tab)
            normalTv?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            normalTv?.textSize = 15f
        }
    }
}
