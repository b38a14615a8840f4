/*
 * Feeds banner entries to the banner library as image slides and loads each entry's thumb with
 * Glide. Taps are reported as positions through onItemClick, with a 600 ms guard against repeat
 * taps.
 */
package com.elletra.comicmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.comicmodule.R
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdBannerAdapter(
    private var context: Context,
    data: List<BannerBean>,
) : BannerAdapter<BannerBean, RecyclerView.ViewHolder>(data) {
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * This receives the position given to onBindView, not the data item. Taps do nothing while it
     * is null.
     */
    var onItemClick:((position:Int)->Unit)?=null

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_ad_banner_layout, parent, false)
        return BannerViewHolder(inflate)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerBean?, position: Int, size: Int) {
        val imageView = holder?.itemView?.findViewById<ImageView>(R.id.iv_image)
        Glide.with(context).load(data?.thumb).into(imageView!!)
        // 600ms内忽略重复点击
        var isSingleClick = false
        holder!!.itemView.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(position)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

}
