/*
 * Feeds a ViewPager2 two fixed tabs: position 0 is the normal VIP fragment and position 1 the
 * custom one. Both instances are created when the adapter is built, and createFragment hands back
 * those same objects. Any other position throws IndexOutOfBoundsException, and getItemCount is the
 * map size, 2.
 */
package com.elletra.mod_vip.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elletra.mod_vip.pay.VipCustomFragment
import com.elletra.mod_vip.pay.VipNormalFragment

class VipPayTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var normalVipFragment = VipNormalFragment.newInstance()
    private var customVipFragment = VipCustomFragment.newInstance()
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { normalVipFragment },
        1 to { customVipFragment }
    )

    override fun createFragment(position: Int): Fragment {
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }
}
