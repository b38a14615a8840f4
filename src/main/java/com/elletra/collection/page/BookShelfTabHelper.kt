/*
 * Links a RadioGroup of tab buttons to a ViewPager2 in both directions: checking a button moves
 * the pager, and a page change checks the matching button, restyles the buttons and posts a
 * PagerIndexEvent. The buttons must be in page order. The property initializer reads
 * fragment.resources, so the helper must be built while the fragment is attached.
 */
package com.elletra.collection.page

import android.graphics.Typeface
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.PagerIndexEvent
import com.elletra.collection.R

class BookShelfTabHelper(
    private val fragment: BookShelfFragment
) {

    private var tabTitleList: Array<String> = fragment.resources.getStringArray(R.array.collection_type)

    fun init(
        rgTab: RadioGroup,
        tabLayout: TabLayout,
        viewPager: ViewPager2
    ) {
        // ViewPager2的预加载页面数
        viewPager.offscreenPageLimit = tabTitleList.size
        // 设置ViewPager2是否可以滑动
        viewPager.isUserInputEnabled = true
        // 一个适配器FragmentStateAdapter，用于给ViewPager(或ViewPager2)提供数据
        viewPager.adapter = BookShelfTabAdapter(fragment)

        // Finds the checked child's index by linear search, and keeps 0 if nothing matches.
        // Example: checking the second button leaves i at 2 after the increment, so index becomes
        // 1.
        rgTab.setOnCheckedChangeListener { _, checkId ->
            val childCount = rgTab.childCount
            var index = 0

            if (childCount > 0) {
                var i = 0
                do {
                    val childId = rgTab.getChildAt(i).id
                    i++
                    if (childId == checkId) {
                        index = i - 1
                        break
                    }
                } while (i < childCount)
            }

            if (index < tabTitleList.size && tabTitleList.isNotEmpty()) {
                // onPageSelected checks the button for the new page, which can trigger this
                // listener again; the pager is already on that page then, so it returns here.
                if (viewPager.currentItem == index) return@setOnCheckedChangeListener
                viewPager.setCurrentItem(index, true)
                updateTab(rgTab, index)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The index sent is 1-based, so page 0 is posted as 1.
                rgTab.getChildAt(position)?.let { rgTab.check(it.id) }
                updateTab(rgTab, position)
                EventBusHelper.post(
                    PagerIndexEvent(
                        index = position + 1
                    )
                )
            }
        })

        updateTab(rgTab, 0)

    }

    /**
     * Every child must be a RadioButton, or the cast throws; the selected one becomes bold, 20sp
     * and dark with a bottom drawable, and the rest go back to normal, 15sp and grey.
     */
    private fun updateTab(rgTab: RadioGroup, selectPosition: Int) {
        val childCount = rgTab.childCount
        if (childCount > 0) {
            var i = 0
            while (true) {
                val index = i + 1
                val button: RadioButton = rgTab.getChildAt(i) as RadioButton
                if (i == selectPosition) {
                    // 选中时改变选中Item的字体样式和大小
                    button.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    button.textSize = 20f
                    button.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.black_06050a))
                    val drawable = ContextCompat.getDrawable(fragment.requireContext(), R.mipmap.ic_tab_bottom)!!
                    // setCompoundDrawables draws nothing without bounds, so the drawable's minimum
                    // size is used.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    button.setCompoundDrawables(null, null, null, drawable)
                } else {
                    // 没有选中时也要改变其它非选中的条目的样式
                    // 否则之前选中的条目的样式就不起效了
                    button.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    button.textSize = 15f
                    button.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.gray_ababab))
                    button.setCompoundDrawables(null, null, null, null)
                }
                if (index >= childCount) break else i = index
            }
        }
    }

    /**
     * Uses the same search as the check listener, but compares against the group's current checked
     * id; returns 0 when nothing is checked.
     */
    fun getSelectPosition(rgTab: RadioGroup): Int {
        val childCount = rgTab.childCount
        var index = 0

        if (childCount > 0) {
            var i = 0
            do {
                val childId = rgTab.getChildAt(i).id
                i++
                if (rgTab.checkedRadioButtonId == childId) {
                    index = i - 1
                    break
                }
            } while (i < childCount)
        }
        return index
    }

}
