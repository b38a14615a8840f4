/*
 * Supplies three tab pages by router path. Each position maps to a factory lambda that is called
 * on every createFragment, so ViewPager2 gets a new instance each time it asks for a page.
 */
package com.elletra.comic.core.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elletra.basicmodule.router.RouterHelper

class MainTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {



    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { RouterHelper.getFragment("/index/IndexFragment") as Fragment },
        1 to { RouterHelper.getFragment("/collection/CollectionFragment") as Fragment },
        2 to { RouterHelper.getFragment("/my/MyFragment") as Fragment}
    )

    /**
     * Positions outside 0–2 have no factory and throw IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment =
        tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }
}
