/*
 * Hosts prebuilt page fragments in a fragment manager bound to a lifecycle; addFragment must fill
 * the list before the pager uses the adapter.
 */
package com.elletra.indexmodule.index

import android.util.SparseBooleanArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyLoadFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Marks each position that createFragment has handed out.
     */
    private val fragmentLoadedMap = SparseBooleanArray()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance; position must be within the list.
        val fragment = fragmentList[position]
        if (!fragmentLoadedMap.get(position)) {
            fragmentLoadedMap.put(position, true)
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
