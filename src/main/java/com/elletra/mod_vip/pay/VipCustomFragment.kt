/*
 * Shows the custom VIP plans and privileges. initData asks VipPayViewModel for the custom prices,
 * and the observers in initResponseListener fill both lists and the tip texts when the result
 * arrives. The chosen plan is posted through EventBusHelper as a CustomPayChangeEvent: first the
 * list's first plan after each load, then each plan the user taps. A network error puts a tappable
 * retry view in place as the price list's empty view.
 */
package com.elletra.mod_vip.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.VipPriceBean
import com.elletra.basicmodule.event.CustomChangeEvent
import com.elletra.basicmodule.event.CustomPayChangeEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.mod_vip.R
import com.elletra.mod_vip.adapter.PrivilegeAdapter
import com.elletra.mod_vip.adapter.VipCustomPayAdapter
import com.elletra.mod_vip.databinding.FragmentVipPayBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * 定制会员
 */
class VipCustomFragment :
    BaseMvvmFragment<FragmentVipPayBinding, VipPayViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() =
            VipCustomFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Index of the last tapped plan, set by the onItemClick handler.
     */
    private var currentPosition = 0
    private lateinit var mAdapter: VipCustomPayAdapter
    private lateinit var privilegeAdapter: PrivilegeAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_vip_pay
    }

    override fun initView() {

        mAdapter = VipCustomPayAdapter()

        // A one-column grid gives a vertical list of price rows.
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = mAdapter
            addItemDecoration(
                ltemDecoration(
                    DpAndPx.dp2px(5f),
                    DpAndPx.dp2px(5f),
                    DpAndPx.dp2px(0f),
                    DpAndPx.dp2px(0f)
                )
            )
        }

        // Starts empty and is filled when customVipResult arrives; it shows two columns.
        privilegeAdapter = PrivilegeAdapter(ArrayList())
        binding.rvPrivilege.apply {
            adapter = privilegeAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

    }

    override fun initData() {
        // The result comes back through the observers registered in initResponseListener, not as a
        // return value.
        viewModel.getCustomVipPrice()

        // Shows a fixed default description; a non-empty custom_desc from the server replaces it
        // later.
        binding.tvTopTip.visibility = View.VISIBLE
        binding.tvTopTip.text = HtmlCompat.fromHtml("<font>[定制会员]可浏览App内容, 且可免费观看所有的</font><font color='#A27CDA'>专属定制内容</font><font>, 定制版内容全部由</font><font color='#A27CDA'>人工筛选编辑</font><font>, 保证质量和观感, 且保证所有</font><font color='#A27CDA'>内容无删减</font><font>, 部分轻码不影响体验, 持续更新定制版优质内容</font>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.customVipResult.observe(this) {

            // Each tip view changes only when its field is non-empty, so an empty field leaves the
            // view as it was, including any earlier text.
            if (it.tips.isNotEmpty()){
                binding.tvTipTitle.visibility = View.VISIBLE
                binding.tvTipContent.text = HtmlCompat.fromHtml(it.tips, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            if (it.timer_tips.isNotEmpty()){
                binding.tvTime.visibility = View.VISIBLE
                binding.tvTime.text = HtmlCompat.fromHtml(it.timer_tips, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            if (it.custom_desc.isNotEmpty()){
                binding.tvTopTip.visibility = View.VISIBLE
                binding.tvTopTip.text = HtmlCompat.fromHtml(it.custom_desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            mAdapter.setList(it.price)
            privilegeAdapter.setList(it.privilege)
            // After every load the first plan is posted as the default choice; for example, with
            // three prices the event carries price[0]. An empty list posts nothing, and
            // currentPosition is not updated here.
            if (mAdapter.data.isNotEmpty()){
                EventBusHelper.post(CustomPayChangeEvent(mAdapter.data[0] as VipPriceBean))
            }
        }
        viewModel.userInfoResult.observe(this) {
            // Only user_type 3 posts CustomChangeEvent; other values are ignored.
            if (it.user_type == 3){
                EventBusHelper.post(CustomChangeEvent())
            }
        }

        viewModel.netErrorResult.observe(this){
            hideLoading()
            // A new error view is inflated for each error and replaces any earlier empty view.
            val inflate =
                LayoutInflater.from(requireContext()).inflate(R.layout.net_error_layout, null, false)
            var isSingleClick : Boolean = false
            // A tap retries through initData with the same 600 ms debounce, so quick repeated taps
            // run it once.
            inflate.setOnClickListener{
                MainScope().launch {
                    if(isSingleClick)return@launch
                    initData()
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
            mAdapter.setEmptyView(inflate)
        }
        // Server messages end any loading state and are shown as a toast.
        viewModel.showMsg.observe(this) { msg ->
            hideLoading()
            ToastUtil.showToast(msg)
        }
    }

    override fun initListener() {
        // Posts the tapped plan; for example, tapping the second row sends mAdapter.data[1].
        mAdapter.onItemClick = {
            currentPosition = it
            EventBusHelper.post(CustomPayChangeEvent(mAdapter.data[it]))
        }
    }

    override fun initSuperData() {
    }

}
