/*
 * Renders the user's profile screen: personal info, VIP privileges, coin count, cache size,
 * version check and a game center entry, and routes taps to other screens. Data requests go
 * through MyViewModel, and the results come back through LiveData observers registered in
 * initResponseListener, which update the views. initData runs the three requests, and a
 * pull-to-refresh runs them again. onResume and login events re-request only the personal info.
 * The isCheck flag and the customerDialog field are shared between listeners and observers, so a
 * version result can tell a manual check from an automatic one.
 */
package com.elletra.mymodule.core.my

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.ad.AdViewModel
import com.elletra.basicmodule.base.BaseActivity
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.UserBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.LoginStatusEvent
import com.elletra.basicmodule.update.UpdateHelper
import com.elletra.basicmodule.utils.DataCleanManagerUtils
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.mymodule.R
import com.elletra.mymodule.databinding.FragmentMyBinding
import com.umeng.socialize.utils.ContextUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseMvvmFragment<FragmentMyBinding, MyViewModel>() {

    private lateinit var privilegeAdapter: PrivilegeAdapter

    private var customerDialog: CustomerDialogFragment? = null

    /**
     * Created in setupPresenterOrViewModel with this fragment as owner; used only to report game
     * center clicks.
     */
    lateinit var adViewModel: AdViewModel

    /**
     * Set only by the check-version tap and cleared once the up-to-date dialog is shown, so the
     * automatic version request from initData never shows that dialog.
     */
    var isCheck=false

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
    }

    override fun getLayout(): Int = R.layout.fragment_my

    /**
     * Runs at setup and again on every pull-to-refresh; each call issues all three requests.
     */
    override fun initData() {
        viewModel.getPersonalInfo()
        viewModel.getVipPrivilege()

        viewModel.getVersionInfo()

    }

    override fun onResume() {
        super.onResume()
        viewModel.getPersonalInfo()
    }

    override fun initView() {
        // Shows the cache size as a formatted string taken at view creation; clearCache recomputes
        // it after deleting.
        binding.tvCacheSize.text = DataCleanManagerUtils.getTotalCacheSize(requireContext())
        val packageManager = context?.packageManager
        val packageinfo = packageManager!!.getPackageInfo(ContextUtil.getPackageName(), 0)
        val versionName = packageinfo.versionName

        initGameCenter()

        binding.tvCheckVersion.text = "版本号$versionName"
    }


    override fun initListener() {
        // The refresh spinner is stopped in the userInfoResult observer, so it ends only when
        // personal info arrives.
        binding.srlMine.setOnRefreshListener {
            initData()
        }
        binding.llFeedback.click {
            RouterHelper.build("/my/FeedbackActivity").navigation()
        }


        binding.llCheckVersion.click {
            isCheck=true
            viewModel.getVersionInfo()
        }


        binding.llMessageCenter.click {
            RouterHelper.build("/my/MessageCenterActivity").navigation()
        }
        binding.llWallet.click {
            RouterHelper.build("/my/RechargeCenterActivity").navigation()
        }
        binding.tvOpenVip.click {
            RouterHelper.build("/vip/VipPayActivity").navigation()
        }
        binding.llClearCache.click {
            showClearCacheDialog()
        }
        binding.clOpenVip.click {
            RouterHelper.build("/vip/VipPayActivity").navigation()
        }
        binding.llGameCenter.click {
            // Takes the first ad entry whose number is 9. The click is reported before the null
            // check, so when nothing matches, the id sent is the string "null".
            var bean = AdManager.mAdList.find { it.number == 9 }
           adViewModel.statisticalClick(bean?.id.toString(),"2")
            if (bean != null) {
                // A type of 1 opens the in-app H5 page with url, class, method and ad id extras, 2
                // hands the URL to any app that can view it, and 3 opens the web game page. Any
                // other type does nothing after the report.
                when (bean.type) {
                    1 -> {
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", bean.ad_url)
                            .withString("id", bean.classname)
                            .withString("method", bean.methodname)
                            .withString("adId", bean.id.toString())
                            .navigation(requireActivity(), 10004)
                    }

                    2 -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(bean.ad_url))
                        startActivityForResult(intent, 10004)
                    }

                    3 -> {
                        RouterHelper.build("/basic_module/WebGameActivity")
                            .withString("url", bean.ad_url)
                            .withString("id", bean.id.toString())
                            .withString("method",bean.adname)
                            .navigation(requireActivity(), 10004)
                    }
                }
            }
        }

    }

    override fun initResponseListener() {
        // Every personal-info result ends a running refresh and then redraws the header through
        // uploadUi.
        viewModel.userInfoResult.observe(this) {
            if (binding.srlMine.isRefreshing) {
                binding.srlMine.finishRefresh()
            }
            uploadUi(it)

        }
        viewModel.privilegeResult.observe(this) {
            // An empty list leaves the current adapter in place. A non-empty one builds a new
            // adapter whose grid span equals the item count, so all privileges sit in one row; for
            // example, 4 items give 4 columns.
            if (it.isNotEmpty()){
                privilegeAdapter = PrivilegeAdapter(ArrayList())
                binding.rvPrivilege.adapter = privilegeAdapter
                binding.rvPrivilege.layoutManager = GridLayoutManager(requireContext(), it.size)
                privilegeAdapter.setOnItemClick {
                    RouterHelper.build("/vip/VipPayActivity").navigation()
                }

                privilegeAdapter.setList(it)
            }

        }

        viewModel.versionResult.observe(this){
            // A type of 0 shows a dialog only after a manual check. Any other type shows the red
            // dot and passes the whole result to UpdateHelper.
            if (it.type==0){
                if (isCheck){
                    showVersionDialog()
                    isCheck=false

                }

            }else{
                binding.tvRedPoint.visibility = View.VISIBLE
                UpdateHelper(activity as BaseActivity).update(it)
            }
        }

    }


    /**
     * Copies user_type into the stored SpUser record before drawing, so later readers of SpUser
     * see the latest tier. The title follows user_type: 2 gives mine_vip_2_title, while 0 or 4
     * fall to mine_vip_title.
     */
    private fun uploadUi(item: UserBean) {
        val userInfo = SpUser.getUserInfo()
        userInfo.user_type = item.user_type

        SpUser.saveUserInfo(userInfo)

        ImageLoaderUtils.loadRoundImage(binding.ivHead, item.avatar)
        binding.tvNickname.text = "${item.nickname}\nUID: ${item.uid}"
        binding.tvCoinsCount.text = "${item.coins}"
        // The message dot shows only when the unread count is above zero.
        binding.tvRedPointMessage.visibility = if (item.noread > 0) View.VISIBLE else View.GONE
        when (item.user_type) {
            1 -> {
                binding.tvTitle.text = getString(R.string.mine_vip_1_title)
            }

            2 -> {
                binding.tvTitle.text = getString(R.string.mine_vip_2_title)
            }

            3 -> {
                binding.tvTitle.text = getString(R.string.mine_vip_3_title)
            }

            else -> {
                binding.tvTitle.text = getString(R.string.mine_vip_title)
            }

        }

    }

    /**
     * The dialog reports 1 for confirm; only then is the cache cleared, and the dialog is
     * dismissed for either button. customerDialog is reused by showVersionDialog, so it holds
     * whichever dialog was opened last.
     */
    fun showClearCacheDialog() {
        val content = getString(R.string.mine_clear_cache)
        val title = getString(R.string.tip)
        val cancel = this.getString(R.string.cn_cancel)
        val confirm =this. getString(R.string.cn_confirm)
        customerDialog = CustomerDialogFragment.newInstance(0, title, content, cancel, confirm)
        customerDialog?.setOnItemClick {
            if (it == 1) {
                clearCache()
            }
            customerDialog!!.dismissAllowingStateLoss()
        }

        DialogHelper.show(customerDialog, this)
    }

    /**
     * 清除缓存
     */
    private fun clearCache() {
        // The size is read again after clearing so the label shows what remains rather than the
        // old total.
        DataCleanManagerUtils.clearAllCache(requireContext())
        binding.tvCacheSize.text = DataCleanManagerUtils.getTotalCacheSize(requireContext())
    }

    /**
     * Delivered because useEventBus returns true; with BACKGROUND mode the handler may run off the
     * main thread, and it only asks the view model to reload personal info.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        viewModel.getPersonalInfo()
    }

    private fun showVersionDialog() {
        val upload = getText(R.string.upload_now).toString()
        val uploadContent = "${getText(R.string.mine_version_new_code)}"
        val title = getString(R.string.tip)
        val cancel = getText(R.string.upload_no).toString()
        val confirm =getText(R.string.know).toString()
        // Only this text, with the title and both button labels, is passed to the dialog.
        val strNewYet = getText(R.string.mine_version_new_yet).toString()
        customerDialog =
            CustomerDialogFragment.newInstance(1, title, strNewYet, cancel, confirm)
        customerDialog?.setOnItemClick {
            if (it == 1) {
                customerDialog!!.dismissAllowingStateLoss()
            } else {
                customerDialog!!.dismissAllowingStateLoss()
            }
        }
        DialogHelper.show(customerDialog, this)
    }

    private fun initGameCenter() {
        // The row is shown only when AdManager reports entry 9 as visible, which matches the entry
        // the click handler looks up.
        if (AdManager.isShow(9)) {
            binding.llGameCenter.visibility = View.VISIBLE
        } else {
            binding.llGameCenter.visibility = View.GONE
        }
    }

    override fun initSuperData() {

    }

    override fun useEventBus(): Boolean {
        return true
    }
}

/**
 * Click listener that ignores further clicks until [delay] ms after a handled click.
 */
private inline fun View.click(delay: Long = 600L, crossinline block: (View) -> Unit) {
    // Each call to click creates its own flag, so the throttle is kept per view and per listener.
    var isSingleClick = false
    setOnClickListener {
        // Each tap launches on MainScope. The block runs first, then the flag blocks further taps
        // for delay ms; with the default 600, a tap at 0 ms runs, and taps before 600 ms are
        // dropped.
        MainScope().launch {
            if (isSingleClick) return@launch
            block(this@click)
            isSingleClick = true
            delay(delay)
            isSingleClick = false
        }
    }
}
