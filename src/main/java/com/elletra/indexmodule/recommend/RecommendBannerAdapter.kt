/*
 * Supplies the pages of a home recommendation banner: onCreateHolder inflates the item layout and
 * onBindView fills it from a BannerBean. Each bind loads the thumb URL with Glide. An animated GIF
 * goes into the image view, and any other image is set as the view's background. A badge shows
 * when is_custom is 1. The static-image target is kept in the item view's tag so the next bind of
 * that view can cancel it, and clicks reach onItemClick at most once per 600 ms.
 */
package com.elletra.indexmodule.recommend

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
import com.elletra.indexmodule.R
import com.youth.banner.adapter.BannerAdapter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页推荐页Banner Adapter
 */
class RecommendBannerAdapter(
    private val context: Context,
    data: MutableList<BannerBean>
) : BannerAdapter<BannerBean, RecyclerView.ViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_recommend_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: BannerBean?,
        position: Int,
        size: Int
    ) {
        val itemView = holder?.itemView
        val imageView = itemView?.findViewById<ImageView>(R.id.iv_image)
        val ivCustom = itemView?.findViewById<ImageView>(R.id.iv_banner_custom)

        // RGB_565 stores 2 bytes per pixel instead of 4.
        val mRequestOptions = RequestOptions()
            //降低内存消耗，提高流畅度
            .format(DecodeFormat.PREFER_RGB_565)
            .downsample(DownsampleStrategy.CENTER_INSIDE)
            .centerCrop()
            .transform(GlideRoundTransform(15))

        val url = data?.thumb
        // A null or empty thumb skips loading entirely.
        if (!url.isNullOrEmpty()){
            (itemView!!.tag as? CustomTarget<*>)?.let { Glide.with(itemView.context).clear(it) }
            // The format depends on the case-sensitive text after the last dot. For example,
            // "a/b.gif" splits into ["a/b", "gif"] and takes the GIF branch, but "b.GIF" or
            // "b.gif?v=2" do not.
            val urls = url.split(".")
            if (urls.isNotEmpty() && urls[urls.size - 1] == "gif") {
                // The GIF request targets the image view directly and leaves the tag unchanged.
                Glide.with(itemView!!.context)
                    .asGif()
                    .load(url)
                    .placeholder(R.mipmap.ic_load_placeholder_big)
                    .error(R.mipmap.ic_load_placeholder_big)
                    .skipMemoryCache(true)
                    //缓存所有版本的图像
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(mRequestOptions)
                    .into(imageView!!)
            } else {
                itemView.tag = Glide.with(itemView.context)
                    .load(url)
                    .placeholder(R.mipmap.ic_load_placeholder_big)
                    .error(R.mipmap.ic_load_placeholder_big)
                    .dontAnimate()
                    .skipMemoryCache(true) //不使用内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(mRequestOptions)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Clearing the view's own request and drawable leaves only the
                            // background visible, so an earlier GIF is not drawn over it.
                            imageView?.let {
                                Glide.with(it).clear(it)
                                it.setImageDrawable(null)
                            }
                            imageView?.background = resource
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }

        // Null data or any value other than 1 hides the badge.
        val isCustom = data?.is_custom
        if (isCustom == 1) {
            ivCustom?.visibility = View.VISIBLE
        } else {
            ivCustom?.visibility = View.GONE
        }
        holder?.itemView?.let { clickView ->
            // 防抖动点击：600ms 内只响应一次
            var isSingleClick = false
            clickView.setOnClickListener {
                // The first click sets the flag before suspending in delay, so clicks in the next
                // 600 ms return at once. The flag belongs to this bind's listener, and the
                // callback gets the position passed to this bind.
                MainScope().launch {
                    if (isSingleClick) return@launch
                    this@RecommendBannerAdapter.onItemClick?.invoke(position)
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
    }

    var onItemClick: ((Int) -> Unit)? = null

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
