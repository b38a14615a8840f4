/*
 * Shows the user's viewing history as a paged list with pull-to-refresh, load-more and an edit
 * mode for deleting several entries at once. One page counter is shared by the first load,
 * refresh, load-more, deletion and the EventBus reload. The ViewModel's LiveData results either
 * replace the adapter's list (page 1) or append to it, and load-more ends once the list reaches
 * the reported total. Selection changes from the adapter drive the select-all toggle and the
 * remove button. Confirming the dialog sends the selected ids for deletion, after which the edit
 * bar is reset and an UpdateUiEvent is posted.
 */
package com.elletra.collection.history

import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.elletra.basicmodule.base.mvvm.BaseMvvmFragment
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.event.HistoryStatusEvent
import com.elletra.basicmodule.event.TabLayoutChangeEvent
import com.elletra.basicmodule.event.UpdateUiEvent
import com.elletra.basicmodule.router.RouterHelper
import com.elletra.basicmodule.utils.DpAndPx
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.decoration.ltemDecoration
import com.elletra.basicmodule.widgets.dialog.CustomerDialogFragment
import com.elletra.basicmodule.widgets.dialog.DialogHelper
import com.elletra.collection.R
import com.elletra.collection.bean.HistoryBean
import com.elletra.collection.databinding.FragmentViewingHistoryBinding
import com.elletra.collection.viewmodel.ComicCollectionViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ViewingHistoryFragment :
    BaseMvvmFragment<FragmentViewingHistoryBinding, ComicCollectionViewModel>() ,OnLoadMoreListener{

    /**
     * Page requested next; 1 means the list is replaced, higher values append, and failLoadMore
     * steps it back on failure.
     */
    private var page = 1
    private lateinit var mAdapter:ViewingHistoryAdapter
    /**
     * Backing list handed to the adapter at construction.
     */
    private val list = ArrayList<HistoryBean>()
    /**
     * Starts as the plain empty layout; a network error swaps it for the error layout, which stays
     * in place for later empty results.
     */
    private lateinit var emptyView: View


    /**
     * Mirrors the select-all toggle; flipped by its click and re-derived whenever the adapter
     * reports a selection change.
     */
    private var isSelectAll = false
    /**
     * Created on the first confirm request and reused afterwards.
     */
    private var customerDialog: CustomerDialogFragment? = null

    override fun getLayout(): Int {
        return R.layout.fragment_viewing_history
    }

    override fun initData() {
        viewModel.getBrowsingHistory(page)
    }

    override fun initView() {
        mAdapter = ViewingHistoryAdapter(list)
        with(binding.rvBookshelf){
            adapter = mAdapter
        }

        binding.rvBookshelf.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // DpAndPx.dp2px converts 20 dp to pixels before the value is passed to the decoration.
            addItemDecoration(ltemDecoration(0, 0, DpAndPx.dp2px(20F), 0))
        }

        // the empty view is only set once a load has finished
        mAdapter.isUseEmpty = false
        emptyView =
            LayoutInflater.from(context).inflate(R.layout.view_empty, null, false)

        // The remove label is formatted with a selection count, starting disabled and gray at 0.
        binding.tvRemove.text = String.format(getText(R.string.remove).toString(), 0)
        binding.tvRemove.isClickable = false
        binding.tvRemove.setBackgroundResource(R.drawable.shape_gray_corner_25)
    }

    override fun initListener() {
        binding.srlRefresh.setOnRefreshListener {
            // Refresh restarts from page 1, so the result observer replaces rather than appends.
            page = 1
            viewModel.getBrowsingHistory(page)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)

        mAdapter.setOnComicSelectListener(object : ViewingHistoryAdapter.OnComicSelectListener {
            override fun onChange(position: Int) {
                // Compares the adapter's selected set with all loaded items, e.g. 3 of 3 selected
                // switches the toggle to its "select none" text and checked state.
                if (mAdapter.select.size == mAdapter.data.size) {
                    isSelectAll = true
                    binding.tvSelectAll.text = getText(R.string.select_all_not)
                    binding.tvSelectAll.isChecked = true
                } else {
                    isSelectAll = false
                    binding.tvSelectAll.text = getText(R.string.select_all)
                    binding.tvSelectAll.isChecked = false
                }
                binding.tvRemove.text =
                    String.format(getText(R.string.remove).toString(), mAdapter.select.size)
                // Remove is enabled and shown in blue only while at least one item is selected.
                if (mAdapter.select.isNotEmpty()) {
                    binding.tvRemove.isClickable = true
                    binding.tvRemove.setBackgroundResource(R.drawable.shape_gradient_blue_corner_25)
                } else {
                    binding.tvRemove.isClickable = false
                    binding.tvRemove.setBackgroundResource(R.drawable.shape_gray_corner_25)
                }
            }
        })

        // Opens the preview screen with the clicked row's ids, title and a flag that is true only
        // when is_custom equals 1.
        mAdapter.onItemClick = {
            RouterHelper.build("/comic/ComicPreviewActivity")
                .withInt("KEY_COMIC_ID", mAdapter.data[it].id)
                .withInt("KEY_COMIC_INDEX", mAdapter.data[it].chapter_index)
                .withInt("KEY_CHAPTER_ID", mAdapter.data[it].cartoonid)
                .withString("KEY_COMIC_TITLE", mAdapter.data[it].title)
                .withBoolean("KEY_CUSTOM", mAdapter.data[it].is_custom == 1)
                .navigation()
        }

        binding.tvRemove.setOnClickListener {
            // Does nothing when nothing is selected, so the dialog only appears with a selection.
            if (mAdapter.select.isNotEmpty()) showConfirmDialog()
        }

        binding.tvSelectAll.setOnClickListener {
            isSelectAll = !isSelectAll
            setSelectUi()
        }
    }


    /**
     * Every terminating result (data, network error or message) stops the refresh spinner and
     * hides the loading state.
     */
    override fun initResponseListener() {
        viewModel.browsingHistoryResult.observe(this) {
            hideLoading()
            if (binding.srlRefresh.isRefreshing){
                binding.srlRefresh.finishRefresh()
            }
            mAdapter.loadMoreModule.loadMoreComplete()
            // Page 1 replaces the list; later pages are appended.
            if (page == 1) {
                mAdapter.setList(it)

            } else {
                mAdapter.addData(it)
            }

            viewModel.totalResult.value?.let {
                // With a total of 25 and 25 rows loaded, 25 >= 25 marks load-more as ended, so
                // onLoadMore stops requesting.
                if (mAdapter.data.size >=it){
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }

            // The empty view is attached only when the returned page itself has no items.
            if (it.isEmpty()){
                mAdapter.setEmptyView(emptyView)
            }

        }

        viewModel.deleteHistoryResult.observe(this) {
            mAdapter.editBookShelf(false)
            // Nothing stays selected: the bar starts again at a count of 0, as initView sets it.
            isSelectAll = false
            binding.tvSelectAll.text = getText(R.string.select_all)
            binding.tvSelectAll.isChecked = false
            binding.tvRemove.text = String.format(getText(R.string.remove).toString(), 0)
            binding.tvRemove.isClickable = false
            binding.tvRemove.setBackgroundResource(R.drawable.shape_gray_corner_25)
            EventBusHelper.post(UpdateUiEvent())
        }

        viewModel.netErrorResult.observe(this){
            if (binding.srlRefresh.isRefreshing){
                binding.srlRefresh.finishRefresh()
            }
            failLoadMore()
            hideLoading()
            emptyView  =  LayoutInflater.from(context).inflate(R.layout.net_error_layout, null, false)
            // Local flag shared by every tap on this error view; it is set for 600 ms after a
            // reload, so taps in that window are ignored.
            var isSingleClick  = false
            // reload on tap, ignoring repeated taps within 600 ms
            emptyView.setOnClickListener {
                MainScope().launch {
                    if (!isSingleClick){
                        // Reloads with the current page value, which failLoadMore may have stepped
                        // back.
                        initData()
                        isSingleClick = true
                        delay(600)
                        isSingleClick  = false
                    }
                }

            }
            mAdapter.setEmptyView(emptyView)

        }

        viewModel.showMsg.observe(this){
            if (binding.srlRefresh.isRefreshing){
                binding.srlRefresh.finishRefresh()
            }
            failLoadMore()
            hideLoading()
            ToastUtil.showToast(it)
        }
    }

    /**
     * BACKGROUND delivery means this reload is requested from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onHistoryStatusEvent(event: HistoryStatusEvent) {
        page = 1
        viewModel.getBrowsingHistory(page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditStatusChangeEvent(event: TabLayoutChangeEvent) {
        // Edit mode opens only when the tab bar is hidden and there is at least one row; otherwise
        // the bar and shadow are hidden and edit mode is left.
        if (!event.isShowTab && mAdapter.data.size > 0) {
            binding.vVShadow.visibility = View.VISIBLE
            binding.vClEditLayout.visibility = View.VISIBLE
            mAdapter.editBookShelf(true)
        } else {
            binding.vVShadow.visibility = View.GONE
            binding.vClEditLayout.visibility = View.GONE
            mAdapter.editBookShelf(false)
        }
    }

    override fun initSuperData() {

    }

    override fun useEventBus(): Boolean {
        return true
    }

    private fun failLoadMore() {
        // Only a failed load-more rolls back the page: for a failed page 3 the counter returns to
        // 2, so the next load-more asks for page 3 again.
        if (page > 1 && mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Loading) {
            page--
            mAdapter.loadMoreModule.loadMoreFail()
        }
    }

    /**
     * Marks every loaded item selected or unselected to match isSelectAll, then lets the adapter
     * refresh its selection display.
     */
    private fun setSelectUi() {

        if (isSelectAll) {
            mAdapter.data.forEach {
                it.isSelect = true
            }

            mAdapter.notifySelectStatus()

            binding.tvSelectAll.isChecked = true

        } else {
            mAdapter.data.forEach {
                it.isSelect = false
            }

            mAdapter.notifySelectStatus()

            binding.tvSelectAll.isChecked = false
        }
    }

    private fun showConfirmDialog() {
        if (customerDialog == null) {
            customerDialog = CustomerDialogFragment.newInstance(
                0,
                titleText = getString(R.string.tip),
                contentText = getText(R.string.delete_history_tip).toString(),
                cancelText = getText(R.string.cn_cancel).toString(),
                confirmText = getText(R.string.cn_confirm).toString()
            )
        }
        // The click handler is set again on each show; the value 1 triggers deletion, and the
        // dialog is dismissed for any value.
        customerDialog?.setOnItemClick {
            if (it == 1) {
                showLoading()
                // Builds a comma-separated id list from items whose isSelect flag is set, e.g. ids
                // 5 and 9 give "5,9,".
                val stringBuilder = StringBuilder()
                mAdapter.data.forEach { comic ->
                    if (comic.isSelect) {
                        stringBuilder.append(comic.id).append(",")
                    }
                }

                val ids = stringBuilder.toString()
                // Drops the trailing comma, turning "5,9," into "5,9".
                val substring = ids.substring(0, stringBuilder.length - 1)
                // The page is reset to 1 so the reloaded history replaces the list.
                page  =1
                viewModel.deleteBrowsingHistory(substring,page)

            }
            customerDialog!!.dismissAllowingStateLoss()
        }
        DialogHelper.show(customerDialog, this@ViewingHistoryFragment)
    }

    override fun onLoadMore() {
        // Once load-more has reached End, no further page is requested.
        if (mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End){
            return
        }
        page++
        viewModel.getBrowsingHistory(page)
    }

    companion object{
        @JvmStatic
        fun newInstance():ViewingHistoryFragment{
            return ViewingHistoryFragment()
        }
    }

}
