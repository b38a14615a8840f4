/*
 * Supplies Banner pages built from BannerBean items. Each page inflates item_rank_banner_layout
 * and loads the bean's thumb center-cropped into iv_image. Taps go to onItemClick with the
 * position given to onBindView, and repeats are ignored for 600 ms through a flag toggled in a
 * main-scope coroutine. channelType only selects the drawable passed to the image loader.
 */
package com.elletra.indexmodule.rank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.utils.image.ImageLoaderUtils
import com.elletra.indexmodule.R
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

class RankBannerAdapter(
    private var context: Context,
    data: MutableList<BannerBean>,
    private var channelType: Int
) : BannerAdapter<BannerBean, RecyclerView.ViewHolder>(data) {

    var onItemClick: ((position: Int) -> Unit)? = null

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerBean?, position: Int, size: Int) {
        // The view is looked up by id on each bind because BannerViewHolder keeps no view
        // references.
        val imageView = holder?.itemView?.findViewById<ImageView>(R.id.iv_image)
        // A channelType of 1 picks the boy background, and any other value picks the girl
        // background; the same drawable fills both extra loader arguments.
        val resId = if (channelType == 1) {
            R.drawable.ic_rank_bg_boy
        } else {
            R.drawable.ic_rank_bg_girl
        }
        ImageLoaderUtils.loadImageCenterCrop(imageView!!, data?.thumb, resId, resId)
        //防止重复点击
        var isSingleClick = false
        holder!!.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // position is the value captured at bind time for this page.
                onItemClick?.invoke(position)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }

    /**
     * The layout is inflated with the constructor's context and attachToRoot false, so the
     * parent's layout params apply while the banner attaches the view itself.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_rank_banner_layout, parent, false)
        )
    }

    /**
     * Holds only the inflated item view.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
