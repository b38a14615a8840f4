/*
 * Serves ViewPager2 pages from a map of factories keyed by position, and the page count is the map
 * size.
 */
package com.elletra.indexmodule.index

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePageAdapter(
    activity: FragmentActivity,
    private val tabFragmentsCreators: Map<Int, () -> Fragment>
) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = tabFragmentsCreators.size

    override fun createFragment(position: Int): Fragment {
        // Keys must cover 0 until size, or the missing position throws.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
