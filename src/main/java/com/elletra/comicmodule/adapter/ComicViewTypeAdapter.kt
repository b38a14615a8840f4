/*
 * Shows comic page images in a list, one page per item. There are three item types, and all of
 * them use the same layout. A type 0 row starts a Glide load sized to screenWidth. When that load
 * fails, the item is switched to type 2 and rebound, which shows an error image that retries the
 * load when tapped. When a row is recycled, its pending Glide request is cleared so a late result
 * cannot land on the reused view.
 */
package com.elletra.comicmodule.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.basicmodule.log.KLog
import com.elletra.comicmodule.R
import com.elletra.comicmodule.bean.ComicPreviewBean

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * screenWidth is passed as the requested width in Glide's override, and the height is left at
 * Target.SIZE_ORIGINAL.
 */
class ComicViewTypeAdapter(var screenWidth: Int) :
    BaseMultiItemQuickAdapter<ComicPreviewBean, BaseViewHolder>(null), LoadMoreModule {

    lateinit var mBitmap: BitmapDrawable

    /**
     * Each type has to be registered with a layout before rows of that type can be created. Here
     * they differ only in what convert does.
     */
    init {
        addItemType(0,R.layout.item_comic_preview)
        addItemType(1,R.layout.item_comic_preview)
        addItemType(2,R.layout.item_comic_preview)
    }

    override fun convert(holder: BaseViewHolder, item: ComicPreviewBean) {
        val adLayout = holder.getView<FrameLayout>(R.id.ad_frame)
        val ivComic = holder.getView<ImageView>(R.id.iv_comic)
        val itemType = item.itemType
        when(itemType){
            0-> {
                ivComic.setImageResource(R.mipmap.ic_comic_loading_default)
                loadImage(item.url, ivComic, holder.layoutPosition)
            }
            1->{

            }
            2->{
                ivComic.setImageResource(R.mipmap.ic_comic_load_error_default)
                // ignore repeated clicks within 600 ms
                var isSingleClick = false
                ivComic.setOnClickListener {
                    MainScope().launch {
                        if (isSingleClick) return@launch
                        // The error image is replaced before retrying. If the retry fails as well,
                        // onLoadFailed sets type 2 again, and the rebind attaches a fresh
                        // listener.
                        ivComic.setImageResource(R.color.white)
                        loadImage(item.url, ivComic, holder.layoutPosition)
                        isSingleClick = true
                        delay(600L)
                        isSingleClick = false
                    }
                }
            }
        }

    }


    private fun loadImage(url: String, imageView: ImageView, position: Int) {
        val options: RequestOptions =
            RequestOptions()
                .placeholder(BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, R.mipmap.ic_comic_loading_default)))
                .error(BitmapDrawable(context.resources, BitmapFactory.decodeResource(context.resources, R.mipmap.ic_comic_load_error_default)))
                .override(screenWidth, Target.SIZE_ORIGINAL)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // The bean is captured now because the callback runs later, when the position may belong
        // to another item. getOrNull gives null for a position outside the list, and in that case
        // a failure changes nothing.
        val bean = data.getOrNull(position)
        Glide.with(context)
            .asBitmap()
            .timeout(15000)
            .apply(options)
            .load(url)
            .signature(ObjectKey(url))
            .into(object : BitmapImageViewTarget(imageView) {
                // The bitmap is set directly and the transition is ignored, which matches
                // dontAnimate.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageView.setImageDrawable(BitmapDrawable(context.resources, resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Looks up the item's current position; marking it type 2 and rebinding
                    // swaps in the tap-to-retry state.
                    val current = if (bean != null) data.indexOf(bean) else -1
                    if (bean != null && current >= 0) {
                        bean.itemType = 2
                        notifyItemChanged(current)
                    }
                }
            })
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        try {
            val itemImage = holder.getView<ImageView>(R.id.iv_comic)
                ?: return
            // This cancels any request still running for this view so an old page cannot draw into
            // the reused row. Any exception is only logged.
            Glide.with(itemImage.context).clear(itemImage)
        } catch (e: java.lang.Exception) {
            KLog.e("OnViewRecycledErrorException"+e.message)
        }
    }

    var onAdCloseClick: ((Int) -> Unit)? = null
}
