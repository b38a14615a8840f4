/*
 * Drives one comic's detail screen, whose comic id is injected from the "comic_id" extra before
 * initData asks the view model for the details. The details observer stores the bean and calls
 * updateView, which fills the header, builds the chapter grid and requests the first chapter page.
 * Chapter results fill that grid, and onLoadMore adds later pages. Collect and like taps send a
 * toggle whose boolean result flips the bean's flag, count and icon. EventBus events update the
 * read position and bought chapters, and an info-flow ad or a fallback image ad fills the ad area.
 */
package com.elletra.comicmodule.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.google.android.material.appbar.AppBarLayout
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.bean.VerifyDialogBean
import com.elletra.basicmodule.db.BrowsingComicHistoryEntity
import com.elletra.basicmodule.db.user.SpUser
import com.elletra.basicmodule.db.utils.BrowsingComicHistoryUtil
import com.elletra.basicmodule.event.ChapterEmptyEvent
import com.elletra.basicmodule.event.CollectionStatusEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.UpdateDetailsEvent
import com.elletra.basicmodule.ktx.click
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.ArithHelper
import com.elletra.basicmodule.utils.DisplayUtils
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.TimeUtils
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.SortItemDecoration
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.comicmodule.R
import com.elletra.comicmodule.adapter.AdBannerAdapter
import com.elletra.comicmodule.adapter.ComicChapterAdapter
import com.elletra.comicmodule.adapter.TagAdapter
import com.elletra.comicmodule.bean.ComicDetailsBean
import com.elletra.comicmodule.databinding.ActivityComicDetailBinding
import com.elletra.comicmodule.viewmodel.ComicDetailViewModel
import com.ralneza.beizi.BeiZiAdPlug
import com.ralneza.callback.InfoFlowAdCallBack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComicDetailActivity : BaseMvvmActivity<ActivityComicDetailBinding, ComicDetailViewModel>(), OnLoadMoreListener {
    /**
     * Created only inside updateView, so the load-more callback, the chapter-list observer and the
     * update event all rely on the details having arrived first.
     */
    private lateinit var mAdapter: ComicChapterAdapter

    /**
     * Filled by RouterHelper.inject in initSuperData; banner clicks reopen this screen with the
     * same "comic_id" extra key, and it stays 0 when no extra is given.
     */
    @Autowired(name = "comic_id")
    @JvmField
    var mComicId = 0

    /**
     * Stays null until the first details result; collect and favor show an error toast instead of
     * sending a request while it is null.
     */
    var mComicDetailBean: ComicDetailsBean? = null
    private lateinit var mEmptyView: View
    var comicTitle: String = ""
    /**
     * Sent with every chapter-list request and flipped by the sort button; descending mode also
     * changes how tapped positions are mapped.
     */
    var isAsc = true
    /**
     * Despite its name, this holds the total chapter count, and it is only written while the list
     * is descending; the chapter click handler uses it to mirror positions.
     */
    private var totalPage = 0
    /**
     * 1-based page of the chapter list; page 1 replaces the adapter data and higher pages append
     * to it.
     */
    var page = 1
    /**
     * -1 until the details arrive, then the record's chapter_index; UpdateDetailsEvent later
     * replaces it with an adapter position.
     */
    var readIndex = -1
    /**
     * cartoonid of the last-read chapter, passed to the reader together with readIndex.
     */
    var chapterId = 0

    override fun getLayout(): Int {
        return R.layout.activity_comic_detail
    }

    override fun initSuperData() {
        RouterHelper.inject(this)
    }

    override fun initData() {
        // The loading indicator is cleared by the details observer, or by showMsg if the request
        // reports a message instead.
        showLoading()
        viewModel.getDetails(mComicId)
        showInfoFlowAd()
    }

    private lateinit var tagAdapter: TagAdapter
    override fun initView() {
        initToolBar(binding.toolbar)
        tagAdapter = TagAdapter(tagList)
        binding.rvTag.adapter = tagAdapter
        binding.rvTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTag.addItemDecoration(SortItemDecoration(DisplayUtils.dp2px(5f), 0, DisplayUtils.dp2px(15f)))
    }

    private var isIntroShow = false

    override fun initListener() {
        // Fades the header with the collapse ratio and shows the toolbar title only once the app
        // bar is fully collapsed. The visibility checks avoid setting the same value again on
        // every scroll frame.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange: Int = appBarLayout.totalScrollRange
            // Header fades out as the app bar collapses
            val alpha = 1 - ArithHelper.div(Math.abs(verticalOffset), totalScrollRange)
            binding.constraintLayout.alpha = alpha
            if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (binding.tvComicName.visibility != VISIBLE) {
                    binding.tvComicName.visibility = VISIBLE
                }
            } else {
                if (binding.tvComicName.visibility != GONE) {
                    binding.tvComicName.visibility = GONE
                }
            }
        })

        binding.ivCollect.click(600) {
            collect()
        }

        binding.ivFavor.click(600) {
            favor()
        }

        // Toggles the description and its arrow icon; the flag is flipped only after the views are
        // updated, so it always shows the state in effect before this tap.
        binding.ivIntroduction.click(600) {
            if (isIntroShow) {
                binding.tvIntroduction.visibility = GONE
                binding.ivIntroduction.setImageResource(R.mipmap.ic_intro_down)
            } else {
                binding.tvIntroduction.visibility = VISIBLE
                binding.ivIntroduction.setImageResource(R.mipmap.ic_intro_up)
            }
            isIntroShow = !isIntroShow
        }

        binding.ivClose.click(600) {
            binding.clAd.visibility = GONE
        }
    }

    /**
     * Requests the opposite of the current state: 1 when is_collect is 0, otherwise 0. The loading
     * indicator is cleared by comicCollectResult or showMsg.
     */
    fun collect() {
        if (mComicDetailBean == null) {
            ToastUtil.showToast(R.string.error_null)
            return
        }
        showLoading()
        var i = 0
        if (mComicDetailBean!!.is_collect == 0) {
            i = 1
        }
        viewModel.collectComic(mComicId, i)
    }

    /**
     * Same toggle rule as collect, applied to is_like: 1 is sent when the comic is not yet liked,
     * otherwise 0.
     */
    fun favor() {
        if (mComicDetailBean != null) {
            showLoading()
            var i = 0
            if (mComicDetailBean!!.is_like == 0) {
                i = 1
            }
            viewModel.doLikeComic(mComicId, i)
            return
        } else {
            ToastUtil.showToast(R.string.error_null)
        }
    }

    override fun initResponseListener() {
        // Every details result stores the bean and title, then rebuilds the whole screen through
        // updateView.
        viewModel.comicDetailsResult.observe(this) { item ->
            hideLoading()
            mComicDetailBean = item
            comicTitle = item.title
            updateView(item)
        }

        // A true result means the comic is now collected, so the flag becomes 1 and the count
        // rises by one. False sets the flag to 0 and lowers the count only while it is above 0, so
        // it never shows a negative number. CollectionStatusEvent is posted in both cases.
        viewModel.comicCollectResult.observe(this) {
            hideLoading()
            EventBusHelper.post(CollectionStatusEvent())
            if (it) {
                if (mComicDetailBean != null) mComicDetailBean!!.is_collect = 1
                binding.ivCollect.setImageResource(R.mipmap.ic_collect_select)
                if (mComicDetailBean != null) {
                    mComicDetailBean!!.collect_num++
                }
                ToastUtil.showToast("收藏成功")
            } else {
                if (mComicDetailBean != null) mComicDetailBean!!.is_collect = 0
                binding.ivCollect.setImageResource(R.mipmap.ic_collect_normal)
                if (mComicDetailBean!!.collect_num > 0) {
                    if (mComicDetailBean != null) {
                        mComicDetailBean!!.collect_num--
                    }
                }
            }
            // With a null bean the safe call yields null, and toString turns it into the text
            // "null".
            binding.tvCollect.text = mComicDetailBean?.collect_num.toString()
        }

        // Mirrors the collect observer for likes, except that the like count is lowered without a
        // floor.
        viewModel.comicDoLikeResult.observe(this) {
            hideLoading()
            if (it) {
                if (mComicDetailBean != null) {
                    mComicDetailBean!!.is_like = 1
                }
                binding.ivFavor.setImageResource(R.mipmap.ic_favor_select_48)
                if (mComicDetailBean != null) {
                    mComicDetailBean!!.like_num++
                }
                ToastUtil.showToast("点赞成功")
            } else {
                if (mComicDetailBean != null) {
                    mComicDetailBean!!.is_like = 0
                }
                binding.ivFavor.setImageResource(R.mipmap.ic_favor_normal_48)
                if (mComicDetailBean != null) {
                    mComicDetailBean!!.like_num--
                }
            }
            binding.tvFavorNum.text = mComicDetailBean?.like_num.toString()
        }


        // An empty banner list hides the banner; otherwise a new adapter is built for the list and
        // bound to this activity's lifecycle.
        viewModel.bannerResult.observe(this) {
            if (it.isEmpty()) {
                binding.adBanner.visibility = GONE
            } else {
                binding.adBanner.visibility = VISIBLE
                val adapter = AdBannerAdapter(this, it)
                binding.adBanner.addBannerLifecycleObserver(this).setAdapter(adapter).setIndicatorGravity(
                    2
                ).setBannerGalleryEffect(5, 3, 0.9f).isAutoLoop(true)
                // A banner with a non-empty url opens it in an external viewer. Otherwise a
                // positive data_id opens another detail screen for that comic, and a banner with
                // neither does nothing.
                adapter.onItemClick = { position ->
                    val data = it[position]
                    if (data.url.isNotEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
                    } else if (data.data_id > 0) {
                        startActivity(
                            Intent(this, ComicDetailActivity::class.java).putExtra("comic_id", data.data_id)
                        )
                    }
                }
            }
        }

        // Clears the loading indicator on the message path too, so a failed request does not leave
        // it spinning.
        viewModel.showMsg.observe(this) {
            hideLoading()
            ToastUtil.showToast(it)
        }

        // Completes the pending load-more before the new data is applied, so the footer leaves its
        // loading state.
        viewModel.comicChapterListResult.observe(this) {
            hideLoading()
            binding.clLoading.visibility = GONE
            mAdapter.loadMoreModule.loadMoreComplete()
            if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            // The total is read from the view model at this moment, so it must be set before the
            // chapter list is emitted. Example: with a total of 25 and 25 items loaded,
            // loadMoreEnd stops further paging.
            val total = viewModel.totalResult.value
            total?.let {
                val string =
                    "<font>章节列表</font><font><small>" + "  共" + total + "章</small></font>"
                binding.tvChapterSize.text = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
                if (mAdapter.data.size >= total) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
                if (!isAsc) {
                    totalPage = total
                }
            }

            // Checks only the page just received, so an empty later page also sets the empty view.
            if (it.isEmpty()) {
                mAdapter.setEmptyView(mEmptyView)
            }
        }
    }

    private lateinit var verifyDialog: VerifyDialogFragment
    private var tagList: ArrayList<String> = ArrayList()
    /**
     * Set when the read button is tapped and consumed once by onResume, after the user returns
     * from reading.
     */
    var isCanShowAd = false
    private fun updateView(item: ComicDetailsBean) {
        // The record supplies the resume position; its id being 0 selects the "read now" label
        // further down.
        readIndex = mComicDetailBean!!.record.chapter_index
        chapterId = mComicDetailBean!!.record.cartoonid
        binding.tvComicName.text = item.title
        binding.tvTitle.text = item.title
        val s = if (item.finish == 1) "连载中" else "已完结"
        binding.tvAuthor.text = item.author + "  |  " + s
        ImageLoaderUtils.loadImageCenterCropWithRadius(binding.ivCover, item.thumb, 9);
        binding.ivCustom.visibility = if (item.is_custom == 1) VISIBLE else GONE
        // Saves a browsing-history entry on every details result, with both numeric fields at 0.
        val comicHistoryEntity =
            BrowsingComicHistoryEntity(item.id, item.title, item.thumb, 0, 0)
        BrowsingComicHistoryUtil.save(comicHistoryEntity)

        tagList.clear()
        tagList.addAll(item.tag)
        tagAdapter.notifyDataSetChanged()
        binding.tvHot.text = item.views.toString()
        binding.tvCollect.text = item.collect_num.toString()
        binding.tvFavorNum.text = item.like_num.toString()
        if (item.record.id == 0) {
            binding.tvPreview.text = "立即阅读"
        } else {
            binding.tvPreview.text = "继续阅读：${item.record.chapter_name}"
        }
        if (item.is_like > 0) {
            binding.ivFavor.setImageResource(R.mipmap.ic_favor_select_48)
        } else {
            binding.ivFavor.setImageResource(R.mipmap.ic_favor_normal_48)
        }

        if (item.is_collect > 0) {
            binding.ivCollect.setImageResource(R.mipmap.ic_collect_select)
        } else {
            binding.ivCollect.setImageResource(R.mipmap.ic_collect_normal)
        }
        // When the comic is marked sensitive, SpUser decides from the comic id, its sensitivity
        // level and today's date string whether to show the verify dialog. Cancelling the dialog
        // closes this screen.
        val isSensitive = item.is_sensitive
        if (isSensitive > 0) {
            if (SpUser.isNeedShowDialog(
                    VerifyDialogBean(
                        item.id,
                        item.is_sensitive,
                        TimeUtils.getStrTime(System.currentTimeMillis() / 1000, "yyyy-MM-dd")
                    )
                )
            ) {
                verifyDialog = VerifyDialogFragment()
                verifyDialog.onCancelClick = {
                    finish()
                }
                DialogHelper.show(verifyDialog, this)
            }
        }
        // Opens the reader at chapter 0 when there is no read record (readIndex -1 gives -1 + 1 =
        // 0); otherwise it opens at readIndex, so 4 stays 4.
        binding.tvPreview.click(600) {
            isCanShowAd = true
            var index = 0
            if (readIndex == -1) {
                index = readIndex + 1
            } else {
                index = readIndex
            }
            ComicPreviewActivity.start(this@ComicDetailActivity, mComicId, index, chapterId, comicTitle, mComicDetailBean!!.is_custom == 1)
        }

        // The label is built before the reload, from the current total and loaded count. For
        // example, 40 chapters with 20 loaded gives "时间倒序 40/20". Paging then restarts at page 1
        // in the new order.
        binding.tvSort.click(600) {
            isAsc = !isAsc
            val value = viewModel.totalResult.value
            value?.apply {
                binding.tvSort.text = "时间${if (isAsc) "正序" else "倒序"} $this/${mAdapter.data.size}"
            }
            binding.tvSort.isSelected = !isAsc
            page = 1
            viewModel.getChapterList(mComicId, page, isAsc)
        }
        binding.tvIntroduction.text = item.description

        // The adapter receives the read index so it can mark the last-read chapter; setReadIndex
        // changes it later.
        mAdapter = ComicChapterAdapter(readIndex,item.thumb,item.is_custom == 1,item.id)
        val manager = GridLayoutManager(this, 3)
        // The last item (load-more footer) spans the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With three columns, a full-row span of 3 is given only to the adapter's final
                // position.
                if (position == mAdapter.itemCount - 1) {
                    return 3
                }
                return 1
            }

        }
        binding.rvChapter.adapter = mAdapter
        binding.rvChapter.layoutManager = manager
        binding.rvChapter.addItemDecoration(
            ltemDecoration(
                DpAndPx.dp2px(1f),
                DpAndPx.dp2px(1f),
                DpAndPx.dp2px(1f),
                0
            )
        )

        // Inflated against the grid without attaching it; it is used only when a chapter page
        // comes back empty.
        mEmptyView = layoutInflater.inflate(R.layout.view_empty_dark, binding.rvChapter, false)
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener { _, _, position ->
            // In descending order the chapter index is mirrored against the total count
            val realPosition = if (!isAsc && totalPage != 0) totalPage - position - 1 else position
            val chapterBean = mAdapter.data[position]
            val chapterId = chapterBean.cartoonid
            ComicPreviewActivity.start(
                this@ComicDetailActivity,
                mComicId,
                realPosition,
                chapterId,
                comicTitle,
                mComicDetailBean!!.is_custom == 1
            )
        }
        // First chapter request, made only after the adapter and its listeners exist.
        viewModel.getChapterList(mComicId, page, isAsc)
    }

    /**
     * Shows the read button whenever a chapter-empty event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChapterEmptyEvent(event: ChapterEmptyEvent) {
        binding.tvPreview.visibility = VISIBLE
    }

    /**
     * event.position is compared with each loaded chapter's cartoonid, so it carries a chapter id
     * rather than an index. When isUnLock is set, the first match is marked bought. A second pass
     * moves the read marker to the first match and refreshes every row with a payload. Chapters
     * that are not loaded yet do not match, and nothing changes for them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDetailsEvent(event: UpdateDetailsEvent) {
        if (event.isUnLock) {
            for (last in (0..mAdapter.data.size - 1)) {
                if (event.position == mAdapter.data[last].cartoonid) {
                    mAdapter.data[last].is_buy = 1
                    mAdapter.notifyItemChanged(last)
                    break
                }
            }
        }
        for (last in (0..mAdapter.data.size - 1)) {
            if (event.position == mAdapter.data[last].cartoonid) {
                binding.tvPreview.text = "继续阅读：${mAdapter.data[last].name}"
                readIndex = last
                chapterId = event.position
                mAdapter.setReadIndex(readIndex)
                mAdapter.notifyItemRangeChanged(0, mAdapter.data.size, true)
                break
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag right after the call means returning to this screen again without
        // another read tap does not repeat it.
        if (isCanShowAd) {
            this.showInsertAd()
            isCanShowAd = false
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Left empty, so orientation requests made on this activity do not take effect.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {

    }

    private fun showInsertAd() {
        // Only calls AdManager.isShow with 10, and the returned boolean is not used here.
        AdManager.isShow(10)
    }

    override fun onLoadMore() {
        // Once the module is in the End state, no further page is requested.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) return
        page++
        viewModel.getChapterList(mComicId, page, isAsc)
    }

    /**
     * Takes the last ad entry numbered 10 from AdManager's list and updates the saved display
     * count from its show_num. It then shows the image ad when SpUser allows it and the entry has
     * both a url and an image. Otherwise the info-flow plugin ad is shown, and a failure falls
     * back to the image ad.
     */
    private fun showInfoFlowAd() {
        if (AdManager.isShow(10)) {
            val it = AdManager.mAdList.findLast {
                it.number == 10
            }
            // A positive show_num is saved only when SpUser asks for a save; a show_num of 0
            // always saves 0; any other case leaves the stored count as it is.
            SpUser.isNeedSaveDetailsInfoFlowAdCount().apply {
                if (this && it!!.show_num > 0) {
                    SpUser.saveDetailsInfoFlowAdCount(it.show_num)
                } else if (it!!.show_num == 0) {
                    SpUser.saveDetailsInfoFlowAdCount(0)
                }
            }

            if (SpUser.isShowDetailsInfoFlowBaseAd() && it!!.ad_url.length > 0 && it!!.ad_image.length > 0) {
                showBaseAd(it)
            } else {
                val instance = BeiZiAdPlug.getInstance()
                instance?.apply {
                    this.showSmallInfoFLowAd(this@ComicDetailActivity, binding.flAd, 0, object : InfoFlowAdCallBack {
                        override fun onAdClosed() {
                            binding.clAd.visibility = GONE
                        }

                        override fun onAdFailed(errorCode: Int) {
                            showBaseAd(it!!)
                        }

                        override fun onAdLoaded() {
                            binding.clAd.visibility = VISIBLE
                        }

                    })
                }
            }
        }
    }

    /**
     * Returns early unless both the url and the image are non-empty. Otherwise it shows the ad
     * area, loads the image into it, and opens the url in an external viewer when the image is
     * tapped.
     */
    private fun showBaseAd(adBean: AdBean) {
        if (adBean.ad_url.length == 0) {
            return
        }
        if (adBean.ad_image.length == 0) {
            return
        }
        binding.clAd.visibility = VISIBLE
        binding.ivAd.visibility = VISIBLE
        Glide.with(this).load(adBean.ad_image).into(binding.ivAd)
        binding.ivAd.click(600) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adBean.ad_url))
            startActivity(intent)
        }
    }
}
