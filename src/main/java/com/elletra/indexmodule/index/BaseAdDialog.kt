/*
 * Shows one ad image in a borderless dialog fragment. Tapping the image passes the ad bean's type
 * to the callback set with setOnItemClick and then dismisses the dialog; the close icon only
 * dismisses it. The bean is written to the instance-state bundle and read back in onCreate, so a
 * recreated dialog can still load the image.
 */
package com.elletra.indexmodule.index

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elletra.basicmodule.bean.AdBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.elletra.indexmodule.databinding.ItemBaseAdDialogLayoutBinding

/**
 * 首页插屏（自营广告）：点击图片回调广告类型
 */
class BaseAdDialog(private var bean: AdBean? = null) : DialogFragment() {

    /**
     * This callback is not saved in the bundle. A dialog rebuilt by the system has it as null
     * until it is set again, and until then tapping the image only dismisses.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(onItemClick: (Int) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // On recreation the fragment is rebuilt through the no-argument constructor, so the bean
        // argument is null. It comes back only from the "bean" entry written in
        // onSaveInstanceState.
        savedInstanceState?.let { bean = it.getSerializable("bean") as AdBean }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("bean", bean)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ColorDrawable(0) is fully transparent, so only the inflated layout shows, without the
        // window's default frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        val binding = ItemBaseAdDialogLayoutBinding.inflate(inflater, container, false)
        ImageLoaderUtils.loadImage(binding.ivAd, bean!!.ad_image)
        binding.ivAd.setOnClickListener {
            onItemClick?.invoke(bean!!.type)
            // The AllowingStateLoss variant dismisses without throwing even if the host has
            // already saved its state.
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        return binding.root
    }
}
