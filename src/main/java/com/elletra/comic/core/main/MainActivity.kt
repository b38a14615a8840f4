/*
 * Hosts the app's main tabbed screen. initView wires the tab bar and pager through MainTabHelper,
 * and initData sends a signed-out user to the login route and starts a version check whose
 * LiveData result may open the update flow. EventBus messages from elsewhere switch pages or
 * toggle a shadow view. Leaving takes a second back press within two seconds.
 */
package com.elletra.comic.core.main

import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.TabLayoutChangeEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.event.TabSelectEvent
import com.elletra.basicmodule.update.UpdateAppBean
import com.elletra.basicmodule.update.UpdateHelper
import com.elletra.basicmodule.update.http.UpdateAppViewModel
import com.elletra.basicmodule.utils.download.DownLoadApkUtils
import com.elletra.comic.R
import com.elletra.comic.databinding.ActivityMainBinding
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseMvvmActivity<ActivityMainBinding, BaseViewModel>() {


    override fun getLayout(): Int {
        return R.layout.activity_main
    }

    private var isExit = false

    override fun initView() {
        setSwipeBackEnable(false)
        // Swiping is off, so pages change only through tab selection or a TabSelectEvent.
        binding.viewPager.isUserInputEnabled = false
        val mainTab = MainTabHelper(this)
        mainTab.init(binding.tabLayout, binding.viewPager)
    }

    override fun initData() {
        // a first start has no account yet: the guest-account screen creates one (result 10001)
        if (!SpUser.getUserInfo().is_login) RouterHelper.build("/account/LoginActivity").navigation(this, 10001)
        // The response arrives through checkVersionData, which is observed in
        // initResponseListener.
        updateAppViewModel.checkVersion()
    }

    override fun initListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageChange(event: TabLayoutChangeEvent) {
        if (event.isShowTab) {
            binding.mainShadow.visibility = View.VISIBLE
            binding.viewPager.isUserInputEnabled = false
        } else {
            binding.mainShadow.visibility = View.GONE
            binding.viewPager.isUserInputEnabled = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageSelect(event: TabSelectEvent) {
        binding.viewPager.setCurrentItem(event.index, false)
    }

    /**
     * Built on first access and scoped to this activity through ViewModelProvider, so it keeps one
     * instance across configuration changes.
     */
    private val updateAppViewModel: UpdateAppViewModel by lazy {
        ViewModelProvider(this)[UpdateAppViewModel::class.java]
    }

    override fun initResponseListener() {
        updateAppViewModel.checkVersionData.observe(this) {
            hideLoading()
            it?.run {
                // Only a 200 code with a payload whose type is 1 or 2 starts the update. A null
                // response, any other code or type, or a payload that is not an UpdateAppBean does
                // nothing beyond hiding the loading indicator.
                if (it.code == 200 && it.data != null) {
                    val data = it.data as? UpdateAppBean
                    if (data?.type == 1 || data?.type == 2) {
                        //需要更新
                        val updateHelper = UpdateHelper(this@MainActivity)
                        updateHelper.update(it.data as UpdateAppBean)
                    }
                }
            }
        }
    }

    override fun initSuperData() {

    }

    /**
     * Every result goes first to the third-party login manager. Request code 33 then also calls
     * setInstallPermission on the APK download helper, and any exception it throws is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val umAuthManager = UmThreePlatformAuthManager(this)
        umAuthManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 33) {
            try {
                DownLoadApkUtils.getInstance().setInstallPermission()
            } catch (e: Exception) {
            }
        }
    }

    override fun onBackPressed() {
        if (isExit) {
            super.onBackPressed()
        } else {
            showToast(getString(R.string.press_again_to_exit_application))
            isExit = true
            // Example: a first press at t=0 shows the toast and sets isExit. A press before t=2000
            // ms exits. After that the flag is cleared and the toast shows again.
            Handler().postDelayed({ isExit = false }, 2000)
        }
    }

    override fun useEventBus(): Boolean = true

}
