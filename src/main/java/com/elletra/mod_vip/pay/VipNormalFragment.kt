/*
 * Shows the normal membership price options in a three-column grid, with a second grid of
 * privileges, and announces the chosen price on the event bus. initData shows a loading state and
 * asks the view model for prices. The observers in initResponseListener then fill both adapters,
 * preselect the first price and post it. Later taps in initListener move the selection and post
 * the new item. Both adapters are lateinit, so initView must run before initListener and before
 * any result arrives.
 */
package com.elletra.mod_vip.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.event.CustomChangeEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.VipPayChangeEvent
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.mod_vip.R
import com.elletra.mod_vip.adapter.PrivilegeAdapter
import com.elletra.mod_vip.adapter.VipPayItemAdapter
import com.elletra.mod_vip.databinding.FragmentVipPayBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 【需求】普通会员价格列表页面
 * 【方法】
 * companion object创建实例
 * initData请求数据
 * initView设置适配器
 * initListener设置普通会员项点击监听
 * initResponseListener接口返回监听
 */
class VipNormalFragment : BaseMvvmFragment<FragmentVipPayBinding,VipPayViewModel>() {

    private lateinit var mAdapter: VipPayItemAdapter
    private lateinit var privilegeAdapter: PrivilegeAdapter

    companion object {
        @JvmStatic
        fun newInstance(): VipNormalFragment {
            val fragment = VipNormalFragment()
            // The arguments bundle stays empty; the fragment takes no parameters.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initSuperData() {

    }

    override fun getLayout(): Int =R.layout.fragment_vip_pay

    /**
     * 初始化数据
     */
    override fun initData() {
        // The loading state is hidden by whichever observer fires first: the price result, a
        // network error or a message.
        showLoading()
        getViewModel().getNormalVipPrice()
    }

    /**
     * 初始化view
     */
    override fun initView() {
        mAdapter = VipPayItemAdapter()
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(),3)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(ltemDecoration(DpAndPx.dp2px(5f),DpAndPx.dp2px(5f),DpAndPx.dp2px(0f),DpAndPx.dp2px(20f)))
        // Starts empty and is filled from the privilege list of the price result.
        privilegeAdapter = PrivilegeAdapter(data = mutableListOf())
        val rvPrivilege = binding.rvPrivilege
        rvPrivilege.adapter = privilegeAdapter
        rvPrivilege.layoutManager = GridLayoutManager(requireContext(),3)

    }

    /**
     * Index of the most recently tapped price item.
     */
    private var currentPosition = 0
    /**
     * 初始化监听
     */
    override fun initListener() {
        // Each tap clears every item's flag and marks only the tapped one, so tapping index 2 of 4
        // leaves item 2 alone selected. The whole range is then refreshed with a payload, and the
        // tapped item is posted.
        mAdapter.onItemClick = {
            currentPosition = it
            mAdapter.data.forEach {
                it.isSelect = false
            }
            mAdapter.data[it].isSelect = true
            mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, true)
            EventBusHelper.post(VipPayChangeEvent(mAdapter.data[it]))
        }
    }

    /**
     * 接口返回监听
     */
    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.normalVipResult.observe(this){
            hideLoading()
            // The tip title is only made visible here and is never hidden again; tips are parsed
            // as HTML in compact mode.
            if (it.tips.isNotEmpty())
            {
                binding.tvTipTitle.visibility = View.VISIBLE
                binding.tvTipContent.text = HtmlCompat.fromHtml(it.tips, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
            if (it.price.isNotEmpty())
            {
                // The first price is marked before setList so its cell is drawn selected, matching
                // the event posted below.
                it.price[0].isSelect = true
            }
            mAdapter.setList(it.price)
            privilegeAdapter.setList(it.privilege)
            // The event is posted only when the list is non-empty, so an empty price list sends
            // nothing.
            if (mAdapter.data.isNotEmpty())
            {
                val vipPriceBean = mAdapter.data[0]
                EventBusHelper.post(VipPayChangeEvent(vipPriceBean))
            }
        }
        viewModel.userInfoResult.observe(this){
            // A user_type of 3 posts a CustomChangeEvent.
            if (it.user_type == 3)
            {
                EventBusHelper.post(CustomChangeEvent())
            }
        }
        viewModel.netErrorResult.observe(this){
            hideLoading()
            // A fresh error layout is inflated on each error and set as the price list's empty
            // view; tapping it reruns initData.
            val netErrorLayout = LayoutInflater.from(requireContext()).inflate(R.layout.net_error_layout,null,false)
            // 防止重复点击：600毫秒内只响应一次
            var isSingleClick = false
            netErrorLayout.setOnClickListener {
                MainScope().launch {
                    // A second tap within 600 ms of the last accepted one returns early, because
                    // the flag is still true.
                    if (isSingleClick) return@launch
                    initData()
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
            mAdapter.setEmptyView(netErrorLayout)
        }
        viewModel.showMsg.observe(this){
            hideLoading()
            ToastUtil.showToast(it)
        }
    }

}
