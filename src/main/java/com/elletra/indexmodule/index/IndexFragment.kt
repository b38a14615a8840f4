/*
 * Builds a home screen whose tab row and page pager come from a remote page configuration, and may
 * show a one-time ad once the pages are up. initData shows a loading view and asks the view model
 * for both the page configuration and the notice data. The homeConfigResult observer hides the
 * loading view and passes the list to HomeConfigHelper. When AdManager.isShow(2) holds, the first
 * page change opens either the house ad dialog or a third-party info-flow ad, and a failed
 * info-flow ad falls back to the house ad. homeConfigHelper is assigned in initView and is read by
 * the observers and by the EventBus handler, so initView must run before any of them.
 */
package com.elletra.indexmodule.index

import android.content.Intent
import android.net.Uri
import android.view.View
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.IndexTabStatusEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.ScreenUtil
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.indexmodule.R
import com.elletra.indexmodule.bean.ConfigBean
import com.elletra.indexmodule.bean.TipsBean
import com.elletra.indexmodule.databinding.FragmentBaseConfigIndexBinding
import com.elletra.indexmodule.dialog.InsertAdDialog
import com.elletra.indexmodule.recommend.HomeViewModel
import com.ralneza.beizi.BeiZiAdPlug
import com.ralneza.callback.DialogInfoFlowAdCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Runs the block on click, ignoring further clicks until delayMillis has passed.
private fun View.onSingleClick(delayMillis: Long = 600L, block: () -> Unit) {
    // This flag is captured by the listener lambda, so each view that calls onSingleClick keeps
    // its own flag. With the default 600 ms, a second tap 200 ms after the first finds the flag
    // set and does nothing.
    var isSingleClick = false
    setOnClickListener {
        // MainScope runs on the main dispatcher, so the flag is read and written on one thread and
        // the delay does not block it.
        MainScope().launch {
            if (isSingleClick) return@launch
            block()
            isSingleClick = true
            delay(delayMillis)
            isSingleClick = false
        }
    }
}

class IndexFragment : BaseMvvmFragment<FragmentBaseConfigIndexBinding, HomeViewModel>() {

    /**
     * lateinit: any use before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var homeConfigHelper: HomeConfigHelper
    /**
     * Set after the first page-change callback, so this fragment instance shows at most one ad
     * from that listener.
     */
    private var isFirstShow = false

    override fun initSuperData() {

    }

    override fun getLayout() = R.layout.fragment_base_config_index

    override fun initData() {
        // In the code here, only the homeConfigResult observer hides this loading view.
        showLoading()
        viewModel.getPageConfig()
        viewModel.getDialogData()
    }

    override fun initView() {
        homeConfigHelper = HomeConfigHelper(this)
    }

    override fun initListener() {
        binding.ivSearch.onSingleClick {
            RouterHelper.build("/search/SearchActivity").withString("key", "").navigation()
        }
        // tvTips appears only after a network error, so tapping it retries the config request; the
        // next config result hides it again.
        binding.tvTips.onSingleClick {
            viewModel.getPageConfig()
        }

        binding.ivSponsorClose.onSingleClick {
            binding.clSponsor.visibility = View.GONE
        }

    }

    override fun initResponseListener() {
        viewModel.homeConfigResult.observe(this) {
            hideLoading()
            // Both branches mark the first entry as selected and build the tabs; an empty list
            // leaves the tabs unbuilt.
            if (AdManager.isShow(2)) {
                openAdInitView(it)
            } else {
                binding.tvTips.visibility = View.GONE
                if (it.isNotEmpty()) {
                    it[0].isSelect = true
                    homeConfigHelper.init(
                        binding.rvTab, binding.viewPager2, it,
                        object : PageChangeListener {
                            override fun onChange(position: Int) {

                            }
                        }

                    )
                }
            }
        }
        viewModel.tipsResult.observe(this) { tipsBean ->
            // 1为弹 0为不弹
            if (tipsBean != null && tipsBean.show == 1) {
                // The chapter count is saved before the dialog, so it is stored even if the dialog
                // is never seen.
                SpUser.setAdCount(tipsBean.ad_chapter_num)

                // The dialog's one button only dismisses it.
                CustomerDialogFragment.newInstance(
                    1,
                    tipsBean.title,
                    tipsBean.content,
                    "", "知道了"
                ).apply {
                    setOnItemClick {
                        this.dismissAllowingStateLoss()
                    }
                }.also {
                    DialogHelper.show(it, this)
                }
            }
            // 是否有福利
            if (tipsBean.welfare_switch == 1) {
                // Only a welfare_switch of 1 shows the sponsor banner; any other value hides it.
                binding.clSponsor.visibility = View.VISIBLE
            } else {
                binding.clSponsor.visibility = View.GONE
            }
            // Each emission replaces the click listener. The URL is welfare_url with the user id
            // appended, and the page opens with request code 10004.
            binding.ivSponsor.onSingleClick {
                RouterHelper.build("/basic_module/AdWebActivity")
                    .withString("url", tipsBean.welfare_url + SpUser.getUserInfo().user_id)
                    .withString("id", tipsBean.welfare_url_jsid)
                    .navigation(requireActivity(), 10004)
            }
            // The custom VIP text and button label are saved with SpUser on every emission, even
            // when no dialog is shown.
            SpUser.saveCustomVipText(tipsBean.custom_content)
            SpUser.saveCustomVipBtn(tipsBean.custom_btn)
        }
        viewModel.netErrorResult.observe(this) {
            binding.tvTips.visibility = View.VISIBLE
        }
    }

    private fun openAdInitView(list: MutableList<ConfigBean>) {
        var adItem: AdBean? = null
        // Picks the first AdManager.mAdList entry whose number is 2.
        for (i in 0..AdManager.mAdList.lastIndex) {
            if (AdManager.mAdList[i].number == 2) {
                adItem = AdManager.mAdList[i]
                break
            }
        }
        // With show_num 3, the count is saved only if SpUser asks for a save. With show_num 0, it
        // is always reset to 0. Otherwise the stored count stays as it is.
        if (SpUser.isNeedSaveInsertAdCount() && adItem!!.show_num > 0) {
            SpUser.saveInsertAdCount(adItem.show_num)
        } else if (adItem!!.show_num == 0) {
            SpUser.saveInsertAdCount(0)
        }
        // Read once, before the tabs exist, so the choice between the house ad and the info-flow
        // ad is fixed when the config arrives.
        val isShowBase = SpUser.isNeedShowInsertBaseAd()
        binding.tvTips.visibility = View.GONE
        if (list.isNotEmpty()) {
            list[0].isSelect = true
            homeConfigHelper.init(
                binding.rvTab, binding.viewPager2, list,
                object : PageChangeListener {
                    override fun onChange(position: Int) {
                        if (!isFirstShow) {
                            if (isShowBase) {
                                showBaseAd(adItem!!)
                            } else {
                                showInsertAd(adItem!!)
                            }
                            // Any later page changes skip the ad.
                            isFirstShow = true
                        }
                    }
                }

            )
        }
    }

    private fun showInsertAd(adBean: AdBean) {
        var insertAdDialog: InsertAdDialog? = null
        BeiZiAdPlug.getInstance()?.showDialogInfoFlowAd(
            requireContext(),
            DpAndPx.px2dip(ScreenUtil.getScreenWidth().toFloat()) - 40, object : DialogInfoFlowAdCallback {
                override fun onAdLoaded(view: View) {
                    if (view != null) {
                        // Kept outside the callback so onAdClosed can dismiss this same dialog.
                        insertAdDialog = InsertAdDialog(view)
                        DialogHelper.show(insertAdDialog!!, this@IndexFragment)
                    }
                }

                override fun onAdClosed(view: View) {
                    insertAdDialog?.dismissAllowingStateLoss()
                }

                override fun onAdError(message: String) {
                    // Falls back to the house ad only when the ad entry has both an image and a
                    // URL.
                    if (adBean.ad_image.isNotEmpty() && adBean.ad_url.isNotEmpty()) {
                        showBaseAd(adBean)
                    }
                }
            }
        )
    }

    fun showBaseAd(bean: AdBean) {
        // Checked again here, so a fallback from onAdError shows nothing if slot 2 has since been
        // switched off.
        if (AdManager.isShow(2)) {
            val baseAdDialog = BaseAdDialog(bean)
            baseAdDialog.setOnItemClick {
                // Every click is reported with the ad id and slot "2" before routing. Code 1 opens
                // the in-app H5 page, code 2 hands the URL to any app that can view it, and code 3
                // opens the web game page; any other code is only reported.
                viewModel.statisticalClick(bean.id.toString(), "2")
                when (it) {
                    1 -> RouterHelper.build("/basic_module/H5Activity")
                        .withString("url", bean.ad_url)
                        .withString("id", bean.classname)
                        .withString("method", bean.methodname)
                        .withString("adId", bean.id.toString())
                        .navigation(requireActivity(), 10004)
                    2 -> startActivityForResult(
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(bean.ad_url)
                        }, 10004
                    )
                    3 -> {
                        RouterHelper.build("/basic_module/WebGameActivity")
                            .withString("url", bean.ad_url)
                            .withString("id", bean.id.toString())
                            .withString("method", bean.adname).navigation()
                    }
                }
            }
            // Shown under the tag "baseAd" through the parent fragment manager.
            baseAdDialog.show(parentFragmentManager, "baseAd")
        }
    }

    /**
     * Runs on the main thread because it changes views. The fold state goes to the helper, and the
     * search icon turns black when folded and white otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIndexTabStatusEvent(event: IndexTabStatusEvent) {
        homeConfigHelper.changeFold(event.index, event.isFold)
        if (event.isFold) {
            binding.ivSearch.setImageResource(R.mipmap.ic_search_black)
        } else {
            binding.ivSearch.setImageResource(R.mipmap.ic_search_white)
        }
    }

    /**
     * Opts this fragment in to EventBus, which onIndexTabStatusEvent relies on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

}
