/*
 * Base activity that takes every subclass through one fixed creation sequence: orientation, secure
 * window, layout, optional loading dialog, event bus, status bar, then the IPrepareView hooks
 * ending in initData. Subclasses supply the layout and the hooks, and may override the open steps.
 * Toolbar views are found by their id name at runtime. onDestroy releases the loading dialog and
 * the event-bus registration.
 */
package com.elletra.basicmodule.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.elletra.basicmodule.event.EventBusHelper
import com.elletra.basicmodule.utils.AppBrightness
import com.elletra.basicmodule.utils.ToastUtil
import com.elletra.basicmodule.utils.statusbar.StatusBarHelper
import com.elletra.basicmodule.widgets.dialog.LoadingDialog
import me.imid.swipebacklayout.lib.app.SwipeBackActivity

abstract class BaseActivity : SwipeBackActivity(), IBaseView, IPrepareView {
    private var mDialog: LoadingDialog? = null
    private var mTvToolbarTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreenOrientation()
        // FLAG_SECURE makes the system block screenshots and screen recording of this window's
        // content.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // The layout must be set before initStatusBar, because toolBar looks its view up in the
        // inflated content.
        setContentViews()
        // When this returns false, mDialog stays null, so showLoading and hideLoading do nothing.
        if (useLoadingDialog()) {
            mDialog = LoadingDialog(this)
        }
        initEventBus()
        initStatusBar()
        initSuperData()
        setupPresenterOrViewModel()
        initView()
        initListener()
        initResponseListener()
        initData()
    }

    override fun onResume() {
        super.onResume()
        AppBrightness.iniAppNightModel(this)
    }

    open fun setContentViews() {
        setContentView(getLayout())
    }

    open fun setupPresenterOrViewModel() {}

    open fun initScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    open fun useLoadingDialog() = true

    override fun initEventBus() {
        if (useEventBus() && !EventBusHelper.isRegistered(this))
            EventBusHelper.register(this)
    }

    val toolBar: View? get() = findViewById(getIdentifier("toolbar"))
    /**
     * JvmName renames the property getter so it does not clash on the JVM with
     * getTitleBarTitleView below. Both return the field that initToolBar sets.
     */
    @get:JvmName("titleBarTitleViewProperty")
    val titleBarTitleView: TextView? get() = mTvToolbarTitle
    fun getTitleBarTitleView(): TextView? = mTvToolbarTitle

    open fun initStatusBar() = StatusBarHelper.initGradientStatusBar(this, toolBar)

    /**
     * Hides the action bar's own title and writes title into the layout view named toolbar_title
     * instead. An empty title leaves that view's text unchanged. With needBackButton, the
     * navigation icon finishes the activity.
     */
    open fun initToolBar(toolBar: Toolbar, title: String = "", needBackButton: Boolean = true) {
        setSupportActionBar(toolBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(needBackButton)
            setDisplayShowHomeEnabled(needBackButton)
            setTitle("")
        }
        mTvToolbarTitle = findViewById(getIdentifier("toolbar_title"))
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle?.text = title
        }
        if (needBackButton) {
            toolBar.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Returns 0 when no id resource with that name exists in this package.
     */
    fun getIdentifier(id: String): Int = resources.getIdentifier(id, "id", packageName)

    override fun onDestroy() {
        if (useEventBus())
            EventBusHelper.unregister(this)
        // The dialog is cancelled only while the activity is not finishing, and the reference is
        // always dropped.
        mDialog?.let {
            if (!isFinishing)
                it.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    override fun showLoading() {
        if (!isFinishing) mDialog?.show()
    }

    override fun showLoading(msg: String) {
        if (isFinishing) return
        mDialog?.show()
    }

    override fun hideLoading() {
        if (!isFinishing){}
        mDialog?.cancel()
    }

    override fun showToast(msg: String, duration: Int) {
        if (TextUtils.isEmpty(msg)) return
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) = ToastUtil.showToast(resources.getString(msg), duration)

    // Returns the view's text without leading and trailing characters up to ' '
    override fun <T : TextView> getString(t: T): String {
        val input: String = t.text.toString()
        var start = 0
        var end = input.length - 1
        var startFound = false
        // Example: for "  ab ", start moves from 0 to 2 past the spaces, then end moves from 4 to
        // 3, giving subSequence(2, 4) = "ab". Empty or all-whitespace text yields an empty string.
        while (start <= end) {
            val isSpace = input[if (!startFound) start else end] <= ' '
            if (!startFound) {
                if (!isSpace) {
                    startFound = true
                } else {
                    start += 1
                }
            } else {
                if (!isSpace)
                    break
                end -= 1
            }
        }
        return input.subSequence(start, end + 1)
                .toString()
    }

    fun startActivity(mClass: Class<*>) = startActivity(Intent(this, mClass))
}
