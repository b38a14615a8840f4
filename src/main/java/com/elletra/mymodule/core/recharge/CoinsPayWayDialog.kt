/*
 * Shows a bottom-anchored dialog where the user picks a payment method for one coin package and
 * then starts that payment. The enabled methods from payConfig fill a list, and the pay button
 * sends the selected type to RechargeCenterViewModel. Its LiveData results do one of three things:
 * run Alipay on a worker thread, send a WeChat pay request, or pass a URL-based PayBean to
 * onConfirmClick. Once Alipay returns through mHandler, or a WechatPayEvent arrives, the stored
 * goodsId is used to query the order status. A status of 1 closes the dialog and posts
 * PaySuccessEvent.
 */
package com.elletra.mymodule.core.recharge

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
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.ktx.click
import com.elletra.basicmodule.log.KLog
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.widgets.dialog.LoadingDialog
import com.elletra.mymodule.R
import com.elletra.mymodule.core.recharge.bean.CoinsPriceBean
import com.elletra.mymodule.core.recharge.bean.PayClass
import com.elletra.mymodule.core.recharge.bean.PayConfigBean
import com.elletra.mymodule.core.recharge.bean.PayResult
import com.elletra.mymodule.core.recharge.bean.WechatPayBean
import com.elletra.mymodule.databinding.DialogPayWayBinding
import com.lanrotro.pay.PayConfig
import com.lanrotro.pay.PaySuccessEvent
import com.lanrotro.pay.wechat.WechatPayEvent
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * itemBean supplies the displayed symbol, coins and money, and the money sent with Alipay and
 * WeChat orders; payConfig supplies the list of payment methods.
 */
class CoinsPayWayDialog(
    var itemBean: CoinsPriceBean,
    var payConfig: PayConfigBean
) :
    DialogFragment() {
    private lateinit var binding: DialogPayWayBinding
    private lateinit var payConfigAdapter: PayConfigAdapter
    var onConfirmClick: ((payBean: PayBean) -> Unit)? = null
    var loadingDialog: LoadingDialog? = null
    private lateinit var rechargeCenterViewModel: RechargeCenterViewModel
    /**
     * Set to false only when no method has show == 1; the pay button then ignores clicks.
     */
    private var isCanPay = true
    /**
     * Empty until an Alipay or WeChat order response arrives; onWechatPayEvent skips the status
     * query while it is still empty.
     */
    private var goodsId = ""//返回来的订单ID
    /**
     * Matched against "url", "wechat" and "alipay" in the pay click; any other value starts no
     * request.
     */
    private var payType = ""//支付方式选择
    /**
     * Index into the adapter data; it is read only for the "url" type, to get the method. It
     * starts at 0 to match the preselected first item.
     */
    private var payPosition = 0// 支付方式选择
    /**
     * Tags the message posted from the Alipay thread so handleMessage can recognise it.
     */
    private val SDK_PAY_FLAG = 1//支付宝参数

    /**
     * Receives the Alipay result map from the worker thread and handles it on the looper of the
     * thread that built the dialog.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    SDK_PAY_FLAG -> run {
                        @Suppress("UNCHECKED_CAST") val payResult =
                            PayResult(msg.obj as Map<String, String>)

                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        val resultInfo =
                            payResult.getResult()
                        val resultStatus =
                            payResult.getResultStatus()
                        KLog.e("${payResult}")
                        // Statuses 9000, 6004 and 8000 all lead to a server-side order query
                        // rather than being taken as final. 6001 shows a cancel toast, and 4000 or
                        // any other status shows a failure toast.
                        if (TextUtils.equals(resultStatus, "9000") ||
                            TextUtils.equals(resultStatus, "6004") || TextUtils.equals(resultStatus, "8000") ){
                            loadingDialog?.show()
                            rechargeCenterViewModel.queryOrderStatus(goodsId)
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showToast("支付取消")

                        } else if (TextUtils.equals(resultStatus, "4000")) {

                            ToastUtil.showToast("支付失败")

                        } else {
                            ToastUtil.showToast("支付失败")
                        }

                    }
                    else -> {}
                }
            }

        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration here is undone in onDestroy.
        EventBusHelper.register(this)
        rechargeCenterViewModel = ViewModelProvider(this)[RechargeCenterViewModel::class.java]
        binding.tvSymbol.text = "${itemBean.symbol}"
        binding.tvJy.text = "${itemBean.coins} J币"
        binding.tvMoney.text = "${itemBean.money}"
        binding.tvPay.text = "确认支付"
        // The dialog exists once onCreateDialog has run; if it is missing, loadingDialog stays
        // null and every use of it is null-safe.
        dialog?.let {
            loadingDialog = LoadingDialog(it.context)
        }
        initView()
        initListener()
        initResponseListener()
    }

    private fun initView() {
        payConfigAdapter = PayConfigAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        binding.recyclerView.adapter = payConfigAdapter
        val list = ArrayList<PayClass>()
        // Only items with show == 1 are listed; for example, items with show values 1, 0, 1 give
        // two rows.
        payConfig.items.forEach {
            if (it.show == 1) {
                list.add(it)
            }
        }
        if (list.isEmpty()) {
            binding.tvPay.apply {
                isCanPay = false
                setBackgroundResource(R.drawable.shape_corner_deep_gray_21)
                text = "支付尚未开通"
            }
        } else {
            // Preselects the first visible method and sets payType to match it, so pressing pay
            // without tapping a row uses it with payPosition 0.
            list[0].isSelect = true
            payType = list[0].type
            payConfigAdapter.setList(list)
        }

    }

    private fun initResponseListener() {
        // The loading dialog is cancelled before the null check, so a null result still hides it.
        rechargeCenterViewModel.alipayData.observe(this) { res ->
            loadingDialog?.cancel()
            res ?: return@observe
            if (res.code == 200) {
                res.data?.let {
                    goodsId = it.goods_id
                    alipay(it.paystring)
                }
            } else {
                ToastUtil.showToast(res.msg)
            }
        }
        rechargeCenterViewModel.wechatPayData.observe(this) { res ->
            loadingDialog?.cancel()
            res ?: return@observe
            if (res.code == 200) {
                res.data?.let {//获取到订单Id
                    goodsId = it.goods_id
                    wechatPay(it.pay_array)
                }
            } else {
                ToastUtil.showToast(res.msg)
            }
        }
        // Loading shown for a status query is hidden here; data status 1 means paid, otherwise the
        // message carried in data is shown.
        rechargeCenterViewModel.queryOrderStatusResult.observe(this) {
            loadingDialog?.cancel()
            it ?: return@observe
            if (it.code == 200) {
                if (it.data?.status == 1) {
                    ToastUtil.showToast("支付成功")
                    dismiss()
                    EventBusHelper.post(PaySuccessEvent())
                } else {
                    ToastUtil.showToast(it.data!!.msg)
                }
            } else {
                ToastUtil.showToast(it.msg)

            }
        }
        // Only a non-empty url is forwarded; the item title is copied into the PayBean before
        // onConfirmClick receives it.
        rechargeCenterViewModel.clPayPathResult.observe(this) { payBean ->
            loadingDialog?.cancel()
            payBean.run {
                if (url.isNotEmpty()) {
                    title=itemBean.title
                    onConfirmClick?.invoke(payBean)
                }
            }

        }
        //错误消息
        rechargeCenterViewModel.showMsg.observe(this) { msg ->
            loadingDialog?.cancel()
            ToastUtil.showToast(msg)
        }
    }

    /**
     * Delivered on the main thread; the order is queried only after an order id has been received
     * from the WeChat order response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        if (!TextUtils.isEmpty(goodsId)) {
            loadingDialog?.show()
            rechargeCenterViewModel.queryOrderStatus(goodsId)
        }
    }

    /**
     * 支付宝支付
     */
    private fun alipay(orderInfo: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(requireActivity())
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 微信支付
     */
    private fun wechatPay(wechatPayBean: WechatPayBean) {
        // The app id comes from the server response and is registered before the request is built
        // from the same response fields.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(wechatPayBean.appid)
        val request = PayReq().apply {
            appId = wechatPayBean.appid
            partnerId = wechatPayBean.partnerid
            prepayId = wechatPayBean.prepayid
            packageValue = wechatPayBean.packageName
            nonceStr = wechatPayBean.noncestr
            timeStamp = wechatPayBean.timestamp
            sign = wechatPayBean.sign
        }
        // The app id is stored in the shared PayConfig field before the request is sent.
        PayConfig.WECHAT_PAY_APP_ID = wechatPayBean.appid
        api.sendReq(request)
    }

    private fun initListener() {
        // Keeps a single selection: every row is cleared, the tapped row is marked, and all rows
        // are refreshed with a payload.
        payConfigAdapter.setOnItemClick { position ->
            payConfigAdapter.data.forEach {
                it.isSelect = false
            }
            (payConfigAdapter.data[position] as PayClass).isSelect = true
            payConfigAdapter.notifyItemRangeChanged(0, payConfigAdapter.itemCount, true)
            payType = (payConfigAdapter.data[position] as PayClass).type
            payPosition = position
        }
        binding.ivClose.click {
            dismiss()
        }
        // The loading dialog is shown before the dispatch; the observers in initResponseListener
        // hide it when a result or error arrives.
        binding.tvPay.click {
            if (isCanPay) {
                loadingDialog?.show()
                when (payType) {
                    "url" -> rechargeCenterViewModel.getPayOrder(
                        itemBean.paytype,
                        (payConfigAdapter.data[payPosition] as PayClass).method
                    )
                    "wechat" -> {

                        // WeChat installation is checked before any order is requested from the
                        // view model.
                        if (UmThreePlatformAuthManager(requireContext()).isWechatInstall()) {
                            rechargeCenterViewModel.wechatPay(itemBean.money)

                        } else {
                            ToastUtil.showToast("您没有安装微信，请先安装！")

                        }
                    }
                    "alipay" -> rechargeCenterViewModel.alipay(itemBean.money)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the module's dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside the dialog dismisses it, and the window does not resize for the soft
        // keyboard.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and is used from onViewCreated onward.
        binding = DialogPayWayBinding.inflate(inflater)
        return binding.root

    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, after the dialog exists: full width, content
        // height, anchored to the bottom with a slide animation.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogBottomAnim)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewCreated so the dialog stops receiving
        // WechatPayEvent after it is destroyed.
        EventBusHelper.unregister(this)
    }
}
