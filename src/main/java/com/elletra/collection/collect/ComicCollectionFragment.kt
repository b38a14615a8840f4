/*
 * Shows the user's collected comics as a paged three-column grid with pull-to-refresh, load-more,
 * and an edit mode for deleting several items at once. Requests go to the ViewModel with a page
 * number, and the LiveData results come back in initResponseListener. There, page decides whether
 * the adapter list is replaced (page 1) or extended. The page field is shared state: refresh, the
 * collection-status event and deletion reset it to 1, onLoadMore raises it, and failLoadMore steps
 * it back after a failed later page. A tab-visibility event switches edit mode on and off, and the
 * adapter's select listener keeps the select-all and remove controls in step with the selection.
 */
package com.elletra.collection.collect

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.ad.AdManager
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.event.CloseAdNowEvent
import com.elletra.basicmodule.event.CollectionStatusEvent
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.TabLayoutChangeEvent
import com.elletra.basicmodule.event.UpdateUiEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.ScreenUtil
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.collection.R
import com.elletra.collection.bean.ComicBean
import com.elletra.collection.databinding.FragmentComicCollectionBinding
import com.elletra.collection.viewmodel.ComicCollectionViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComicCollectionFragment : BaseMvvmFragment<FragmentComicCollectionBinding,ComicCollectionViewModel>(), OnLoadMoreListener {
    private var customerDialog: CustomerDialogFragment? = null
    /**
     * Mirrors whether every item is selected; the select-all control toggles it and the select
     * listener recomputes it after each change.
     */
    private var isSelectAll = false
    /**
     * Page last requested; the result replaces the list only while this is 1.
     */
    private var page = 1
    /**
     * Initial backing list given to the adapter; later data arrives through setList or addData.
     */
    private var list :ArrayList<ComicBean> = ArrayList()
    private lateinit var mAdapter : ComicCollectionAdapter
    /**
     * After a network error this field holds the error layout, so a later empty result also shows
     * that layout.
     */
    private lateinit var emptyView: View

    companion object{
        @JvmStatic
        fun newInstance(): ComicCollectionFragment = ComicCollectionFragment()
    }

    override fun initSuperData() {
    }

    override fun getLayout(): Int {
        return R.layout.fragment_comic_collection
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initData() {
        // Page is 1 at this point, so the first result goes through setList.
        viewModel.getCollectionComicList(page)
    }

    override fun initView() {
        mAdapter  =  ComicCollectionAdapter(this,list)
        binding.rvBookshelf.run {
                adapter = mAdapter
            layoutManager = GridLayoutManager(context,3)
            adapter = mAdapter
            addItemDecoration(ltemDecoration(DpAndPx.dp2px(3f), DpAndPx.dp2px(3f), DpAndPx.dp2px(30f), 0)
            )
        }

        mAdapter.isUseEmpty = false
        //没有漫画时显示的数据
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, null, false)
        // The remove control starts at a count of 0, unclickable and grey, matching an empty
        // selection.
        binding.tvRemove.text = String.format(getText(R.string.remove).toString(), 0)
        binding.tvRemove.isClickable = false
        binding.tvRemove.setBackgroundResource(R.drawable.shape_gray_corner_25)
    }

    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener {
            // Resetting to page 1 makes the result replace the list instead of appending to it.
            page = 1
            viewModel.getCollectionComicList(page)
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener(this)

        mAdapter.setOnComicSelectListener(object : ComicCollectionAdapter.OnComicSelectListener {
            override fun onChange(position: Int) {
                // Select-all follows from the counts: 3 selected of 3 items sets it, 2 of 3 clears
                // it.
                if (mAdapter.select.size == mAdapter.data.size){
                    isSelectAll = true
                    binding.tvSelectAll.text = getText(R.string.select_all_not)
                    binding.tvSelectAll.isChecked = true
                }else{
                    isSelectAll = false
                    binding.tvSelectAll.text = getText(R.string.select_all)
                    binding.tvSelectAll.isChecked = false
                }
                // The remove label is filled with the selected count, and the button is clickable
                // and blue only while that count is above 0.
                binding.tvRemove.text = String.format(getText(R.string.remove).toString(), mAdapter.select.size)
                if (mAdapter.select.size > 0) {
                    binding.tvRemove.isClickable = true
                    binding.tvRemove.setBackgroundResource(R.drawable.shape_gradient_blue_corner_25)
                } else {
                    binding.tvRemove.isClickable = false
                    binding.tvRemove.setBackgroundResource(R.drawable.shape_gray_corner_25)
                }
            }

        })

        // Opens the preview route with the item's id, chapter_index, cartoonid and title, plus a
        // flag that is true only when is_custom is 1.
        mAdapter.onItemClick = { position ->
            //跳转漫画内页
            (RouterHelper.
                    build("/comic/ComicPreviewActivity").
                    withInt("KEY_COMIC_ID", mAdapter.data[position].id)
                    .withInt("KEY_COMIC_INDEX", mAdapter.data[position].chapter_index)
                    .withInt("KEY_CHAPTER_ID", mAdapter.data[position].cartoonid)
                    .withString("KEY_COMIC_TITLE", mAdapter.data[position].title)
                    .withBoolean("KEY_CUSTOM", mAdapter.data[position].is_custom == 1)
                    .navigation())

        }

        binding.tvRemove.setOnClickListener {
            // The dialog opens only with a non-empty selection, so showConfirmDialog always builds
            // at least one id.
            if (mAdapter.select.isNotEmpty()) showConfirmDialog()
        }
        binding.tvSelectAll.setOnClickListener {
            // Flips the state, and setSelectUi then applies it to every item.
            isSelectAll = !isSelectAll
            setSelectUi()
        }
    }

    override fun initResponseListener() {
        viewModel.collectionComicResult.observe(this, { value ->
            hideLoading()
            //广告
            if (value.isNotEmpty() && AdManager.isShow(3)) {
                DpAndPx.px2dip((ScreenUtil.getScreenWidth() - DpAndPx.dip2px(57f)) / 3f)
            }
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.finishRefresh()
            }
            //加载更多，完成加载
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 replaces the list; any later page is appended to it.
            if (page == 1) {
                mAdapter.setList(value)
            } else {
                mAdapter.addData(value)
            }
            // Once the adapter holds at least the total, for example 30 of 30, loadMoreEnd stops
            // further loads, and onLoadMore checks for that End status.
            viewModel.totalResult.value?.let { total ->
                if (mAdapter.data.size >= total) {
                    //让自动加载更多结束
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // An empty result on any page shows whichever view emptyView currently holds.
            if (value.isEmpty()) {
                mAdapter.setEmptyView(emptyView)
            }

        })

        viewModel.deleteCollectionResult.observe(this, {
            // A successful deletion leaves edit mode and clears the selection controls.
            mAdapter.editBookShelf(false)
            // Nothing stays selected: the bar starts again at a count of 0, as initView sets it.
            isSelectAll = false
            binding.tvSelectAll.text = getText(R.string.select_all)
            binding.tvSelectAll.isChecked = false
            binding.tvRemove.text = String.format(getText(R.string.remove).toString(), 0)
            binding.tvRemove.isClickable = false
            binding.tvRemove.setBackgroundResource(R.drawable.shape_gray_corner_25)

            EventBusHelper.post(UpdateUiEvent())
        })

        viewModel.netErrorResult.observe(this, {
            if (binding.srlRefresh.isRefreshing) {
                binding.srlRefresh.finishRefresh()
            }
            hideLoading()
            failLoadMore()
            // Replaces the stored empty view with the error layout, whose click reloads the list
            // through initData using the current page.
            val emptyView = LayoutInflater.from(context).inflate(R.layout.net_error_layout, null, false)
            this.emptyView = emptyView
            // 600ms 内只响应一次点击重试
            var isSingleClick = false
            // The first click runs initData and sets the flag, and clicks within the next 600 ms
            // return early.
            emptyView.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    initData()
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
            mAdapter.setEmptyView(emptyView)

        })

        // A message ends refresh and loading, rolls back a pending load-more and shows the text.
        viewModel.showMsg.observe(this,
            { msg ->
                if (binding.srlRefresh.isRefreshing) {
                    binding.srlRefresh.finishRefresh()
                }
                hideLoading()
                failLoadMore()
                ToastUtil.showToast(msg)
            }
        )
    }

    /**
     * Delivered in ThreadMode.BACKGROUND, so this can run off the main thread. It only resets page
     * and asks the ViewModel to reload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCollectionStatusEvent(collectionStatusEvent: CollectionStatusEvent) {
        page = 1
        viewModel.getCollectionComicList(page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditStatusChangeEvent(event: TabLayoutChangeEvent) {
        // Edit mode turns on only when the tab is hidden and the list has items; otherwise the
        // edit bar is hidden and edit mode is off.
        if (!event.isShowTab && mAdapter.data.size > 0) {
            binding.vShadow.visibility = View.VISIBLE
            binding.clEditLayout.visibility = View.VISIBLE
            mAdapter.editBookShelf(true)
        } else {
            binding.vShadow.visibility = View.GONE
            binding.clEditLayout.visibility = View.GONE
            mAdapter.editBookShelf(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseAdEvent(event: CloseAdNowEvent) {
        // Walks from the last index down, so each removeAt leaves the indices still to visit
        // unchanged; ads at 1 and 2 of 4 are removed as 2, then 1.
        for (i in mAdapter.data.size - 1 downTo 0) {
            if (mAdapter.data[i].isAd) {
                mAdapter.data.removeAt(i)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun failLoadMore() {
        // Acts only when a later page was loading. Page goes back by one, so after page 3 fails
        // the next onLoadMore asks for 3 again.
        if (page > 1 && mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    private fun setSelectUi() {
        // Writes the shared select state onto every item before the adapter refreshes its
        // selection.
        for (comicBean in mAdapter.data) {
            comicBean.isSelect = isSelectAll
        }
        mAdapter.notifySelectStatus()
        binding.tvSelectAll.isChecked = isSelectAll
    }

    private fun showConfirmDialog() {
        // The dialog is built once and reused, but its click handler is set again on every call.
        if (customerDialog == null) {
            customerDialog = CustomerDialogFragment.newInstance(
                0,
                getString(R.string.tip),
                getText(R.string.delete_collection_tip).toString(),
                getText(R.string.cn_cancel).toString(),
                getText(R.string.cn_confirm).toString()
            )
        }
        customerDialog?.setOnItemClick { id ->

            if (id == 1) {
                showLoading()
                // Joins the selected ids with commas and drops the trailing comma: ids 12 and 40
                // give "12,40," and then "12,40".
                val builder = StringBuilder()
                for (bean in mAdapter.data) {
                    if (bean.isSelect) {
                        builder.append(bean.id).append(",")
                    }
                }
                var cartoonId = builder.toString()
                cartoonId = cartoonId.substring(0, builder.length - 1)
                // Resets the page so the list reloaded after deletion replaces the old one.
                page = 1
                viewModel.deleteCollections(cartoonId,page)
            }
            customerDialog!!.dismissAllowingStateLoss()

        }
        DialogHelper.show(customerDialog, this)


    }

    override fun onLoadMore() {

        // No request is made once loadMoreEnd has marked the end of the list.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End) {
            return
        }
        // Raises the page before the request, so the result is appended.
        ++page
        viewModel.getCollectionComicList(page)
    }
}
