package com.elletra.mod_vip.pay

import android.content.Intent
import android.net.Uri
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.bean.VipPriceBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.CustomChangeEvent
import com.elletra.basicmodule.event.CustomPayChangeEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.UserChangeEvent
import com.elletra.basicmodule.event.VipPayChangeEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.mod_vip.R
import com.elletra.mod_vip.databinding.ActivityVipPayBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * VIP purchase: extras "page" (0 normal, 1 custom tab), "id" (comic the purchase starts from) and
 * "type" (video feed the purchase starts from).
 */
class VipPayActivity : BaseMvvmActivity<ActivityVipPayBinding, VipPayViewModel>(), PageCallBack {

    private var page = 0
    private var comicId = -1
    private var type = -1
    private var normalBean: VipPriceBean? = null
    private var customBean: VipPriceBean? = null
    private var userName = ""
    private var goodsId = ""
    private var isPayBack = false
    private var isPayStatus = false

    override fun getLayout() = R.layout.activity_vip_pay

    override fun useEventBus() = true

    override fun initSuperData() {
        page = intent.getIntExtra("page", 0)
        comicId = intent.getIntExtra("id", -1)
        type = intent.getIntExtra("type", -1)
    }

    override fun initView() {
        initToolBar(binding.toolbar, getString(R.string.vip))
        VipPayTabHelper(this).init(binding.ivLeft, binding.ivRight, binding.viewPager, page, this)
    }

    override fun initListener() {
        binding.tvPay.setOnClickListener {
            if (price() == null) return@setOnClickListener
            showLoading()
            viewModel.getPayConfig()
        }
    }

    override fun initData() {
        viewModel.getPersonalInfo()
    }

    override fun onResume() {
        super.onResume()
        // Back from an outside pay page: ask the server whether the order was paid.
        if (isPayBack) {
            showLoading()
            viewModel.getOrderStatus(goodsId)
        }
    }

    override fun initResponseListener() {
        viewModel.userInfoResult.observe(this) {
            userName = it.nickname
            binding.tvUser.text = it.nickname
            binding.tvValidityPeriod.text = TimeUtils.getStrTime(it.vip_expires_time).ifEmpty { getString(R.string.mine_vip_title) }
            if (SpUser.getUserInfo().user_type == 0 && it.user_type != 0) EventBusHelper.post(UserChangeEvent(type))
            SpUser.saveUserInfo(SpUser.getUserInfo().apply { user_type = it.user_type })
            if (it.user_type == 3) EventBusHelper.post(CustomChangeEvent())
        }
        viewModel.payConfigResult.observe(this) { payConfig ->
            hideLoading()
            payConfig.comicId = comicId
            val dialog = VipPayWayDialog(price()!!, payConfig, userName)
            dialog.onConfirmClick = { payBean ->
                dialog.dismissAllowingStateLoss()
                goodsId = payBean.goods_id
                // position counts only the shown pay ways
                if (payConfig.items.filter { it.show == 1 }[payBean.position].jump == 1) {
                    isPayBack = true
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payBean.url)))
                } else {
                    RouterHelper.build("/basic_module/WebPayActivity")
                        .withString("title", payBean.title)
                        .withString("url", payBean.url)
                        .navigation(this, 10002)
                }
            }
            DialogHelper.show(dialog, this)
        }
        viewModel.payStatusResult.observe(this) {
            hideLoading()
            if (it.status == 1) {
                isPayBack = false
                viewModel.getPersonalInfo()
            } else if (!isPayStatus) {
                val dialog = CustomerDialogFragment.newInstance(0, "支付结果", "是否已完成支付？", "还未支付", "我已支付")
                dialog.setOnItemClick { i ->
                    if (i == 1) {
                        isPayStatus = true
                        showLoading()
                        viewModel.getOrderStatus(goodsId)
                    }
                    dialog.dismissAllowingStateLoss()
                }
                DialogHelper.show(dialog, this)
            } else {
                ToastUtil.showToast(it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10002 && resultCode == 10002) viewModel.getOrderStatus(goodsId)
    }

    override fun onPageChange(position: Int) {
        page = position
        showPrice()
    }

    private fun price() = if (page == 0) normalBean else customBean

    private fun showPrice() {
        binding.tvPayTip.text = price()?.let { it.symbol + it.money } ?: ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPayChange(event: VipPayChangeEvent) {
        normalBean = event.normalBean
        showPrice()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCustomPayChange(event: CustomPayChangeEvent) {
        customBean = event.customBean
        showPrice()
    }
}
