/*
 * Links a horizontal tab strip to a ViewPager2 of config pages inside the index fragment, and
 * keeps the tab styling and search icon in step with the selected page. init loads the config list
 * into the tab adapter and builds one HomeItemFragment per entry for the pager. It sends tab
 * clicks to the listener and then the pager, and chooses the starting page. Each page selection
 * moves the single selected flag, copies that entry's fold state into every tab's status, and
 * swaps the search icon. changeFold reads tabAdapter, so it must only be called after init.
 */
package com.elletra.indexmodule.index

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.ConfigBean
import com.elletra.indexmodule.databinding.FragmentBaseConfigIndexBinding
import com.elletra.indexmodule.recommend.HomeItemFragment
import androidx.fragment.app.Fragment

class HomeConfigHelper(private val fragment: IndexFragment) {
    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tabAdapter: HomeTabAdapter
    fun init(
        tabView: RecyclerView,
        viewPager: ViewPager2,
        config: MutableList<ConfigBean>, listener: PageChangeListener
    ) {
        // Keeps every created page attached; config must be non-empty because ViewPager2 rejects a
        // limit of 0.
        viewPager.offscreenPageLimit = config.size
        viewPager.isUserInputEnabled = true
        tabAdapter = HomeTabAdapter()
        tabView.layoutManager = LinearLayoutManager(tabView.context, RecyclerView.HORIZONTAL, false)
        tabView.adapter = tabAdapter
        // Tab i, config[i] and pager page i all refer to the same entry.
        tabAdapter.setList(config)

        val fragmentsCreators: Map<Int, () -> Fragment> =
            mutableMapOf<Int, () -> Fragment>().apply {
                val adapter = LazyLoadFragmentStateAdapter(fragment.childFragmentManager,fragment.lifecycle)
                for (index in config.indices) {
                    // Each page gets its entry's id, whether more equals 1, and its index; for
                    // example, more = 2 passes false.
                    val fragment = HomeItemFragment.newInstance(
                        config[index].id,
                        config[index].more == 1, index
                    )
                    this[index] = { fragment }
                    adapter.addFragment(fragment)
                }
                viewPager.adapter = adapter
            }
        // The listener hears the click before the pager scrolls; onPageSelected then restyles the
        // tabs.
        tabAdapter.onItemClick = {
            listener.onChange(it)
            viewPager.setCurrentItem(it, true)
        }

        // Swiping is off, so pages change only through tab clicks or code.
        viewPager.isUserInputEnabled = false
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Clears every old selection first so that exactly one tab stays selected; position
            // must index into the tab data.
            override fun onPageSelected(position: Int) {
                //取消上个item选择状态
                val size = tabAdapter.data.size
                if (size > 0) {
                    for (index in 0 until size) {
                        if (tabAdapter.data[index].isSelect) {
                            tabAdapter.data[index].isSelect = false
                            tabAdapter.notifyItemChanged(index)
                        }
                    }
                }
                tabAdapter.data[position].isSelect = true
                // Unselected tabs show dark text when the selected entry is folded and white text
                // otherwise.
                tabAdapter.data.forEach {
                    it.status = tabAdapter.data[position].isFold
                }
                tabAdapter.notifyItemRangeChanged(0, tabAdapter.data.size)
                if(tabAdapter.data[position].isFold){
                    (fragment.binding as FragmentBaseConfigIndexBinding).ivSearch.setImageResource(R.mipmap.ic_search_black)
                } else{
                    (fragment.binding as FragmentBaseConfigIndexBinding).ivSearch.setImageResource(R.mipmap.ic_search_white)
                }
            }
        })
        //用于初始化时，根据性别定位到对应Tab
        if (SpUser.isFirst() && (SpUser.getUserGender() > 0)) {
            // The gender value is used directly as the page index; for example, gender 2 opens the
            // third tab.
            viewPager.currentItem = SpUser.getUserGender()
            SpUser.setFirst()
        } else {
            // Picks the last entry with show == 1; flags [1,0,1] give 2, and no match gives 0.
            var position = 0
            for (index in config.indices) {
                if (config[index].show == 1) {
                    position = index
                }
            }
            viewPager.currentItem = position
        }
    }

    /**
     * Sets the fold state of the entry at index and of every tab's status, then redraws all tabs;
     * the search icon is not changed here.
     */
    fun changeFold(index: Int,isFold: Boolean){
        tabAdapter.data[index].isFold = isFold
        tabAdapter.data.forEach {
            it.status = isFold
        }
        tabAdapter.notifyItemRangeChanged(0, tabAdapter.data.size)
    }
}
