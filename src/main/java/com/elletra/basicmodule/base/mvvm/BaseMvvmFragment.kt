/*
 * Gives fragments a typed binding and view model found by reflection on the subclass's type
 * arguments. createView binds the root through VB's static bind, and setupPresenterOrViewModel
 * takes VM from the fragment's ViewModelProvider and ties its loading and message data to the
 * view's lifecycle. The two top-level helpers are shared with BaseMvvmActivity.
 */
package com.elletra.basicmodule.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elletra.basicmodule.base.BaseFragment
import java.lang.reflect.ParameterizedType

/**
 * Fragment with a view binding of VB and a view model of VM, both taken from the type arguments.
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var binding: VB

    /**
     * Renames the JVM getter so it does not clash with the explicit getViewModel() below.
     */
    @get:JvmName("viewModelProperty")
    lateinit var viewModel: VM

    fun getViewModel(): VM = viewModel

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = super.createView(inflater, container, savedInstanceState)
        binding = bindingOf(javaClass, BaseMvvmFragment::class.java, root)
        return root
    }

    override fun setupPresenterOrViewModel() {
        viewModel = ViewModelProvider(this).get(typeArgument(javaClass, BaseMvvmFragment::class.java, 1))
        // viewLifecycleOwner drops these observers when the view is destroyed, so a re-created
        // view does not pile up duplicate observers.
        viewModel.showLoading.observe(viewLifecycleOwner) { if (it) showLoading() else hideLoading() }
        viewModel.showMsg.observe(viewLifecycleOwner) { showToast(it) }
    }
}

/** The index-th type argument that [cls] gives to [base] somewhere up its superclass chain. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(cls: Class<*>, base: Class<*>, index: Int): Class<T> {
    var c: Class<*> = cls
    // cls must extend base somewhere up its chain. The loop stops at the class that extends base
    // directly, because only that class's generic superclass carries VB and VM.
    while (c.superclass != base) c = c.superclass
    // Index 0 is the binding type and index 1 is the view model type. A type variable in that
    // position fails this cast.
    return (c.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<T>
}

@Suppress("UNCHECKED_CAST")
internal fun <VB> bindingOf(cls: Class<*>, base: Class<*>, root: View): VB =
    typeArgument<VB>(cls, base, 0).getMethod("bind", View::class.java).invoke(null, root) as VB
