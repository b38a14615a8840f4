/*
 * Feeds a ViewPager2 its two tab pages: position 0 builds a BoySelectFragment with argument 1, and
 * position 1 builds a GirlSelectFragment with argument 2.
 */
package com.ralneza.mod_select.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.ralneza.mod_select.fragment.BoySelectFragment
import com.ralneza.mod_select.fragment.GirlSelectFragment
import com.ralneza.mod_select.http.viewmodel.SelectVideoViewModel
import com.ralneza.select.databinding.FragmentSelectLayoutBinding

class SelectTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Stores lambdas rather than fragments, so each createFragment call builds a new instance;
     * keys must run from 0 to size minus 1.
     */
    private val tabFragmentsCreators: Map<Int, () -> BaseMvvmFragment<FragmentSelectLayoutBinding, SelectVideoViewModel>> =
        mapOf(
            0 to { BoySelectFragment.newInstance(1) },
            1 to { GirlSelectFragment.newInstance(2) },
        )

    override fun getItemCount() = tabFragmentsCreators.size


    override fun createFragment(position: Int): Fragment {
        // A position that is not a key throws instead of returning null.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

}
