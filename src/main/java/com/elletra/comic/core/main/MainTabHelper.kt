/*
 * Connects a five-tab TabLayout to a ViewPager2 for MainActivity. init fetches five page fragments
 * from the router, adds a custom view for each tab and installs two listeners that keep tab and
 * page in step. A tab selection moves the pager. A page change selects the matching tab, recolors
 * the bar and notifies that page's BaseFragment. The isSlide and isInit flags are shared by both
 * listeners and decide whether the pager animates.
 */
package com.elletra.comic.core.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.elletra.basicmodule.base.BaseFragment
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.comic.R

class MainTabHelper(private val mActivity: MainActivity) {

    /**
     * Set true by the page callback just before it selects a tab, and read by the tab listener as
     * the smoothScroll argument. It is cleared after every tab selection.
     */
    private var isSlide: Boolean = false

    private var tabTitleList = mActivity.resources.getStringArray(R.array.main_type)

    /**
     * True until the first onTabSelected call, which always moves the pager without animation.
     */
    private var isInit = true

    fun init(tabLayout: TabLayout, viewPager: ViewPager2) {
        // This order is the page order. It must match the order of the tabs added below and the
        // indices used by getTabIcon and tabTitleList.
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(RouterHelper.getFragment("/index/IndexFragment") as Fragment)
        fragmentList.add(RouterHelper.getFragment("/collection/CollectionFragment") as Fragment)
        fragmentList.add(RouterHelper.getFragment("/vip/VipExclusiveFragment") as Fragment)
        fragmentList.add(RouterHelper.getFragment("/select/SelectGroupFragment") as Fragment)
        fragmentList.add(RouterHelper.getFragment("/my/MyFragment") as Fragment)



        viewPager.adapter = LazyLoadFragmentStateAdapter(mActivity.supportFragmentManager, mActivity.lifecycle).apply { fragmentList.forEach { addFragment(it) } }
        // Keeps the pages alive off screen, sized by the title array. getTabTitle reads entries 0,
        // 1, 3 and 4, so R.array.main_type needs at least five entries.
        viewPager.offscreenPageLimit = tabTitleList.size
        tabLayout.removeAllTabs()
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabItemLayout(mActivity, 0)), true)
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabItemLayout(mActivity, 1)), false)
        // The middle tab uses the center layout with a fixed icon and no title text.
        tabLayout.addTab(tabLayout.newTab().setCustomView(getCenterTabItemLayout()), false)
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabItemLayout(mActivity, 3)), false)
        tabLayout.addTab(tabLayout.newTab().setCustomView(getTabItemLayout(mActivity, 4)), false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // setCurrentItem smooth-scrolls only when isSlide is true at that moment. The
                // first selection forces it false, and every selection clears it afterwards.
                if(isInit){
                    isSlide = false
                }
                viewPager.setCurrentItem(tab.position, isSlide)
                isSlide = false
                isInit = false
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                isSlide = true
                tabLayout.getTabAt(position)?.select()
                // Pages 2 and 3 get a black tab bar, and every other page gets a white one.
                if(position == 2||position == 3){
                    tabLayout.setBackgroundResource(R.color.black)
                }else{
                    tabLayout.setBackgroundResource(R.color.white)
                }
                (fragmentList[position] as BaseFragment).onViewPagerPageSelected()

            }
        })

    }

    private fun getCenterTabItemLayout(): View? {
        val tabItem = LayoutInflater.from(mActivity).inflate(
            R.layout.main_tab_center_layout,
            null
        )

        val iconView: ImageView = tabItem.findViewById(R.id.tab_image)
        iconView.setImageResource(R.drawable.main_tab_select)
        return tabItem
    }

    private fun getTabItemLayout(context: Context, position: Int): View? {
        var tabItem = LayoutInflater.from(mActivity).inflate(
            R.layout.main_tab_layout,
            null
        )
        // Position 2 swaps in the video layout instead, which must also contain tab_text and
        // tab_image views for the lookups below.
        if(position == 2){
            tabItem = LayoutInflater.from(mActivity).inflate(
                R.layout.main_tab_video_layout,
                null
            )
        }
        val textView: TextView = tabItem.findViewById(R.id.tab_text)
        val iconView: ImageView = tabItem.findViewById(R.id.tab_image)
        textView.text = getTabTitle(position)
        val resId = getTabIcon(position)
        // A zero id would keep the layout's default image. getTabIcon never returns 0, though; it
        // throws for positions outside 0–4.
        if (resId != 0) {
            iconView.setImageResource(resId)
        }
        return tabItem
    }

    private fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.main_tab_index
            1 -> R.drawable.main_tab_collection
            2 -> R.drawable.main_tab_select
            3 -> R.drawable.main_tab_video
            4 -> R.drawable.main_tab_my
            else -> throw IndexOutOfBoundsException()
        }
    }

    private fun getTabTitle(position: Int): String {
        return tabTitleList[position]
    }
}
