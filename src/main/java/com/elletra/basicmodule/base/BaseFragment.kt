/*
 * Base fragment that inflates its layout once and keeps that root view for later onCreateView
 * calls. It then runs the IPrepareView hooks in order once the host activity is created.
 * Loading-dialog and toast calls go through the host activity, and event-bus registration is
 * undone in onDestroy.
 */
package com.elletra.basicmodule.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.widgets.dialog.LoadingDialog

abstract class BaseFragment : Fragment(), IBaseView, IPrepareView {
    private var mRootView: View? = null
    private var mContext: Context? = null
    private var mDialog: LoadingDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cached root view is returned again when the view is recreated, so the layout is not
        // inflated a second time.
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState)
        }
        // mContext comes from the root view and is used by startActivity below.
        mContext = mRootView?.context
        return mRootView
    }

    open fun onViewPagerPageSelected() {}

    open fun setupPresenterOrViewModel() {}

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(getLayout(), container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activityContext: Context = requireContext()
        // Unlike in the activity, the dialog is always created here, using the host activity as
        // its context.
        mDialog = LoadingDialog(activityContext)
        initEventBus()
        initSuperData()
        setupPresenterOrViewModel()
        initView()
        initListener()
        initResponseListener()
        initData()
    }

    override fun initEventBus() {
        if (useEventBus() && !EventBusHelper.isRegistered(this))
            EventBusHelper.register(this)
    }

    override fun onDestroy() {
        if (useEventBus())
            EventBusHelper.unregister(this)
        mDialog?.let {
            it.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        // The other loading methods call requireActivity, which throws IllegalStateException when
        // the fragment is not attached. Only this one checks activity for null first.
        if (activity == null || requireActivity().isFinishing) return
        mDialog?.show()
    }

    override fun showLoading(msg: String) {
        if (requireActivity().isFinishing) return
        mDialog?.show()
    }

    override fun hideLoading() {
        if (!requireActivity().isFinishing) mDialog?.cancel()
    }

    override fun showToast(msg: String, duration: Int) = ToastUtil.showToast(msg, duration)

    override fun showToast(msg: Int, duration: Int) = ToastUtil.showToast(resources.getString(msg), duration)

    // Returns the view's text without leading and trailing characters up to ' '
    override fun <T : TextView> getString(t: T): String {
        val input: String = t.getText()
                .toString()
        var start = 0
        var end = input.length - 1
        var startFound = false
        // This is the same trimming as in the activity: "\t x" skips two leading characters and
        // returns "x".
        while (start <= end) {
            val isSpace = input[if (!startFound) start else end] <= ' '
            if (!startFound) {
                if (!isSpace)
                    startFound = true
                else
                    start += 1
            } else {
                if (!isSpace)
                    break
                end -= 1
            }
        }

        return input.subSequence(start, end + 1)
                .toString()
    }

    /**
     * Requires onCreateView to have run first; otherwise mContext is null and the !! throws.
     */
    fun startActivity(mClass: Class<*>) = mContext!!.startActivity(Intent(mContext, mClass))

    /**
     * This is null whenever the fragment is not attached to an activity.
     */
    val actContext: Activity? get() = activity
}
