/*
 * Supplies ViewPager2 with its two bookshelf pages, building the favourites fragment for position
 * 0 and the viewing-history fragment for position 1 when they are needed.
 */
package com.elletra.collection.page

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elletra.collection.collect.ComicCollectionFragment
import com.elletra.collection.history.ViewingHistoryFragment

class BookShelfTabAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    // 以键值对的形式存储Fragment，也方便根据TAB的位置获取对应的Fragment
    private val tabFragmentsCreators = mapOf<Int, () -> Fragment?>(
        0 to { ComicCollectionFragment.newInstance() },
        1 to { ViewingHistoryFragment.newInstance() }
    )

    override fun getItemCount(): Int = tabFragmentsCreators.size

    /**
     * A position missing from the map, or a creator that returns null, throws
     * IndexOutOfBoundsException instead of yielding no fragment.
     */
    override fun createFragment(position: Int): Fragment =
        tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

}
