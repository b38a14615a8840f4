/*
 * Confirmation dialog whose texts and flags are set through setters before it is shown and applied
 * to the inflated layout in onCreateView. It shows either a positive and negative pair or, after
 * setOnlyShowKnowButton, a single button that reports as positive. Every button dismisses the
 * dialog before calling its listener. Setters called after the view exists do not change the
 * screen, since the fields are read only in onCreateView.
 */
package com.elletra.basicmodule.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.elletra.basicmodule.R

class CommonDialog : DialogFragment() {

    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mTvKnow: TextView? = null

    private var tipsText = ""
    private var contentText = ""
    private var positiveText = ""
    private var negativeText = ""

    /**
     * When false, the tips line is removed from the layout.
     */
    private var isShowTips = true

    /**
     * When true, the single button replaces the positive and negative pair.
     */
    private var isShowOnlyButton = false

    private var onPositiveClickListener: OnPositiveClickListener? = null
    private var onNegativeClickListener: OnNegativeClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, because DialogFragment creates it before asking for the
        // view.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_common, container, false)

        mTvTips = view.findViewById(R.id.tv_tips)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mTvKnow = view.findViewById(R.id.tv_know)

        // An empty text keeps the layout's default text instead of blanking the view, so
        // setPositiveText("") leaves the default label.
        if (!TextUtils.isEmpty(tipsText)) {
            mTvTips?.text = tipsText
        }
        if (!TextUtils.isEmpty(contentText)) {
            mTvContent?.text = contentText
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mTvPositive?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mTvNegative?.text = negativeText
        }

        if (!isShowTips) {
            mTvTips?.visibility = View.GONE
        }

        // In single-button mode, positiveText labels the know button, and the container holding
        // the pair is hidden.
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            if (!TextUtils.isEmpty(positiveText)) {
                mTvKnow?.text = positiveText
            }
        }

        // The know button fires the positive listener, so one listener covers both modes.
        mTvKnow?.setOnClickListener {
            dismiss()
            onPositiveClickListener?.onClick()
        }

        mTvPositive?.setOnClickListener {
            // Dismissing first means the callback runs while the dialog is already going away.
            dismiss()
            onPositiveClickListener?.onClick()
        }

        mTvNegative?.setOnClickListener {
            dismiss()
            // With no negative listener set, this button only dismisses.
            onNegativeClickListener?.onClick()
        }
        return view
    }

    interface OnPositiveClickListener {
        fun onClick()
    }

    interface OnNegativeClickListener {
        fun onClick()
    }

    /**
     * Unlike the other setters, this returns Unit, so it cannot be chained.
     */
    fun setOnlyShowKnowButton() {
        isShowOnlyButton = true
    }

    /**
     * apply returns this dialog, so the setters can be chained.
     */
    fun hideTips() = apply {
        isShowTips = false
    }

    fun setContentText(text: String) = apply {
        contentText = text
    }

    fun setPositiveText(text: String) = apply {
        positiveText = text
    }

    fun setNegativeText(text: String) = apply {
        negativeText = text
    }

    fun setTipsText(text: String) = apply {
        tipsText = text
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * The listener is read at click time, so it can be set before or after the view is created.
     */
    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener
    }
}
