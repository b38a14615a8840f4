/*
 * A bottom-anchored dialog that lists the visible payment channels for one VIP price item, lets
 * the user pick one and, on confirm, asks VipPayViewModel to create an order of the picked type.
 * The view model's LiveData answers flow back through observers: Alipay orders go to the SDK on a
 * worker thread, WeChat orders go to the WeChat SDK, and URL orders are handed to onConfirmClick
 * as a PayBean. The Alipay result returns through mHandler, which may start an order-status query
 * using the goodsId stored when the order arrived. payType and payPosition hold the current
 * selection, shared by the list click handler and the pay button.
 */
package com.elletra.mod_vip.pay

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.elletra.basicmodule.bean.PayBean
import com.elletra.basicmodule.bean.VipPriceBean
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.log.KLog
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.widgets.dialog.LoadingDialog
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.PayClass
import com.elletra.mod_vip.bean.PayConfigBean
import com.elletra.mod_vip.databinding.DialogVipPayWayBinding
import com.lanrotro.pay.PayConfig
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipPayWayDialog(
    var itemBean: VipPriceBean, // 选中的内容
    var payConfig: PayConfigBean,// 支付信息
    var userName: String, // 昵称
) : DialogFragment() {

    private lateinit var binding: DialogVipPayWayBinding

    private lateinit var payConfigAdapter: PayConfigAdapter

    /**
     * Filled from the order response before the SDK is launched, so the later getOrderStatus call
     * can use it.
     */
    private var goodsId = "" // 商品ID
    /**
     * One of the values matched in the pay button's when ("alipay", "wechat", "url"); stays empty
     * if no channel is visible.
     */
    private var payType = "" // 支付类型
    /**
     * Stays 0 until the user clicks a row, which matches the first item preselected in initView.
     */
    private var payPosition = 0 // 选中的支付通道位置
    private val SDK_PAY_FLAG = 1
    /**
     * Set to false only when no channel is visible, which makes the pay button skip ordering.
     */
    private var isCanPay = true

    private var loadingDialog: LoadingDialog? = null

    private lateinit var viewModel: VipPayViewModel

    /**
     * Invoked only for URL channels whose returned url is non-empty, after title and position are
     * filled in.
     */
    var onConfirmClick: ((PayBean) -> Unit)? = null // 点击

    /**
     * Receives the Alipay result map posted by the worker thread in alipay(); map!! throws if the
     * message carries no object.
     */
    private val mHandler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val map = msg.obj as Map<String?, String>?
                    val payResult = PayResult(map!!)
                    val resultStatus = payResult.resultStatus

                    KLog.e("$payResult")
                    // Any of these three status codes shows the loader and asks the server for the
                    // order state; every other code only shows a toast, and 4000 and the final
                    // branch show the same text.
                    if (TextUtils.equals(resultStatus, "9000") ||
                        TextUtils.equals(resultStatus, "6004") ||
                        TextUtils.equals(resultStatus, "8000")
                    ) {
                        loadingDialog?.show()
                        viewModel.getOrderStatus(goodsId)
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtil.showToast("支付取消")
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtil.showToast("支付失败")
                    } else {
                        ToastUtil.showToast("支付失败")
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[VipPayViewModel::class.java]

        // For example, title "Monthly" with userName "abc" shows "Monthly(abc)"; an empty name
        // leaves just the title.
        val tvJy = StringBuilder(itemBean.title)
        if (userName.isNotEmpty())
            tvJy.append("($userName)")
        binding.tvJy.text = tvJy
        binding.tvMoney.text = itemBean.money.toString()
        binding.tvSymbol.text = itemBean.symbol
        binding.tvPay.text = "确认支付"

        // The loader exists only when the fragment is shown as a dialog; otherwise it stays null
        // and every loadingDialog?. call does nothing.
        if (dialog != null) {
            val context = dialog!!.context
            loadingDialog = LoadingDialog(context)
        }

        // initView must run before initListener, because initListener sets onItemClick on the
        // lateinit adapter that initView creates.
        initView()

        initListener()

        initResponseListener()
    }

    private fun initView() {

        payConfigAdapter = PayConfigAdapter()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            adapter = payConfigAdapter
        }

        val list: MutableList<PayClass> = ArrayList()
        // Only channels with show == 1 are listed, so adapter indices can differ from indices in
        // payConfig.items.
        for (pc in payConfig.items) {
            if (pc.show == 1) {
                list.add(pc)
            }
        }
        if (list.isEmpty()) {
            isCanPay = false
            binding.tvPay.setBackgroundResource(R.drawable.shape_corner_deep_gray_21)
            binding.tvPay.text = "支付尚未开通"
        } else {
            // The first visible channel is preselected and its type becomes payType, so paying
            // works without a click.
            list[0].isSelect = true
            payType = list[0].type
            payConfigAdapter.setList(list)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initResponseListener() {
        // Each response first cancels the loader; a null result stops there, and a non-200 code
        // shows the server message.
        viewModel.alipayData.observe(this) { result ->
            loadingDialog?.cancel()
            if (null == result) return@observe
            if (result.code == 200) {
                if (result.data != null) {
                    // goodsId is stored before alipay() starts, because the handler reads it once
                    // the SDK returns.
                    goodsId = result.data!!.goods_id
                    alipay(result.data!!.paystring)
                }
            } else {
                ToastUtil.showToast(result.msg)
            }
        }

        viewModel.wechatPayData.observe(this) { result ->
            loadingDialog?.cancel()
            if (null == result) return@observe
            if (result.code == 200) {
                if (result.data != null) {
                    goodsId = result.data!!.goods_id
                    wechatPay(result.data!!.pay_array)
                }
            } else {
                ToastUtil.showToast(result.msg)
            }
        }

        viewModel.clPayPathResult.observe(this) {
            loadingDialog?.cancel()
            // An empty url ends with only the loader cancelled.
            if (it.url.isNotEmpty()) {
                it.title = itemBean.title // 商品名称
                it.position = payPosition // 下标
                onConfirmClick?.invoke(it)
            }
        }

        viewModel.showMsg.observe(this) {
            loadingDialog?.cancel()
            ToastUtil.showToast(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListener() {
        // Clears every selection, marks row i, and redraws all rows with a payload so the adapter
        // can do a partial update.
        payConfigAdapter.onItemClick = { i ->
            payConfigAdapter.data.forEach {
                it.isSelect = false
            }
            payConfigAdapter.data[i].isSelect = true
            payConfigAdapter.notifyItemRangeChanged(0, payConfigAdapter.itemCount, true)
            payType = payConfigAdapter.data[i].type
            payPosition = i
        }

        // Local flag captured by the click lambda; after a handled tap, taps within 600 ms return
        // early, e.g. taps at 0 ms and 300 ms close once, a tap at 700 ms runs again.
        var isSingleClick = false

        // 关闭弹窗
        binding.ivClose.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                this@VipPayWayDialog.dismiss()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        var isSingleClick1 = false

        binding.tvPay.setOnClickListener {
            MainScope().launch {
                if (isSingleClick1) {
                    return@launch
                }
                // When no channel is visible nothing is requested, but the 600 ms debounce still
                // starts.
                if (isCanPay) {
                    loadingDialog?.show()
                    // A payType matching none of the branches sends no request.
                    when (payType) {
                        "alipay" -> viewModel.alipay(itemBean.money)

                        "wechat" -> {
                            if (UmThreePlatformAuthManager(requireContext()).isWechatInstall) {
                                viewModel.wechatPay(itemBean.money)
                            } else {
                                ToastUtil.showToast("您没有安装微信，请先安装！")
                            }
                        }

                        "url" -> {
                            // payPosition 是已显示通道列表中的下标
                            viewModel.getPayOrder(
                                itemBean.paytype,
                                payConfigAdapter.data[payPosition].method,
                                payConfig.comicId
                            )
                        }
                    }
                }
                isSingleClick1 = true
                delay(600)
                isSingleClick1 = false
            }
        }
    }

    /**
     * 支付宝支付流程处理，必须异步调用
     * 1.必须保证处于异步线程中
     * 2.PayTask.payV2() 方法调用必须是同步
     *
     * @param orderInfo 重要说明：即后台统一下单接口的返回值，让安卓端传入即可
     */
    private fun alipay(orderInfo: String) {
        // payV2 is called on a new thread, and its result map is posted to mHandler tagged
        // SDK_PAY_FLAG.
        val payRunnable = Runnable {
            val alipay = PayTask(requireActivity())
            // 调用支付接口
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 微信支付的处理
     *
     * @param wechatPayBean //后台"统一下单"接口返回的参数
     */
    private fun wechatPay(wechatPayBean: WechatPayBean) {

        // 将该app注册到微信
        val wxApi = WXAPIFactory.createWXAPI(context, null)
        // The app id from the order is registered before the request is sent.
        wxApi.registerApp(wechatPayBean.appid)
        // 微信支付需要提供的数据
        val payReq = PayReq()
        payReq.appId = wechatPayBean.appid // 微信开平分配的appid
        payReq.partnerId = wechatPayBean.partnerid // 商户号
        payReq.prepayId = wechatPayBean.prepayid // prepayId,重要说明：即后台统一下单接口的返回值，让安卓端传入即可
        payReq.packageValue = wechatPayBean.packageName // package值
        payReq.nonceStr = wechatPayBean.noncestr //随机字符串
        payReq.timeStamp = wechatPayBean.timestamp //时间戳
        payReq.sign = wechatPayBean.sign //签名
        // Copies the app id into the shared PayConfig field.
        PayConfig.WECHAT_PAY_APP_ID = wechatPayBean.appid
        // 发送
        wxApi.sendReq(payReq)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the lateinit binding is assigned before onViewCreated
        // reads it.
        binding = DialogVipPayWayBinding.inflate(inflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, once the dialog exists: bottom gravity, full
        // width, content height and the slide animation.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        // 设置动画
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }
}
