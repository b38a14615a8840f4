/*
 * Backs a ViewPager2 with a fixed list of fragment instances supplied by the caller. addFragment
 * appends them in page order, getItemCount reports the list size, and createFragment returns the
 * stored instance for a position while marking that position in a sparse boolean map.
 */
package com.elletra.comic.core.main

import android.util.SparseBooleanArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyLoadFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragmentList = ArrayList<Fragment>()

    private val fragmentLoadedMap: SparseBooleanArray = SparseBooleanArray()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * The position must be in 0 until fragmentList.size; any other value throws from the list
     * lookup.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = fragmentList[position]

        if (!fragmentLoadedMap.get(position)) {
            fragmentLoadedMap.put(position, true)
        }


        return fragment
    }
}
