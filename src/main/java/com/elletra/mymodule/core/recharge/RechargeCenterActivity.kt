/*
 * Shows a grid of coin price options, lets the user pick one and pay for it, then checks the order
 * status and refreshes the balance. initData asks the view model for prices and user info, and the
 * observers in initResponseListener fill the grid and pre-select the first item. The pay button
 * fetches the pay config and opens CoinsPayWayDialog. Its confirm handler either opens the pay URL
 * externally, with the status checked in onResume, or opens WebPayActivity, with the status
 * checked in onActivityResult. list, currentPosition and goodsId carry the selection and order
 * between these steps.
 */
package com.elletra.mymodule.core.recharge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DisplayUtils
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.mymodule.R
import com.elletra.mymodule.core.recharge.bean.CoinsPriceBean
import com.elletra.mymodule.databinding.ActivityRechargeCenterBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RechargeCenterActivity :
    BaseMvvmActivity<ActivityRechargeCenterBinding, RechargeCenterViewModel>() {

    /**
     * Handed to RechargeAdapter; the click handler, pay button text and pay dialog read the
     * selected price from it by index.
     */
    private val list: ArrayList<CoinsPriceBean> = ArrayList()
    private lateinit var mAdapter: RechargeAdapter
    /**
     * Index of the selected price. It starts at 0 to match the item checked when prices load, and
     * the click handler never acts while it is -1.
     */
    var currentPosition = 0
    /**
     * goods_id of the last confirmed pay bean, sent with every order status query.
     */
    var goodsId = ""
    lateinit var payDialog: CoinsPayWayDialog
    /**
     * Set only when payment opens in an external viewer, so returning to this screen triggers a
     * status query.
     */
    var isPayBack = false
    /**
     * Set once the user says they have paid, so a later unpaid status shows the server message
     * instead of asking again.
     */
    var isPayStatus = false
    override fun getLayout() = R.layout.activity_recharge_center

    override fun initData() {
        showLoading()
        viewModel.getCoinsPrice()
        viewModel.getPersonalInfo()
    }

    override fun onResume() {
        super.onResume()
        if (isPayBack) {
            showLoading()
            viewModel.getOrderStatus(goodsId)
        }
    }

    override fun initView() {
        initToolBar(binding.includeToolbar.toolbar, getText(R.string.wallet).toString())
        mAdapter = RechargeAdapter(list)
        binding.rvJy.apply {
            adapter = mAdapter
            layoutManager =
                object : GridLayoutManager(this@RechargeCenterActivity, 3) {
                    override fun canScrollVertically() = false
                }
            addItemDecoration(
                ltemDecoration(
                    DisplayUtils.dp2px(5f),
                    DisplayUtils.dp2px(5f),
                    0,
                    DisplayUtils.dp2px(10f)
                )
            )
        }
    }

    override fun initListener() {
        // Moves the check mark and refreshes just the two affected rows. For example, clicking
        // position 2 while 0 is selected checks item 2, unchecks item 0, sets currentPosition to 2
        // and builds the button text from item 2's symbol and money. Clicking the already selected
        // item does nothing.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            if (currentPosition != -1 && currentPosition != position) {
                list[position].isCheck = true
                adapter.notifyItemRangeChanged(position, 1)
                list[currentPosition].isCheck = false
                adapter.notifyItemRangeChanged(currentPosition, 1)
                currentPosition = position
                binding.tvPay.text = list[position].symbol + list[position].money + " 立即支付"
            }
        }
        // Ignore repeated clicks within 600 ms
        var isSingleClick = false
        // The flag blocks further getPayConfig calls until 600 ms after the last accepted click.
        binding.tvPay.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                showLoading()
                viewModel.getPayConfig()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun initResponseListener() {
        viewModel.coinsPriceResult.observe(this, { bean ->
            if (bean.tips.isNotEmpty()) {
                binding.tvTipTitle.visibility = View.VISIBLE
                binding.tvTipContent.text = bean.tips
            }
            hideLoading()
            binding.clPayLayout.visibility = View.VISIBLE
            // The first price is pre-checked to match currentPosition's initial 0, so bean.price
            // must not be empty.
            bean.price[0].isCheck = true
            mAdapter.setList(bean.price)
            binding.tvPay.text = list[0].symbol + list[0].money + " 立即支付"
        })
        viewModel.payConfigResult.observe(this, { payConfig ->
            hideLoading()
            // With no pay config, the user gets a toast and no dialog opens.
            if (payConfig == null) {
                ToastUtil.showToast("获取支付方式失败")
                return@observe
            }
            // The dialog takes the currently selected price. Its confirm handler reads the jump
            // flag of the pay way selected in the dialog.
            payDialog = CoinsPayWayDialog(list[currentPosition], payConfig)
            payDialog.onConfirmClick = setOnConfirmClick@{ payBean ->
                payDialog.dismissAllowingStateLoss()
                goodsId = payBean.goods_id
                // Requires one pay way to be selected. A jump of 1 opens the URL externally and
                // relies on onResume for the status check. Any other value opens the in-app web
                // pay page under request code 10002.
                if (payConfig.items.first { it.isSelect }.jump == 1) {
                    isPayBack = true
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(payBean.url)
                    })
                    return@setOnConfirmClick
                }
                RouterHelper.build("/basic_module/WebPayActivity")
                    .withString("title", payBean.title)
                    .withString("url", payBean.url)
                    .navigation(this, 10002)

            }
            DialogHelper.show(payDialog, this)
        })
        viewModel.payStatusResult.observe(this, { payStatusBean ->
            hideLoading()
            // Status 1 counts as paid and refreshes the wallet balance through the user info
            // observer.
            if (payStatusBean.status == 1) {
                viewModel.getPersonalInfo()
            } else {
                if (!isPayStatus) {
                    var dialog = CustomerDialogFragment.newInstance(
                        0,
                        "支付结果",
                        "是否已完成支付？",
                        "还未支付",
                        "我已支付"
                    )
                    dialog.setOnItemClick {
                        // Only the button reported as 1 queries the status again; both buttons
                        // close the dialog.
                        if (it == 1) {
                            showLoading()
                            viewModel.getOrderStatus(goodsId)
                            isPayStatus = true
                        }
                        dialog.dismissAllowingStateLoss()
                    }
                    DialogHelper.show(dialog, this)
                } else {
                    ToastUtil.showToast(payStatusBean.msg)
                }
            }
        })
        viewModel.userInfoResult.observe(this, { bean ->
            binding.tvWalletBalance.text = bean.coins.toString()
        })
        // Shows an error view as the grid's empty view and hides the pay area. Tapping that view
        // reruns initData, with the same 600 ms guard as the pay button.
        viewModel.netErrorResult.observe(this, {
            hideLoading()
            val view = LayoutInflater.from(this).inflate(
                R.layout.net_error_layout,
                null, false
            )
            // Ignore repeated clicks within 600 ms
            var isSingleClick = false
            view.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    initData()
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
            mAdapter.setEmptyView(view)
            binding.clPayLayout.visibility = View.GONE
        })
        viewModel.showMsg.observe(this, {
            hideLoading()
            ToastUtil.showToast(it)
        })
    }

    companion object {
        /**
         * Opens this screen from any Context.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeCenterActivity::class.java))
        }
    }

    override fun initSuperData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must equal 10002 before the order status is queried.
        if (requestCode == 10002 &&
            resultCode == 10002
        ) {
            viewModel.getOrderStatus(goodsId)
        }
    }

    /**
     * Left empty, so calls to set the orientation have no effect on this activity.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
    }
}
