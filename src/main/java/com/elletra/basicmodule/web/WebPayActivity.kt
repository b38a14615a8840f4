package com.elletra.basicmodule.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebViewClient
import com.elletra.basicmodule.R
import com.elletra.basicmodule.base.mvvm.BaseMvvmActivity
import com.elletra.basicmodule.base.mvvm.BaseViewModel
import com.elletra.basicmodule.databinding.ActivityH5Binding

/**
 * In-app pay page: shows "title" and loads "url". It always returns 10002, so the caller then asks
 * for the order status.
 */
class WebPayActivity : BaseMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    override fun getLayout(): Int = R.layout.activity_h5

    override fun initSuperData() {
        setResult(10002)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        initToolBar(binding.includeToolbar.toolbar, intent.getStringExtra("title") ?: "")
        binding.viewProgress.visibility = View.GONE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
    }
}
