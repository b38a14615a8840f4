package com.elletra.basicmodule.base.mvvm

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elletra.basicmodule.base.BaseActivity

/**
 * Activity with a view binding of VB and a view model of VM, both taken from the type arguments.
 * The binding is bound to the view inflated from getLayout().
 */
abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    override fun setContentViews() {
        super.setContentViews()
        // The first child of the content frame is the view super.setContentViews() set, so this
        // must run after the super call.
        val root = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        binding = bindingOf(javaClass, BaseMvvmActivity::class.java, root)
    }

    override fun setupPresenterOrViewModel() {
        // The second type argument is the view model class. Observers follow this activity's
        // lifecycle and stop when it is destroyed.
        viewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseMvvmActivity::class.java, 1))
        viewModel.showLoading.observe(this) { if (it) showLoading() else hideLoading() }
        viewModel.showMsg.observe(this) { showToast(it) }
    }
}
