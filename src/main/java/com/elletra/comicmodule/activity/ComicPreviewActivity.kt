/*
 * Reader screen for one comic. It loads the chapter list page by page through
 * ComicDetailViewModel, then shows chapter pages in a zoomable RecyclerView whose scroll direction
 * follows the saved reader settings. Reaching either end of the page list, tapping a chapter or
 * pressing previous/next sends a getChapterData request tagged with one of four request codes. The
 * observed result's type then decides whether pages replace the list, are added below or are
 * inserted above. For user_type 0, chapters with amount > 0 and is_buy == 0 raise a payment panel
 * instead, and unlock and ad-close events feed back into the same loading path. Because requests
 * and results are asynchronous, comicIndex, chapterPage, loadingIndex and the loading flags must
 * be set before each request, since the result handlers read them.
 */
package com.elletra.comicmodule.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.gyf.immersionbar.ImmersionBar
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.bean.UserBean
import com.elletra.basicmodule.db.config.SpComicReader
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.event.CloseAdNowEvent
import com.elletra.basicmodule.event.CollectionStatusEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.HistoryStatusEvent
import com.elletra.basicmodule.event.UpdateDetailsEvent
import com.elletra.basicmodule.ktx.click
import com.elletra.basicmodule.ktx.setMargins
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.AppBrightness
import com.elletra.basicmodule.utils.DisplayUtils
import com.elletra.basicmodule.utils.ScreenUtil
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.ViewUtils
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.comicmodule.R
import com.elletra.comicmodule.adapter.ComicPreviewAdapter
import com.elletra.comicmodule.adapter.ComicPreviewChapterAdapter
import com.elletra.comicmodule.bean.ComicChapterBean
import com.elletra.comicmodule.bean.ComicPreviewBean
import com.elletra.comicmodule.bean.ComicPreviewWrapperBean
import com.elletra.comicmodule.bean.WalletBalanceBean
import com.elletra.comicmodule.databinding.ActivityComicPreviewBinding
import com.elletra.comicmodule.dialog.CustomTipDialog
import com.elletra.comicmodule.utils.PreCacheLayoutManager
import com.elletra.comicmodule.utils.TransformChapterStatusUtil
import com.elletra.comicmodule.viewmodel.ComicDetailViewModel
import com.lanrotro.pay.PaySuccessEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Gets its binding and viewModel from BaseMvvmActivity and handles the five bottom-menu buttons
 * itself through onClick. Every other view gets its listener in initListener.
 */
class ComicPreviewActivity :
    BaseMvvmActivity<ActivityComicPreviewBinding, ComicDetailViewModel>(),
    View.OnClickListener {

    /**
     * The request codes are passed to getChapterData and come back as result.type, which is what
     * handleComicChapterDateResult switches on.
     */
    companion object {
        private const val KEY_COMIC_ID = "KEY_COMIC_ID"
        private const val KEY_COMIC_INDEX = "KEY_COMIC_INDEX"
        private const val KEY_CHAPTER_ID = "KEY_CHAPTER_ID"
        private const val KEY_COMIC_TITLE = "KEY_COMIC_TITLE"
        private const val KEY_CUSTOM = "KEY_CUSTOM"
        /**
         * MORE adds the next chapter below the current pages, PAGE replaces the list with one
         * chosen chapter, LAST inserts the previous chapter above, and BUY reloads a chapter after
         * it was unlocked.
         */
        private const val KEY_REQUEST_MORE = 0
        private const val KEY_REQUEST_PAGE = 1
        private const val KEY_REQUEST_LAST = 2
        private const val KEY_REQUEST_BUY = 3

        /**
         * 启动
         * @param context Context
         * @param comicId Int :漫画id
         * @param index Int
         * @param title String
         */
        fun start(
            context: Context,
            comicId: Int,
            index: Int,
            chapterId: Int,
            title: String,
            isCustom: Boolean
        ) {
            // index is the chapter's position in the chapter list and becomes comicIndex. A
            // chapterId of 0 lets handleComicChapterListResult fall back to the first chapter of
            // the first list page.
            context.startActivity(
                Intent(context, ComicPreviewActivity::class.java)
                    .putExtra(KEY_COMIC_ID, comicId)
                    .putExtra(KEY_COMIC_INDEX, index)
                    .putExtra(KEY_CHAPTER_ID, chapterId)
                    .putExtra(KEY_COMIC_TITLE, title)
                    .putExtra(KEY_CUSTOM, isCustom)
            )
        }
    }


    private lateinit var comicPreviewAdapter: ComicPreviewAdapter
    /**
     * Its data is the loaded chapter list. comicIndex, loadingIndex and every chapter lookup in
     * this class index into it, so it must already hold the index being read.
     */
    lateinit var comicChapterAdapter: ComicPreviewChapterAdapter

    /**
     * Inflated once in initView and reused. It is added as a footer when the bottom is reached,
     * removed when a page result arrives, and doubles as a retry button after a failure.
     */
    private lateinit var loadMoreFootView: View
    private lateinit var loadMoreProgress: ProgressBar
    private lateinit var loadMoreTextView: TextView
    /**
     * Replaced whenever the reading direction changes, so scroll calls must always go through this
     * field rather than a saved copy.
     */
    private lateinit var preCacheLayoutManager: PreCacheLayoutManager

    private val comicPreviewList: ArrayList<ComicPreviewBean> = ArrayList()
    /**
     * Handed to the chapter adapter at construction. Reassigning this field later does not change
     * the list the adapter holds, which is only updated through setList and addData.
     */
    private var comicChapterList: MutableList<ComicChapterBean> = ArrayList()

    /**
     * Offset used to slide the settings panel off screen. hideLayout starts it at the bottom
     * menu's measured height, and switchSettingMenu raises it to at least the panel's own height.
     */
    private var settingHeight = 0f

    var comicId = 0
    /**
     * Position of the current chapter in comicChapterAdapter.data. It can run ahead of the pages
     * on screen, because the bottom-reach load advances it before the request returns.
     */
    var comicIndex = 0
    var chapterId = 0
    /**
     * True while another chapter-list page is being requested. The footer retry uses it to repeat
     * the list request instead of a page request, and handleComicChapterListResult clears it.
     */
    private var isChapterLoadMore = false
    private var isComicLoadMore = false
    /**
     * Set when the bottom is reached on the last loaded chapter. Once the next list page arrives,
     * the following chapter is requested with KEY_REQUEST_MORE.
     */
    private var isNeedMore = false
    /**
     * Set by the Next button when the next chapter sits on a list page not yet loaded. After that
     * page arrives, the chapter is opened with KEY_REQUEST_PAGE.
     */
    private var isPageMore = false
    /**
     * Blocks repeated bottom-reach loads while one is in flight. Only the comicChapterDateResult
     * observer sets it back to false.
     */
    private var isLoading = false
    private var isCloseBanner = false
    /**
     * Total number of chapters from viewModel.totalResult. The Next button checks against it
     * rather than against the number of chapters loaded so far.
     */
    private var totalChapter = 0
    /**
     * 1-based page of the chapter list. It is incremented before each further request; page 1
     * replaces the adapter list and later pages are appended to it.
     */
    private var chapterPage = 1
    private var readAdCount = 0
    private var comicName = ""
    private var thumb = ""
    private var isCustom = false

    /**
     * Records where the payment panel came from: -1 from reaching the top (previous chapter), 0
     * from a chapter switch, 1 from a bottom-reach append. The unlock button reads -1 to unlock
     * comicIndex - 1.
     */
    var slideType = 0
    private var currentChapterTotalNum = 0
    private var currentChapterName = ""
    /**
     * Read once when the activity is built, where false means landscape. switchSettingMenu adds
     * its landscape offset while this is false and then sets it true, so the offset is added only
     * once.
     */
    private var screenOrientation = SpComicReader.getScreenOrientation()
    /**
     * Shown for custom comics to users whose user_type is not 3, and when the payment panel is
     * closed. Every show is guarded by isAdded so the fragment is never added twice.
     */
    private lateinit var customTipDialog: CustomTipDialog

    /**
     * Set in handleUserInfoResult by comparing the balance with the chapter price. The unlock
     * button uses it to choose between unlocking the chapter and opening the pay page.
     */
    var isEnoughPay = false

    // 自动加载上一章节
    private var isLastAutoPage = false

    /**
     * comicIndex at the moment a bottom-reach load starts, so the footer retry asks for
     * loadingIndex + 1. It is -1 until the first such load.
     */
    private var loadingIndex = -1

    /**
     * Button labels taken from the last MORE or PAGE result that hit a paid chapter. The scroll
     * handlers have no result object of their own, so they reuse these when they raise the panel.
     */
    private var btn1Str = ""
    private var btn2Str = ""
    private var btn2StrTip = ""


    override fun getLayout(): Int {
        return R.layout.activity_comic_preview
    }

    /**
     * Reads the launch extras. The title extra is unwrapped with !!, so launching without it
     * throws; a comicId of 0 is treated as missing and closes the screen with an error toast.
     */
    override fun initSuperData() {
        comicId = intent.getIntExtra(KEY_COMIC_ID, 0)
        comicIndex = intent.getIntExtra(KEY_COMIC_INDEX, 0)
        chapterId = intent.getIntExtra(KEY_CHAPTER_ID, 0)
        comicName = intent.getStringExtra(KEY_COMIC_TITLE)!!
        isCustom = intent.getBooleanExtra(KEY_CUSTOM, false)
        readAdCount = comicIndex
        if (comicId == 0) {
            showToast(R.string.error_unknow)
            finish()
        }
    }

    /**
     * A saved value of true means portrait and false means landscape. initConfigInfo and the
     * orientation radio group read the resulting requestedOrientation.
     */
    override fun initScreenOrientation() {
        requestedOrientation = if (SpComicReader.getScreenOrientation()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Only the first chapter-list page is requested here. Chapter pages are requested later from
     * handleComicChapterListResult, because picking a chapter needs comicIndex to resolve against
     * the loaded list.
     */
    override fun initData() {
        // 获取网络数据
        showLoading()
        viewModel.getChapterList(comicId, chapterPage, true)
        viewModel.setReadStatistics(comicId)
    }

    /**
     * hideLayout moves the menus off screen before they become visible. The footer is inflated
     * without a parent because the preview adapter attaches it later.
     */
    override fun initView() {
        initToolBar(binding.includeToolbar.toolbar)
        initConfigInfo()
        hideLayout()
        loadMoreFootView = LayoutInflater.from(this)
            .inflate(R.layout.load_more_foot_view, null, false)
        loadMoreProgress = loadMoreFootView.findViewById(R.id.pb_loading)
        loadMoreTextView = loadMoreFootView.findViewById(R.id.tv_loading)
        customTipDialog = CustomTipDialog()
    }

    /**
     * Builds both adapters and restores every setting control from SpComicReader. A saved preview
     * orientation of true gives a vertical list; false gives a horizontal one, except in
     * landscape, where the list is always vertical. For example, a saved horizontal preference in
     * landscape gives a vertical list and hides the preview-orientation row.
     */
    private fun initConfigInfo() {
        val manager: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        manager.defaultDisplay.getMetrics(dm)
        // The preview adapter is given the display's width and height in pixels.
        comicPreviewAdapter = ComicPreviewAdapter(dm.widthPixels, dm.heightPixels)
        preCacheLayoutManager = if (SpComicReader.getPreviewOrientation()) {
            PreCacheLayoutManager(this)
        } else {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                PreCacheLayoutManager(this)
            } else {
                PreCacheLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            }
        }
        binding.rvPreview.adapter = comicPreviewAdapter
        binding.rvPreview.layoutManager = preCacheLayoutManager
        comicChapterAdapter = ComicPreviewChapterAdapter(comicChapterList)
        binding.includeChapter.rvChapter.adapter = comicChapterAdapter
        binding.includeChapter.rvChapter.layoutManager = LinearLayoutManager(this)
        binding.includeChapter.tvComicName.text = comicName
        binding.includeSetting.switchChapter.isChecked = SpComicReader.isShowChapter()
        if (SpComicReader.isShowChapter()) {
            binding.tvCurrPager.visibility = View.VISIBLE
        } else {
            binding.tvCurrPager.visibility = View.GONE
        }
        // Saved quality values are 1 = low, 2 = medium and 3 = high. Any other value leaves none
        // of the buttons checked.
        if (SpComicReader.getPictureQuality() == 1) {
            binding.includeSetting.rgPictureQuality.check(binding.includeSetting.rbPictureQualityLow.id)
        } else if (SpComicReader.getPictureQuality() == 2) {
            binding.includeSetting.rgPictureQuality.check(binding.includeSetting.rbPictureQualityMedium.id)
        } else if (SpComicReader.getPictureQuality() == 3) {
            binding.includeSetting.rgPictureQuality.check(binding.includeSetting.rbPictureQualityHigh.id)
        }
        if (SpComicReader.getScreenOrientation()) {
            binding.includeSetting.rgScreenOrientation.check(binding.includeSetting.rbScreenPortrait.id)
        } else {
            binding.includeSetting.rgScreenOrientation.check(binding.includeSetting.rbScreenLandscape.id)
        }
        // Mirrors the layout manager chosen above, so landscape always shows the vertical button
        // as checked.
        if (SpComicReader.getPreviewOrientation()) {
            binding.includeSetting.rgPreviewOrientation.check(binding.includeSetting.rbPreviewVertical.id)
        } else {
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.includeSetting.rgPreviewOrientation.check(binding.includeSetting.rbPreviewVertical.id)
            } else {
                binding.includeSetting.rgPreviewOrientation.check(binding.includeSetting.rbPreviewHorizontal.id)
            }
        }
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.includeSetting.llPreviewOrientation.visibility = View.GONE
        }
        AppBrightness.iniAppNightModel(this)
        // The seek bar runs from 0 to 255 and starts at the saved app brightness.
        binding.includeSetting.seekBarBrightness.max = 255
        binding.includeSetting.seekBarBrightness.progress = SpComicReader.getAppBrightness()
        initNightModelStatus()
    }

    /**
     * Only swaps the night-mode icon. The actual night mode is applied by
     * AppBrightness.iniAppNightModel.
     */
    private fun initNightModelStatus() {
        if (SpComicReader.isNightModel()) {
            // 夜间状态
            binding.includeBottomMenu.tvNightModel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_comic_preview_night_select),
                null,
                null
            )
        } else {
            // 正常状态
            binding.includeBottomMenu.tvNightModel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_comic_preview_night_normal),
                null,
                null
            )
        }
    }

    /**
     * A translationY or translationX of 0 means a panel is currently on screen; every toggle
     * method below tests that same value.
     */
    override fun onClick(v: View?) {
        // The menu button hides the bottom menu if it is shown, toggles the chapter drawer, and
        // scrolls the drawer to the row TransformChapterStatusUtil reports as most recent (-1
        // means none).
        if (v == binding.includeBottomMenu.tvMenu) {
            if (binding.includeBottomMenu.llBottom.translationY == 0f) {
                switchTopAndBottomMenu()
            }
            switchRightMenu()
            val recentReadingPosition =
                TransformChapterStatusUtil.getRecentReadingPosition(comicChapterAdapter.data)
            if (recentReadingPosition != -1) {
                binding.includeChapter.rvChapter.scrollToPosition(recentReadingPosition)
                val manager =
                    binding.includeChapter.rvChapter.layoutManager as LinearLayoutManager
                // An offset of 0 puts the row at the top of the drawer, whereas scrollToPosition
                // above only brings it into view.
                manager.scrollToPositionWithOffset(recentReadingPosition, 0)
            }
        } else if (v == binding.includeBottomMenu.tvNightModel) {
            // Flips the saved flag and reapplies night mode, then stores the brightness that
            // results so the brightness seek bar matches it.
            SpComicReader.saveNightModel(!SpComicReader.isNightModel())
            initNightModelStatus()
            AppBrightness.iniAppNightModel(this)
            SpComicReader.saveAppBrightness(AppBrightness.getAppBrightness(this).toInt())
            binding.includeSetting.seekBarBrightness.progress = SpComicReader.getAppBrightness()
        } else if (v == binding.includeBottomMenu.tvSetting) {
            switchSettingMenu()
        } else if (v == binding.includeBottomMenu.ivBefore) {
            // Moves to the previous chapter and replaces the pages with it through
            // KEY_REQUEST_PAGE. At index 0 it only shows a toast.
            if (comicIndex != 0) {
                comicIndex -= 1
                updateCheck()
                showLoading()
                viewModel.getChapterData(
                    comicId,
                    comicChapterAdapter.data[comicIndex].cartoonid,
                    comicIndex,
                    KEY_REQUEST_PAGE
                )
            } else {
                showToast("这已经是第一章了哦")
            }
        } else if (v == binding.includeBottomMenu.ivNext) {
            // Checked against totalChapter, so the next chapter may not be loaded yet. Example:
            // totalChapter 30, 20 chapters loaded and comicIndex 19 → comicIndex becomes 20, which
            // equals the size, so list page 2 is requested with isPageMore set, and
            // handleComicChapterListResult then opens chapter 20.
            if (totalChapter > comicIndex + 1) {
                comicIndex += 1
                if (comicIndex == comicChapterAdapter.data.size) {
                    isChapterLoadMore = true
                    isPageMore = true
                    chapterPage += 1
                    viewModel.getChapterList(comicId, chapterPage, true)
                } else {
                    updateCheck()
                    showLoading()
                    viewModel.getChapterData(
                        comicId,
                        comicChapterAdapter.data[comicIndex].cartoonid,
                        comicIndex,
                        KEY_REQUEST_PAGE
                    )
                }
            } else {
                showToast("这已经是最后一章了哦")
            }
        }
    }

    /**
     * Moves the recently = 1 marker, which highlights the current row in the drawer, from
     * whichever rows held it to comicIndex. Only the rows that changed are notified.
     */
    private fun updateCheck() {
        if (comicIndex > comicChapterAdapter.data.size) {
            return
        }
        if (comicChapterAdapter.data.size > 0) {
            for (i in 0 until comicChapterAdapter.data.size) {
                if (comicChapterAdapter.data[i].recently == 1) {
                    comicChapterAdapter.data[i].recently = 0
                    comicChapterAdapter.notifyItemChanged(i)
                }
            }
        }
        comicChapterAdapter.data[comicIndex].recently = 1
        comicChapterAdapter.notifyItemChanged(comicIndex)
    }

    /**
     * For a custom comic and a user whose user_type is not 3, this shows the tip dialog and never
     * the panel. Otherwise, when payment is needed, it asks the view model for the user's info
     * with this price (the balance check happens in handleUserInfoResult) and fills the panel.
     * Passing false just hides the panel.
     */
    fun initPaymentChapter(
        isNeedPayment: Boolean,
        price: Int = 0,
        title: String = "",
        btn1: String = "立即解锁本章",
        btn2: String = "解锁永久会员",
        btn2_tip: String = "新人限时秒杀"
    ) {
        if (isCustom && SpUser.getUserInfo().user_type != 3) {
            if (!customTipDialog.isAdded)
                DialogHelper.show(customTipDialog, this)
            return
        } else {
            if (isNeedPayment) {
                viewModel.getPersonalInfo(price)
                binding.includePaymentChapter.flPaymentChapter.visibility = View.VISIBLE
                binding.includePaymentChapter.tvChapter.text = title
                binding.includePaymentChapter.tvPrice.text = "$price J币"
                binding.includePaymentChapter.btnUnlock.text = btn1
                binding.includePaymentChapter.btnOpenVip.text = btn2
                binding.includePaymentChapter.btnOpenVipTip.text = btn2_tip

                // Removes a pending load-more footer and lowers loadingIndex by one. Example:
                // loadingIndex 4 → 3, so a later footer retry requests index 4 instead of 5.
                if (comicPreviewAdapter.footerLayoutCount > 0) {
                    comicPreviewAdapter.removeAllFooterView()
                    loadingIndex--
                }
            } else {
                binding.includePaymentChapter.flPaymentChapter.visibility = View.GONE
            }
        }
    }

    /**
     * A tap on the pages closes whichever panel is open, checking the chapter drawer first and the
     * settings panel second. If neither is open, it toggles the top and bottom menus.
     */
    override fun initListener() {
        binding.rvPreview.setEnableScale(true)
        binding.rvPreview.setTouchCallBack {
            if (binding.includeChapter.llRightLayout.translationX == 0f) {
                switchRightMenu()
            } else {
                if (binding.includeSetting.llSetting.translationY == 0f) {
                    switchSettingMenu()
                } else {
                    switchTopAndBottomMenu()
                }
            }
        }

        binding.includeBottomMenu.tvMenu.setOnClickListener(this)
        binding.includeBottomMenu.tvNightModel.setOnClickListener(this)
        binding.includeBottomMenu.tvSetting.setOnClickListener(this)
        binding.includeBottomMenu.ivBefore.setOnClickListener(this)
        binding.includeBottomMenu.ivNext.setOnClickListener(this)

        // Closing the payment panel does not hide it. It shows the tip dialog, whose finish action
        // closes the whole screen.
        binding.includePaymentChapter.ivClose.click {
            if (!customTipDialog.isAdded)
                DialogHelper.show(customTipDialog, this@ComicPreviewActivity)
        }
        // Both paths depend on isEnoughPay, which is only up to date after the user-info result
        // for this price has arrived.
        binding.includePaymentChapter.btnUnlock.click {
            if (!isEnoughPay) {
                // 余额不足，跳转支付页
                RouterHelper.build("/vip/VipPayActivity").withInt("id", comicId).withInt("page", 1).navigation()
            } else {
                // 余额充足，解锁章节
                val index = if (slideType == -1) comicIndex - 1 else comicIndex
                viewModel.unLockComic(comicChapterAdapter.data[index].cartoonid, index)
            }
        }

        binding.includePaymentChapter.btnOpenVip.click {
            RouterHelper.build("/vip/VipPayActivity").withInt("id", comicId).withInt("page", 1).navigation()
        }

        // Only releasing the thumb has an effect. A progress of 0 is treated as page 1, matching
        // the maxOf(1, …) used in the lookup below.
        binding.includeBottomMenu.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    updateCurrPagerProcess(
                        if (it.progress == 0) 1 else it.progress,
                        it.max,
                        currentChapterName
                    )
                    // The list may hold other chapters' pages and ads, so the page is found by the
                    // current chapter's cartoonid and its listorder, and put at the top.
                    preCacheLayoutManager.scrollToPositionWithOffset(comicPreviewAdapter.data.indexOfFirst { p ->
                        p.cartoonid == comicChapterAdapter.data[comicIndex].cartoonid && p.listorder == maxOf(1, it.progress)
                    }, 0)
                }
            }
        })
        // Brightness is applied and saved only when the thumb is released, not on every move.
        binding.includeSetting.seekBarBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    AppBrightness.changeAppBrightness(this@ComicPreviewActivity, it.progress)
                    SpComicReader.saveAppBrightness(it.progress)
                }
            }

        })
        // Each settings change first closes the settings panel if it is open, then saves the
        // checked option.
        binding.includeSetting.rgPictureQuality.setOnCheckedChangeListener { _, _ ->
            if (binding.includeSetting.llSetting.translationY == 0f) {
                switchSettingMenu()
            }
            if (binding.includeSetting.rbPictureQualityLow.isChecked) {
                SpComicReader.savePictureQuality(1)
            } else if (binding.includeSetting.rbPictureQualityMedium.isChecked) {
                SpComicReader.savePictureQuality(2)
            } else if (binding.includeSetting.rbPictureQualityHigh.isChecked) {
                SpComicReader.savePictureQuality(3)
            }
        }

        // Toggles based on the current requestedOrientation, whichever button was tapped. Going to
        // landscape also forces a vertical layout manager and hides the preview-orientation row,
        // matching initConfigInfo.
        binding.includeSetting.rgScreenOrientation.setOnCheckedChangeListener { _, _ ->
            if (binding.includeSetting.llSetting.translationY == 0f) {
                switchSettingMenu()
            }
            val i = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (binding.includeSetting.llPreviewOrientation.visibility == View.GONE) {
                    binding.includeSetting.llPreviewOrientation.visibility = View.VISIBLE
                }
                SpComicReader.saveScreenOrientation(true)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                binding.includeSetting.llPreviewOrientation.visibility = View.GONE
                preCacheLayoutManager = PreCacheLayoutManager(this)
                binding.rvPreview.layoutManager = preCacheLayoutManager
                SpComicReader.saveScreenOrientation(false)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            requestedOrientation = i
        }
        // Flips the direction based on how the current layout manager scrolls, not on which button
        // is checked. The saved value true means vertical.
        binding.includeSetting.rgPreviewOrientation.setOnCheckedChangeListener { _, _ ->
            if (binding.includeSetting.llSetting.translationY == 0f) {
                switchSettingMenu()
            }
            val layoutManager = binding.rvPreview.layoutManager
            layoutManager?.let {
                if (layoutManager.canScrollVertically()) {
                    SpComicReader.savePreviewOrientation(false)
                    preCacheLayoutManager = PreCacheLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    SpComicReader.savePreviewOrientation(true)
                    preCacheLayoutManager = PreCacheLayoutManager(this)
                }
                binding.rvPreview.layoutManager = preCacheLayoutManager
            }
        }
        // The chapter/page label is shown only while this switch is on, and the state is saved for
        // the next launch.
        binding.includeSetting.switchChapter.setOnCheckedChangeListener { _, isChecked ->
            SpComicReader.saveShowChapter(isChecked)
            if (isChecked) {
                binding.tvCurrPager.visibility = View.VISIBLE
            } else {
                binding.tvCurrPager.visibility = View.GONE
            }
        }
        binding.rvPreview.addOnScrollListener(onPreviewScrollListener)
        // Load-more status End means every chapter is already loaded; otherwise the next list page
        // is requested.
        comicChapterAdapter.loadMoreModule.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore() {
                if (comicChapterAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
                    return
                } else {
                    isChapterLoadMore = true
                    chapterPage += 1
                    viewModel.getChapterList(comicId, chapterPage, true)
                }
            }
        })
        // Opening a chapter from the drawer sets the index, id, name and page count, and moves the
        // recently marker the same way updateCheck does. It then replaces the pages through
        // KEY_REQUEST_PAGE and closes the drawer.
        comicChapterAdapter.setOnItemClickListener { adapter, view, position ->
            comicIndex = position
            readAdCount = position
            currentChapterTotalNum = comicChapterAdapter.data[position].count
            currentChapterName = comicChapterAdapter.data[position].name
            chapterId = comicChapterAdapter.data[position].cartoonid
            if (comicChapterAdapter.data.size > 0) {
                for (i in 0 until comicChapterAdapter.data.size) {
                    if (comicChapterAdapter.data[i].recently == 1) {
                        comicChapterAdapter.data[i].recently = 0
                        comicChapterAdapter.notifyItemChanged(i)
                    }
                }
            }
            comicChapterAdapter.data[position].recently = 1
            comicChapterAdapter.notifyItemChanged(position)
            showLoading()
            viewModel.getChapterData(comicId, chapterId, comicIndex, KEY_REQUEST_PAGE)
            switchRightMenu()
        }
        // it is the ad's position in the adapter data, which is removed and animated out.
        comicPreviewAdapter.onAdCloseClick = {
            comicPreviewAdapter.data.removeAt(it)
            comicPreviewAdapter.notifyItemRemoved(it)
        }

        // Ad type 1 opens the in-app H5 page and type 2 opens the URL with ACTION_VIEW, both with
        // request code 10004; type 3 opens the web game page. Any other type does nothing.
        comicPreviewAdapter.onAdClick = { url, type ->
            if (type == 1) {
                //1.内部H5
                RouterHelper
                    .build("/basic_module/H5Activity")
                    .withString("url", url)
                    .withString("id", "")
                    .withString("method", "")
                    .withString("adId", "")
                    .navigation(this@ComicPreviewActivity, 10004)
            } else if (type == 2) {
                //2.外部链接
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivityForResult(intent, 10004)

            } else if (type == 3) {
                //3.内部游戏
                var h5Url: String = url
                RouterHelper
                    .build("/basic_module/WebGameActivity")
                    .withString("url", h5Url)
                    .withString("id", "")
                    .withString("method", "")
                    .navigation()
            }
        }
        // Retries whatever request failed. If a list page was loading, that list page is requested
        // again. Otherwise an empty preview reloads the current chapter, a pending
        // previous-chapter load is repeated with KEY_REQUEST_LAST, and anything else requests the
        // chapter after loadingIndex with KEY_REQUEST_MORE.
        loadMoreTextView.click {
            loadMoreProgress.visibility = View.VISIBLE
            loadMoreTextView.text = "正在努力加载中"
            if (isChapterLoadMore) {
                chapterPage += 1
                viewModel.getChapterList(comicId, chapterPage, true)
            } else {
                if (comicPreviewAdapter.data.isEmpty()) {
                    viewModel.getChapterData(
                        comicId,
                        comicChapterAdapter.data[comicIndex].cartoonid,
                        comicIndex,
                        KEY_REQUEST_PAGE
                    )
                } else if (isLastAutoPage) {
                    viewModel.getChapterData(
                        comicId,
                        comicChapterAdapter.data[comicIndex - 1].cartoonid,
                        comicIndex,
                        KEY_REQUEST_LAST
                    )
                } else {
                    viewModel.getChapterData(
                        comicId,
                        comicChapterAdapter.data[loadingIndex + 1].cartoonid,
                        loadingIndex + 1,
                        KEY_REQUEST_MORE
                    )
                }
            }

        }

        customTipDialog.onItemClick = {
            RouterHelper.build("/vip/VipPayActivity").withInt("id", comicId).withInt("page", 1)
                .navigation()
        }

        customTipDialog.onFinishClick = {
            finish()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Drives continuous reading. Reaching the start of the list inserts the previous chapter
     * above, and reaching the end adds the next chapter below.
     */
    private val onPreviewScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A missing layout manager counts as vertical. delta is the signed movement along
                // the reading axis, where a negative value means moving back toward the start.
                val vertical = recyclerView.layoutManager?.canScrollVertically() != false
                val delta = if (vertical) dy else dx
                // The list cannot scroll any further back. The previous chapter is loaded only
                // when the chapter list is loaded, no LAST request is pending, the user is moving
                // back, more than two items are shown and a previous chapter exists.
                if (!(if (vertical) recyclerView.canScrollVertically(-1) else recyclerView.canScrollHorizontally(-1))) {
                    // 到达顶部
                    if (comicChapterAdapter.data.size>0 && !isLastAutoPage) {
                        if (delta < 0) {
                            if (comicPreviewAdapter.data.size > 2) {
                                if (comicIndex > 0) {
                                    // 加载上一章节
                                    val chapterBean = comicChapterAdapter.data[comicIndex - 1]
                                    // A paid, unbought previous chapter for user_type 0 raises the
                                    // panel with slideType -1 instead of loading pages.
                                    if (SpUser.getUserInfo().user_type == 0 && chapterBean.amount > 0 && chapterBean.is_buy == 0) {
                                        slideType = -1
                                        initPaymentChapter(
                                            true,
                                            chapterBean.amount,
                                            chapterBean.name,
                                            btn1Str,
                                            btn2Str,
                                            btn2StrTip
                                        )
                                    } else {
                                        // Set before the request so further top hits do nothing
                                        // until the LAST result clears it.
                                        isLastAutoPage = true
                                        viewModel.getChapterData(
                                            comicId,
                                            comicChapterAdapter.data[comicIndex - 1].cartoonid,
                                            comicIndex,
                                            KEY_REQUEST_LAST
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The list cannot scroll further forward. The load is skipped once the preview's
                // load-more status is End, or when the user is not moving forward.
                if (!(if (vertical) recyclerView.canScrollVertically(1) else recyclerView.canScrollHorizontally(1))) {
                    // 到达底部
                    if (comicPreviewAdapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
                        if (delta > 0) {
                            // Requiring more than two items keeps short lists, such as the single
                            // page kept for a paid chapter, from triggering loads.
                            if (comicPreviewAdapter.data.size > 2) {
                                if (isLoading) {
                                    return
                                }
                                // The footer shows progress while loading; loadingIndex keeps the
                                // chapter index from before the advance so a retry can find the
                                // chapter that failed.
                                loadingIndex = comicIndex
                                loadMoreProgress.visibility = View.VISIBLE
                                loadMoreTextView.text = "正在努力加载中"
                                comicPreviewAdapter.addFooterView(loadMoreFootView)
                                // When the current chapter is the last one loaded, the next list
                                // page is fetched first, and isNeedMore makes the list handler
                                // request the chapter afterwards.
                                if (comicIndex + 1 == comicChapterAdapter.data.size) {
                                    isChapterLoadMore = true
                                    isNeedMore = true
                                    chapterPage += 1
                                    isLoading = true
                                    viewModel.getChapterList(comicId, chapterPage, true)
                                } else {
                                    // comicIndex is advanced before the request, so it already
                                    // points at the chapter being appended.
                                    comicIndex += 1
                                    isLoading = true
                                    viewModel.getChapterData(
                                        comicId,
                                        comicChapterAdapter.data[comicIndex].cartoonid,
                                        comicIndex,
                                        KEY_REQUEST_MORE
                                    )

                                }

                            }
                        }
                    }
                }
            }

            // When scrolling stops, the first visible item decides the current chapter. The page
            // label is updated from that item, comicIndex and the drawer marker follow its
            // cartoonid, and a paid chapter raises the panel.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动,判断当前
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    // Positions outside the preview data, such as the footer, are skipped.
                    if (firstPosition >= 0 && firstPosition < comicPreviewAdapter.data.size) {
                        val item =
                            comicPreviewAdapter.getItem(firstPosition) as ComicPreviewBean
                        item.apply {
                            updateCurrPagerProcess(
                                listorder,
                                total,
                                name
                            )
                            comicChapterAdapter.apply {
                                for (i in 0 until data.size) {
                                    if (data[i].cartoonid == cartoonid) {
                                        comicIndex = i
                                        updateCheck()
                                        val chapterBean = data[i]
                                        // 判断是否需要支付，是->弹框。否->处理原本逻辑
                                        if (SpUser.getUserInfo().user_type == 0 && chapterBean.amount > 0 && chapterBean.is_buy == 0) {
                                            // 显示支付弹窗
                                            initPaymentChapter(
                                                true,
                                                chapterBean.amount,
                                                chapterBean.name,
                                                btn1Str,
                                                btn2Str,
                                                btn2StrTip
                                            )
                                        }
                                        // 通知详情页更新章节状态
                                        EventBusHelper.post(
                                            UpdateDetailsEvent(
                                                isUnLock = false,
                                                position = item.cartoonid
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }


    /**
     * Every page result first clears isLoading and removes the footer, but the footer is removed
     * only when pages already exist. An error message turns the footer into a retry button showing
     * the failure text.
     */
    override fun initResponseListener() {
        viewModel.comicChapterDateResult.observe(this) {
            isLoading = false
            if (comicPreviewAdapter.data.size > 0) {
                comicPreviewAdapter.removeAllFooterView()
            }
            handleComicChapterDateResult(it)
        }
        viewModel.comicChapterListResult.observe(this) {
            handleComicChapterListResult(it)
        }
        viewModel.comicAddViewHistoryResult.observe(this) {
            handleComicAddViewHistoryResult()
        }
        viewModel.userInfoResult.observe(this) {
            handleUserInfoResult(it)
        }
        viewModel.unLockResult.observe(this) {
            handleUnLockResult(it)
        }
        viewModel.showMsg.observe(
            this
        ) {
            hideLoading()
            loadMoreProgress.visibility = View.GONE
            loadMoreTextView.text = "加载失败了,请点击重试"
            ToastUtil.showToast(it)
        }
        viewModel.sleep100msResult.observe(this) {

        }

    }

    /**
     * Handles non-empty results by optionally adding an ad entry and then acting on result.type.
     * An empty result only marks the footer as having no more chapters and returns before the
     * load-more status is touched.
     */
    private fun handleComicChapterDateResult(result: ComicPreviewWrapperBean) {
        hideLoading()
        if (result.list.isNotEmpty()) {
            // When ad slot 5 is enabled, the first ad whose number is 5 is appended after the
            // chapter's pages. The type falls back to 1 and the image and URL to empty when none
            // matches; onCloseAdEvent removes these entries by their isAd flag.
            if (AdManager.isShow(5)) {
                var ad: AdBean? = null
                var i = 0
                while (i < AdManager.mAdList.size) {
                    if (AdManager.mAdList[i]!!.number == 5) {
                        ad = AdManager.mAdList[i]
                        break
                    }
                    i++
                }
                var adBean = ComicPreviewBean(-2, (ad?.type?:1), ad?.ad_image?:"", 0, 0f, 0f, ad?.ad_url?:"", 1, true)
                result.list.add(adBean)
            }
            when (result.type) {
                // 下拉最下面
                KEY_REQUEST_MORE -> {
                    if (comicChapterAdapter.data.isNotEmpty()) {
                        for (i in 0 until comicChapterAdapter.data.size) {
                            val chapterBean = comicChapterAdapter.data[i]
                            if (result.cartoonid == chapterBean.cartoonid) {
                                if (SpUser.getUserInfo().user_type == 0 && chapterBean.amount > 0
                                    && chapterBean.is_buy == 0
                                ) {
                                    slideType = 1
                                    btn1Str = result.btn1
                                    btn2Str = result.btn2
                                    btn2StrTip = result.btn2_tip
                                    initPaymentChapter(
                                        true,
                                        chapterBean.amount,
                                        chapterBean.name,
                                        result.btn1,
                                        result.btn2,
                                        result.btn2_tip
                                    )
                                    return
                                }
                                break
                            }

                        }
                    }
                    comicPreviewAdapter.addData(result.list)
                    val scrollPosition = comicPreviewAdapter.data.size - result.list.size
                    if (scrollPosition >= comicPreviewAdapter.data.size) {
                        preCacheLayoutManager.scrollToPositionWithOffset(scrollPosition, 0)
                    }

                    // Records this chapter as the last one read for this comic, then tells the
                    // details screen which chapter is now current.
                    SpUser.saveComicReadHistory(comicId.toString(), result.cartoonid)
                    EventBusHelper.post(UpdateDetailsEvent(isUnLock = false, position = result.list[0].cartoonid))
                }
                // 切换章节
                KEY_REQUEST_PAGE -> {
                    // The page label is reset to page 1 of the new chapter before the payment
                    // check.
                    updateCurrPagerProcess(1, result.list[0].total, result.name)
                    if (comicChapterAdapter.data.isNotEmpty()) {
                        for (i in 0 until comicChapterAdapter.data.size) {
                            val chapterBean = comicChapterAdapter.data[i]
                            if (result.cartoonid == chapterBean.cartoonid) {
                                if (SpUser.getUserInfo().user_type == 0 && chapterBean.amount > 0
                                    && chapterBean.is_buy == 0
                                ) {
                                    slideType = 0
                                    btn1Str = result.btn1
                                    btn2Str = result.btn2
                                    btn2StrTip = result.btn2_tip
                                    // For a paid chapter only its first page is kept in the list
                                    // behind the panel, and the method returns before history is
                                    // saved.
                                    initPaymentChapter(
                                        true,
                                        chapterBean.amount,
                                        chapterBean.name,
                                        result.btn1,
                                        result.btn2,
                                        result.btn2_tip
                                    )
                                    comicPreviewAdapter.data.clear()
                                    comicPreviewAdapter.addData(result.list[0])
                                    return
                                }

                                break
                            }
                        }
                    }
                    // Otherwise the list is replaced and scrolled to the top, and the chapter's
                    // name and count are stored.
                    comicPreviewAdapter.setList(result.list)
                    binding.rvPreview.scrollToPosition(0)
                    currentChapterName = result.name
                    currentChapterTotalNum = result.count
                    SpUser.saveComicReadHistory(comicId.toString(), result.cartoonid)
                    // The previous chapter is prefetched with KEY_REQUEST_LAST so it sits above
                    // the current one. This happens only when the user's user_type is 1 or that
                    // chapter is bought. Example: comicIndex 3 → chapter 2 is requested.
                    if (comicIndex > 0) {
                        val chapterBean = comicChapterAdapter.data[comicIndex - 1]
                        if (SpUser.getUserInfo().user_type == 1 || chapterBean.is_buy == 1) {
                            isLastAutoPage = true
                            viewModel.getChapterData(
                                comicId,
                                comicChapterAdapter.data[comicIndex - 1].cartoonid,
                                comicIndex,
                                KEY_REQUEST_LAST
                            )
                        }
                    }

                    EventBusHelper.post(
                        UpdateDetailsEvent(
                            isUnLock = false,
                            position = result.list[0].cartoonid
                        )
                    )
                }
                // Inserts the previous chapter at position 0 and clears isLastAutoPage, which lets
                // the next top hit load again.
                KEY_REQUEST_LAST -> {
                    SpUser.saveComicReadHistory(comicId.toString(), result.cartoonid)
                    comicPreviewAdapter.addData(0, result.list)
                    isLastAutoPage = false
                    EventBusHelper.post(
                        UpdateDetailsEvent(
                            isUnLock = false,
                            position = result.list[0].cartoonid
                        )
                    )
                }
                // Reload after an unlock. It works like the PAGE branch without the payment check
                // and resets the page label itself; handleUnLockResult has already posted the
                // details event.
                KEY_REQUEST_BUY -> {
                    comicPreviewAdapter.setList(result.list)
                    binding.rvPreview.scrollToPosition(0)
                    currentChapterName = result.name
                    currentChapterTotalNum = result.count
                    updateCurrPagerProcess(1, currentChapterTotalNum, currentChapterName)
                    if (comicIndex > 0) {
                        val chapterBean = comicChapterAdapter.data[comicIndex - 1]
                        if (SpUser.getUserInfo().user_type == 1 || chapterBean.is_buy == 1) {
                            isLastAutoPage = true
                            viewModel.getChapterData(
                                comicId,
                                comicChapterAdapter.data[comicIndex - 1].cartoonid,
                                comicIndex,
                                KEY_REQUEST_LAST
                            )
                        }
                    }
                }

            }
        } else {
            loadMoreProgress.visibility = View.GONE
            loadMoreTextView.text = "没有更多章节了"
            return
        }
        // A count of 0 marks the preview as ended, which stops the bottom-reach loads in the
        // scroll listener.
        if (result.count != 0) {
            comicPreviewAdapter.loadMoreModule.loadMoreComplete()
        } else {
            comicPreviewAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Merges one chapter-list page and decides which chapter pages to request next. Page 1
     * replaces the drawer list and later pages are appended. The drawer's load-more ends once the
     * loaded count reaches the total, for example 30 of 30.
     */
    private fun handleComicChapterListResult(result: List<ComicChapterBean>) {
        isChapterLoadMore = false
        if (result.isNotEmpty()) {
            comicChapterList = result as MutableList<ComicChapterBean>
        } else {
            loadMoreProgress.visibility = View.GONE
            loadMoreTextView.text = "没有更多章节了"

        }
        comicChapterAdapter.loadMoreModule.loadMoreComplete()
        if (chapterPage == 1) {
            comicChapterAdapter.setList(result)
        } else {
            comicChapterAdapter.addData(result)
        }
        viewModel.totalResult.value?.apply {
            totalChapter = this
            if (comicChapterAdapter.data.size >= this) {
                comicChapterAdapter.loadMoreModule.loadMoreEnd()
            }
        }

        // chapterId 0 means none was given, so the first chapter of this page is used.
        if (chapterId == 0) {
            // On an empty first page chapterId stays 0; it is reached whenever no chapterId was
            // passed in.
            chapterId = result.firstOrNull()?.cartoonid ?: 0
        } else {
            // Marks each row whose cartoonid matches the given chapterId as the recent chapter.
            if (comicChapterAdapter.data.size > 0) {
                for (i in 0 until comicChapterAdapter.data.size) {
                    val chapterListBean = comicChapterAdapter.data[i]
                    if (chapterId == chapterListBean.cartoonid) {
                        comicChapterAdapter.data[i].recently = 1
                        comicChapterAdapter.notifyItemChanged(i)
                    }
                }
            }
        }

        // If comicIndex still lies beyond the loaded chapters, the next list page is fetched
        // straight away, for example on opening at index 25 when only 20 chapters are loaded. An
        // empty page ends this chain.
        if (comicIndex >= comicChapterAdapter.data.size) {
            if (result.isNotEmpty()) {
                isChapterLoadMore = true
                chapterPage += 1
                viewModel.getChapterList(comicId, chapterPage, true)
            }
        } else {
            // Pages are requested only if the preview is empty, a Next press is waiting, or a
            // bottom-reach load is waiting and its next chapter is now loaded. List pages fetched
            // by scrolling the drawer therefore leave the shown pages alone.
            if (comicPreviewAdapter.data.isNotEmpty() && !isPageMore && !(isNeedMore && comicIndex + 1 < comicChapterAdapter.data.size)) {
                return
            }
            // Fulfils the bottom-reach load that needed this list page: comicIndex advances to the
            // next chapter, which is requested with KEY_REQUEST_MORE.
            if (isNeedMore) {
                // 下拉加载更多
                comicIndex += 1
                viewModel.getChapterData(
                    comicId,
                    comicChapterAdapter.data[comicIndex].cartoonid,
                    comicIndex,
                    KEY_REQUEST_MORE
                )
                isNeedMore = false
            } else if (isPageMore) {
                // 点击上一页或下一页加载更多
                viewModel.getChapterData(
                    comicId,
                    comicChapterAdapter.data[comicIndex].cartoonid,
                    comicIndex,
                    KEY_REQUEST_PAGE
                )
                isPageMore = false
            } else {
                // First open: the chapter from the Intent, or the fallback chosen above, is loaded
                // with KEY_REQUEST_PAGE.
                viewModel.getChapterData(
                    comicId,
                    chapterId,
                    comicIndex,
                    KEY_REQUEST_PAGE
                )
            }
        }
        binding.includeChapter.tvComicNum.text = "${totalChapter}话"
    }

    /**
     * After a view-history result, other screens are told to refresh their history and collection
     * state.
     */
    private fun handleComicAddViewHistoryResult() {
        EventBusHelper.post(HistoryStatusEvent())
        EventBusHelper.post(CollectionStatusEvent())
    }

    /**
     * Shows the balance and sets isEnoughPay against the price held in viewModel.priceResult. When
     * no price is held, isEnoughPay keeps its old value.
     */
    private fun handleUserInfoResult(userInfo: UserBean) {
        hideLoading()
        binding.includePaymentChapter.tvCurrentBalance.text = "${userInfo.coins} J币"
        viewModel.priceResult.value?.apply {
            isEnoughPay = userInfo.coins >= this
        }

    }

    /**
     * The result's index becomes comicIndex. The chapter is marked bought locally with amount 0
     * and is_buy 1, so the scroll and PAGE checks no longer raise the panel for it, and it is
     * reloaded with KEY_REQUEST_BUY.
     */
    private fun handleUnLockResult(unLockResult: WalletBalanceBean) {
        hideLoading()
        showToast("解锁成功")
        comicIndex = unLockResult.index
        EventBusHelper.post(UpdateDetailsEvent(isUnLock = true, position = comicChapterAdapter.data[comicIndex].cartoonid))
        initPaymentChapter(false)
        if (comicChapterAdapter.data.isNotEmpty()) {
            val chapterBean = comicChapterAdapter.data[unLockResult.index]
            chapterBean.amount = 0
            chapterBean.is_buy = 1
            viewModel.getChapterData(
                comicId,
                comicChapterAdapter.data[unLockResult.index].cartoonid,
                comicIndex,
                KEY_REQUEST_BUY
            )
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(paySuccessEvent: PaySuccessEvent) {

    }

    /**
     * Hides the banner and removes every ad entry, walking backwards so each removal does not
     * shift the indices still to be visited. The adapter is not notified here; the
     * KEY_REQUEST_PAGE reload that follows replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseAdEvent(closeAdNowEvent: CloseAdNowEvent) {
        binding.adBanner.visibility = View.GONE
        for (i in comicPreviewAdapter.data.size - 1 downTo 0) {
            val data = comicPreviewAdapter.data[i]
            if (data.isAd)
                comicPreviewAdapter.data.removeAt(i)
        }
        initPaymentChapter(false)
        // When comicIndex is outside the loaded chapters, the stored chapterId is used instead.
        viewModel.getChapterData(
            comicId,
            comicChapterAdapter.data.getOrNull(comicIndex)?.cartoonid ?: chapterId,
            comicIndex,
            KEY_REQUEST_PAGE
        )
    }

    /**
     * Hiding sets full screen, slides the bottom menu down by its height and the toolbar up by its
     * height, keeps the settings panel below the screen, and lowers the ad banner. Showing
     * reverses this for the menus only; the settings panel stays hidden and the banner's bottom
     * margin becomes the menu height + 20.
     */
    private fun switchTopAndBottomMenu() {
        if (binding.includeBottomMenu.llBottom.translationY == 0f) {
            // 隐藏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ViewCompat.animate(binding.includeBottomMenu.llBottom)
                .translationY(binding.includeBottomMenu.llBottom.height.toFloat())
                .setDuration(300)
            ViewCompat.animate(binding.includeToolbar.toolbar)
                .translationY(-binding.includeToolbar.toolbar.height.toFloat())
                .setDuration(300)
            ViewCompat.animate(binding.includeSetting.llSetting)
                .translationY(binding.includeSetting.llSetting.height.toFloat())
                .setDuration(300)
            binding.adBanner.setMargins(0,0,0,50)
        } else {
            // 显示
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ViewCompat.animate(binding.includeBottomMenu.llBottom)
                .translationY(0f)
                .setDuration(300)
            ViewCompat.animate(binding.includeToolbar.toolbar)
                .translationY(0f)
                .setDuration(300)
            ViewCompat.animate(binding.includeSetting.llSetting)
                .translationY(binding.includeSetting.llSetting.height.toFloat())
                .setDuration(300)
            binding.adBanner.setMargins(0,0,0,binding.includeBottomMenu.llBottom.height+20)
        }
    }

    /**
     * The chapter drawer hides by sliding left by its own width and shows at translationX 0.
     */
    private fun switchRightMenu() {
        if (binding.includeChapter.llRightLayout.translationX == 0f) {
            // 隐藏
            ViewCompat.animate(binding.includeChapter.llRightLayout)
                .translationX(-binding.includeChapter.llRightLayout.width.toFloat())
                .setDuration(300)
        } else {
            // 显示
            ViewCompat.animate(binding.includeChapter.llRightLayout)
                .translationX(0f)
                .setDuration(300)
        }
    }

    /**
     * Hiding moves the settings panel down by settingHeight, which is raised to at least the
     * panel's height. Example: a 400 px panel with settingHeight 120 → 400, and a first call in
     * landscape → 400 + dp2px(50). Showing brings only the settings panel to 0 while keeping the
     * toolbar and bottom menu hidden.
     */
    private fun switchSettingMenu() {
        if (binding.includeSetting.llSetting.translationY == 0f) {
            // 隐藏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ViewCompat.animate(binding.includeBottomMenu.llBottom)
                .translationY(binding.includeBottomMenu.llBottom.height.toFloat())
                .setDuration(300)
            ViewCompat.animate(binding.includeToolbar.toolbar)
                .translationY(-binding.includeToolbar.toolbar.height.toFloat())
                .setDuration(300)
            if (settingHeight < binding.includeSetting.llSetting.height) {
                settingHeight = binding.includeSetting.llSetting.height.toFloat()
            }
            if (!screenOrientation) {
                // 横屏
                settingHeight = binding.includeSetting.llSetting.height.toFloat() + DisplayUtils.dp2px(50f)
                screenOrientation = true
            }
            ViewCompat.animate(binding.includeSetting.llSetting)
                .translationY(settingHeight)
                .setDuration(300)

        } else {
            // 显示
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            ViewCompat.animate(binding.includeBottomMenu.llBottom)
                .translationY(binding.includeBottomMenu.llBottom.height.toFloat())
                .setDuration(300)
            ViewCompat.animate(binding.includeToolbar.toolbar)
                .translationY(-binding.includeToolbar.toolbar.height.toFloat())
                .setDuration(300)
            ViewCompat.animate(binding.includeSetting.llSetting)
                .translationY(0f)
                .setDuration(300)
        }
    }

    /**
     * Moves each panel off screen by its measured size before making it visible, so none appears
     * on first draw. The drawer moves left by the full screen width, and the toolbar also by the
     * status-bar height.
     */
    private fun hideLayout() {
        // 设置移出界面
        settingHeight = ViewUtils.getViewMeasuredHeight(binding.includeBottomMenu.llBottom).toFloat()
        binding.includeBottomMenu.llBottom.translationY = ViewUtils.getViewMeasuredHeight(binding.includeBottomMenu.llBottom).toFloat()
        binding.includeSetting.llSetting.translationY = ViewUtils.getViewMeasuredHeight(binding.includeSetting.llSetting).toFloat()
        binding.includeToolbar.toolbar.translationY = -ViewUtils.getViewMeasuredHeight(binding.includeToolbar.toolbar).toFloat() - ImmersionBar.getStatusBarHeight(this)
        binding.includeChapter.llRightLayout.translationX = -ScreenUtil.getScreenWidth().toFloat()
        // 隐藏状态栏
        ImmersionBar.hideStatusBar(window)
        binding.includeBottomMenu.llBottom.visibility = View.VISIBLE
        binding.includeToolbar.toolbar.visibility = View.VISIBLE
        binding.includeSetting.llSetting.visibility = View.VISIBLE
        binding.includeChapter.llRightLayout.visibility = View.VISIBLE
    }

    /**
     * Updates the page seek bar, then fills the current_set_number string with chapter name, page
     * and total, and uses the chapter name as the title.
     */
    private fun updateCurrPagerProcess(
        listOrder: Int,
        totalCount: Int,
        currentChapterName: String
    ) {
        binding.includeBottomMenu.seekBar.progress = listOrder
        binding.includeBottomMenu.seekBar.max = totalCount
        binding.tvCurrPager.text = String.format(
            getString(R.string.current_set_number),
            currentChapterName,
            listOrder,
            totalCount
        )
        getTitleBarTitleView()?.text = currentChapterName

    }
}
