/*
 * Hosts the bookshelf screen, with a favourites tab and a viewing-history tab in a ViewPager2, and
 * runs an edit mode that it shares with the tabs through EventBus. Tapping the edit icon turns off
 * swiping, hides the search and edit icons, shows the finish button and posts TabLayoutChangeEvent
 * with isShowTab false. Tapping finish, or receiving any UpdateUiEvent, undoes all of these steps.
 */
package com.elletra.collection.page

import android.view.View

import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.TabLayoutChangeEvent
import com.elletra.basicmodule.event.UpdateUiEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.collection.R
import com.elletra.collection.databinding.FragmentCollectionBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookShelfFragment : BaseMvvmFragment<FragmentCollectionBinding, BaseViewModel>() {

    /**
     * Public flag that mirrors whether edit mode is on; only setEditStatus and closeEditStatus
     * change it.
     */
    var isEdit = false

    override fun getLayout(): Int = R.layout.fragment_collection

    override fun useEventBus(): Boolean = true

    override fun initSuperData() {}

    override fun initData() {}

    /**
     * The helper links the radio-button row to the pager; no reference to it is kept, because the
     * listeners it registers hold everything it needs.
     */
    override fun initView() {
        BookShelfTabHelper(this).run {
            init(
                rgTab = binding.rgTab,
                tabLayout = binding.tabLayout,
                viewPager = binding.viewPager
            )
        }
    }

    override fun initListener() {
        binding.ivSearch.setOnClickListener {
            RouterHelper.build("/search/SearchActivity")
                .navigation()
        }
        binding.ivEdit.setOnClickListener {
            // Only user swiping is turned off; page changes made in code, such as those from the
            // radio buttons, still take effect.
            binding.viewPager.isUserInputEnabled = false
            setEditStatus()
        }
        binding.tvFinish.setOnClickListener {
            binding.viewPager.isUserInputEnabled = true
            closeEditStatus()
        }
    }

    override fun initResponseListener() {}

    private fun setEditStatus() {
        isEdit = true
        binding.ivSearch.visibility = View.GONE
        binding.ivEdit.visibility = View.GONE
        binding.tvFinish.visibility = View.VISIBLE
        EventBusHelper.post(
            TabLayoutChangeEvent(
                isShowTab = false
            )
        )
    }

    private fun closeEditStatus() {
        isEdit = false
        binding.ivSearch.visibility = View.VISIBLE
        binding.ivEdit.visibility = View.VISIBLE
        binding.tvFinish.visibility = View.GONE
        EventBusHelper.post(
            TabLayoutChangeEvent(
                isShowTab = true
            )
        )
    }

    /**
     * Any UpdateUiEvent (e.g. after a delete) leaves edit mode and turns swiping back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUiEvent(event: UpdateUiEvent) {
        binding.viewPager.isUserInputEnabled = true
        closeEditStatus()
    }

}
