/*
 * Keeps a RadioGroup tab strip and a ViewPager2 in step, with one page per entry of a string array
 * resource. Checking a button moves the pager to the child at the same index. Swiping checks the
 * matching button and posts a VideoPageEvent. updateTab does all the restyling of the tabs.
 */
package com.ralneza.mod_select.helper

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.VideoPageEvent
import com.ralneza.mod_select.adapter.SelectTabAdapter
import com.ralneza.mod_select.fragment.SelectGroupFragment
import com.ralneza.select.R

class SelectPagerHelper(private val fragment: SelectGroupFragment){
    /**
     * The array's size sets how many pages stay preloaded and caps which checked index is
     * accepted.
     */
    private var tabTitleList: Array<String> = fragment.resources.getStringArray(R.array.collection_type)

    fun init(rg_tab: RadioGroup, view_pager: ViewPager2){
        // 预加载
        view_pager.offscreenPageLimit = tabTitleList.size
        view_pager.isUserInputEnabled = true
        view_pager.adapter = SelectTabAdapter(fragment)
        // Finds the index of the checked child by id, so a cleared check (id -1) or an empty group
        // falls back to 0.
        rg_tab.setOnCheckedChangeListener { _, checkedId ->
            val selectedPosition = rg_tab.childCount.takeIf { it > 0 }
                ?.let { count ->
                    (0 until count).find { rg_tab.getChildAt(it).id == checkedId }
                } ?: 0

            if (selectedPosition >= tabTitleList.size || tabTitleList.isEmpty()) return@setOnCheckedChangeListener

            // onPageSelected calls rg_tab.check, which can fire this listener again, and this
            // early return stops that from looping back into the pager.
            if (view_pager.currentItem == selectedPosition) return@setOnCheckedChangeListener
            view_pager.setCurrentItem(selectedPosition, true)
            updateTab(rg_tab, selectedPosition)
        }
        view_pager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getChildAt gives null past the last child, so a page with no tab leaves the
                // check unchanged.
                rg_tab.getChildAt(position)?.let { rg_tab.check(it.id) }
                updateTab(rg_tab, position)
                // Event pages count from 1, so page 0 posts 1.
                EventBusHelper.post(VideoPageEvent(position + 1))
            }
        })
        updateTab(rg_tab, 0)
    }

    private fun updateTab(rg_tab: RadioGroup, selectedPosition: Int){
        rg_tab.childCount.takeIf { it > 0 }?.let { count ->
            for (i in 0 until count) {
                // Every child is cast to RadioButton, so any other view in the group throws.
                val radioButton = rg_tab.getChildAt(i) as RadioButton
                if (i == selectedPosition){
                    radioButton.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    radioButton.alpha = 1f
                    radioButton.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    val drawable: Drawable? =
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.shape_select_bottom_bg
                        )
                    // setCompoundDrawables draws with the drawable's current bounds, so they are
                    // set here from its minimum size.
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    radioButton.setCompoundDrawables(null, null, null, drawable)
                }else {
                    radioButton.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    radioButton.alpha = 0.6f
                    radioButton.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )
                    radioButton.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }

    //获取选中的tab下标
    fun getSelectPosition(rg_tab: RadioGroup): Int {
        // The inner return exits the whole function from inside let, and 0 is returned when no
        // child matches.
        return rg_tab.childCount.takeIf { it > 0 }?.let { count ->
            for (i in 0 until count) {
                if (rg_tab.checkedRadioButtonId == rg_tab.getChildAt(i).id) {
                    return i
                }
            }
            0 // 默认值
        } ?: 0
    }

}
