/*
 * Shows a centered, full-width dialog with a title, a content text and one or two buttons, built
 * from a Bundle that newInstance fills. onCreateView reads the five arguments back, fills the
 * inflated layout and picks the button arrangement from the type value. onStart then sizes,
 * centers and dims the window, which exists only after the dialog has been created. Button taps go
 * to the callback set by setOnItemClick as 0 for cancel and 1 for confirm, and the fragment never
 * dismisses itself on a tap.
 */
package com.elletra.basicmodule.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.elletra.basicmodule.R

class CustomerDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemView: View
    /**
     * 0 shows cancel and hides both placeholders, 1 hides cancel and shows both placeholders, and
     * any other value leaves the layout's own visibilities untouched.
     */
    private var type = 0
    private var titleText = ""
    private var contentText = ""
    private var cancelText = ""
    private var confirmText = ""
    /**
     * Null means taps do nothing; it is read at click time, so it may be set before or after the
     * view is created.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: (Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each value falls back to 0 or an empty string when the Bundle or key is missing, so a
        // fragment built without newInstance still shows, with blank texts and type 0.
        type = arguments?.getInt(KEY_TYPE, 0) ?: 0
        titleText = arguments?.getString(KEY_TITLE, "") ?: ""
        contentText = arguments?.getString(KEY_CONTENT, "") ?: ""
        cancelText = arguments?.getString(KEY_CANCEL, "") ?: ""
        confirmText = arguments?.getString(KEY_CONFIRM, "") ?: ""

        // attachToRoot is false because the dialog attaches the returned view itself.
        itemView = inflater.inflate(R.layout.item_customer_dialog, container, false)
        val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = itemView.findViewById<TextView>(R.id.tv_confirm)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val leftPh: View = itemView.findViewById<View>(R.id.placeholder_left)
        val rightPh: View = itemView.findViewById<View>(R.id.placeholder_right)

        tvCancel.text = cancelText
        tvConfirm.text = confirmText
        tvContent.text = contentText
        tvTitle.text = titleText
        // Example: type 0 shows cancel and confirm with both placeholders gone; type 1 shows only
        // confirm, with both placeholders visible.
        if (type == 0) {
            tvCancel.visibility = View.VISIBLE
            leftPh.visibility = View.GONE
            rightPh.visibility = View.GONE
        } else if (type == 1) {
            tvCancel.visibility = View.GONE
            leftPh.visibility = View.VISIBLE
            rightPh.visibility = View.VISIBLE
        }

        tvCancel.setOnClickListener {
            onItemClick?.invoke(0)
        }

        tvConfirm.setOnClickListener {
            onItemClick?.invoke(1)
        }

        return itemView
    }

    companion object {
        private const val KEY_TYPE = "TYPE"
        private const val KEY_TITLE = "TITLE"
        private const val KEY_CONTENT = "CONTENT"
        private const val KEY_CANCEL = "CANCEL"
        private const val KEY_CONFIRM = "CONFIRM"

        @JvmStatic
        fun newInstance(
            type: Int,
            titleText: String,
            contentText: String,
            cancelText: String,
            confirmText: String
        ): CustomerDialogFragment {
            // Values go into arguments rather than fields because the framework keeps a fragment's
            // arguments when it recreates the fragment.
            val fragment = CustomerDialogFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putString(KEY_TITLE, titleText)
            bundle.putString(KEY_CONTENT, contentText)
            bundle.putString(KEY_CANCEL, cancelText)
            bundle.putString(KEY_CONFIRM, confirmText)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! calls throw if the dialog or its window is null.
        val dialog = dialog!!
        val window = dialog.window!!
        val windowLayoutParams = window.attributes
        // Replaces the window's default background so only the inflated layout is drawn.
        window.setBackgroundDrawableResource(R.color.transparent)

        windowLayoutParams.gravity = Gravity.CENTER
        windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // On the 0 to 1 scale, 0.6 darkens what lies behind the dialog to 60 percent.
        windowLayoutParams.dimAmount = 0.6f

        // Reassigning attributes pushes the edited params to the window; editing the object alone
        // does not apply them.
        window.attributes = windowLayoutParams
    }
}
