/*
 * Supplies banner pages: each bind loads the banner thumb through Glide into a custom target that
 * sets the drawable as the image view's background, and wires clicks to onItemClick with the bound
 * position. The target is kept in the item view's tag, so rebinding a reused holder first clears
 * the earlier request.
 */
package com.elletra.mod_vip.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elletra.basicmodule.bean.BannerBean
import com.elletra.basicmodule.utils.image.GlideRoundTransform
import com.elletra.mod_vip.R
import com.youth.banner.adapter.BannerAdapter

class VipBannerAdapter(
    private val context: Context, data: List<BannerBean>
) : BannerAdapter<BannerBean, RecyclerView.ViewHolder>(data) {
    var onItemClick: ((pos: Int) -> Unit)? = null

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerBean?, position: Int, size: Int) {
        val ivImage = holder?.itemView?.findViewById<ImageView>(R.id.iv_image)

        // RGB_565 decoding halves memory per pixel against ARGB_8888, at the cost of alpha.
        val options = RequestOptions()
            .format(DecodeFormat.PREFER_RGB_565)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .centerCrop()
            .transform(GlideRoundTransform(15))
        val previous = holder!!.itemView.tag as? CustomTarget<*>
        // Clearing the old target stops a slow load for the previous banner from overwriting this
        // one.
        if (previous != null) Glide.with(holder.itemView.context).clear(previous)
        // The target returned by into is stored in the tag; skipping the memory cache makes each
        // bind decode again from the disk cache, which keeps all variants.
        holder.itemView.tag = Glide.with(holder.itemView.context)
            .load(data?.thumb)
            .placeholder(R.mipmap.ic_banner_empty)
            .error(R.mipmap.ic_banner_empty)
            .dontAnimate()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Sets the background rather than the source, so the drawable stretches to the
                    // view bounds.
                    ivImage?.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        holder.itemView.setOnClickListener { onItemClick?.invoke(position) }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_banner, parent, false))
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
