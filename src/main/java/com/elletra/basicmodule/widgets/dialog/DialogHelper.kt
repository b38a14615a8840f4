/*
 * Adds a DialogFragment through a transaction committed with commitAllowingStateLoss, so showing
 * after the host saved its state does not throw. A null dialog is ignored.
 */
package com.elletra.basicmodule.widgets.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.elletra.basicmodule.base.BaseActivity

/**
 * description: dialog帮助类
 *
 */
object DialogHelper {

    @JvmStatic
    fun show(dialog: DialogFragment?, activity: BaseActivity) {

        dialog?.let {
            activity.supportFragmentManager.beginTransaction().apply {
                add(it, "")
                commitAllowingStateLoss()
            }
        }
    }

    @JvmStatic
    fun show(dialog: DialogFragment?, fragment: Fragment) {
        // Unlike the activity overload, this one also skips a dialog that is already added.
        if (dialog != null && !dialog.isAdded) {
            fragment.parentFragmentManager.beginTransaction().apply {
                add(dialog, "")
                commitAllowingStateLoss()
            }
        }
    }
}
