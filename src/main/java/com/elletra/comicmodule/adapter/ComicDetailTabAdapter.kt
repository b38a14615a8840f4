/*
 * Feeds a ViewPager2 a single page, a ComicSubDetailFragment built once from the constructor's
 * comic fields. The adapter keeps that fragment so setIntroduction can later push text into the
 * page it already shows.
 */
package com.elletra.comicmodule.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.elletra.comicmodule.fragment.ComicSubDetailFragment

class ComicDetailTabAdapter(
    activity: FragmentActivity,
    comicId: Int,
    comicTitle: String,
    description: String,
    readIndex: Int,
    comicThumb: String
) : FragmentStateAdapter(activity) {

    private var comicSubDetailFragment: ComicSubDetailFragment =
        ComicSubDetailFragment.newInstance(comicId, description, comicTitle, readIndex, comicThumb)
    /**
     * Position 0 returns the same stored fragment on every call instead of building a new one.
     */
    private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
        0 to { comicSubDetailFragment }
    )

    fun setIntroduction(introduction : String){
        comicSubDetailFragment.run {
            setIntroduction(introduction)
        }
    }
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 has no creator, so it throws IndexOutOfBoundsException.
        return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int {
        return tabFragmentsCreators.size
    }

}
