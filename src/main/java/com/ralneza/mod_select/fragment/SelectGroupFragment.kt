/*
 * Hosts a tabbed pager for video selection and reports over EventBus which child page is current.
 * A child-page event only stores its position, and selecting this fragment's page posts that
 * stored value. Pausing posts -1 instead.
 */
package com.ralneza.mod_select.fragment

import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.VideoChildPageChangeEvent
import com.elletra.basicmodule.event.VideoPageEvent
import com.ralneza.mod_select.helper.SelectPagerHelper
import com.ralneza.mod_select.http.viewmodel.SelectVideoViewModel
import com.ralneza.select.R
import com.ralneza.select.databinding.FragmentSelectGroupLayoutBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectGroupFragment:BaseMvvmFragment<FragmentSelectGroupLayoutBinding,SelectVideoViewModel>() {
    /**
     * Last child position received, starting at 1, so a selection before any child event reports
     * 1.
     */
    private var checkType = 1

    override fun getLayout(): Int {
        return R.layout.fragment_select_group_layout
    }

    override fun initSuperData() {

    }

    override fun initView() {
        val selectPagerHelper = SelectPagerHelper(this)
        selectPagerHelper.init(binding.rgTab,binding.viewPager)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun onViewPagerPageSelected() {
        super.onViewPagerPageSelected()
        // Re-broadcasts the stored position each time this fragment's page becomes selected.
        EventBusHelper.post(VideoPageEvent(checkType))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Posts -1 on every pause, replacing whatever position listeners last received.
        EventBusHelper.post(VideoPageEvent(-1))
    }

    override fun useEventBus(): Boolean {
        return true
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChange(event: VideoChildPageChangeEvent) {
        // Only records the position; listeners hear it at the next page selection.
        checkType = event.position
    }
}
