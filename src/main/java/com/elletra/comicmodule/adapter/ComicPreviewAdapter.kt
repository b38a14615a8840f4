/*
 * Binds each preview item in a RecyclerView as either a comic image or an info-flow ad slot,
 * choosing by the item's isAd flag and id. Comic rows go through loadImageWithDrawable, which
 * loads with Glide at screen width, hides the loading overlay when it finishes, and on failure
 * sets a tap-to-retry handler that calls the same method again. Ad rows go through showInfoFlowAd,
 * which shows the ad container once the ad loads, falls back to the item's own image if it fails,
 * and reports closes through onAdCloseClick. onViewRecycled cancels Glide work on the comic image.
 * Every click handler here blocks repeat taps for 600 ms with a local flag.
 */
package com.elletra.comicmodule.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.comicmodule.R
import com.elletra.comicmodule.bean.ComicPreviewBean
import com.ralneza.beizi.BeiZiAdPlug
import com.ralneza.callback.InfoFlowAdCallBack
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * screenWidth sets the width bound for decoded comic images.
 */
class ComicPreviewAdapter(var screenWidth:Int, var screenHeight:Int)
    : BaseQuickAdapter<ComicPreviewBean, BaseViewHolder>(R.layout.item_comic_preview), LoadMoreModule {

    /**
     * Receives the layout position captured when the row was bound, called when the ad SDK reports
     * the ad closed.
     */
    var onAdCloseClick:((cPosition:Int)->Unit)?=null
    /**
     * Fired only from the fallback image shown after an ad fails, with the item's name and
     * cartoonid.
     */
    var onAdClick:((ads_sdk:String, cartoonid:Int)->Unit)?=null
    override fun convert(holder: BaseViewHolder, item: ComicPreviewBean) {
        val view_ad_gdt=holder.getView<ConstraintLayout>(R.id.cl_ad)
        val container_frame=holder.getView<FrameLayout>(R.id.ad_frame)
        val iv_ad_close=holder.getView<ImageView>(R.id.iv_close)
        val iv_ad_comic=holder.getView<ImageView>(R.id.iv_comic)
        val cl_loading=holder.getView<ConstraintLayout>(R.id.cl_loading)

        // Local to this bind and captured by the listener, so repeat taps on this row within 600
        // ms of a handled tap are ignored.
        var isSingleClick=false
        iv_ad_close.setOnClickListener {
            MainScope().launch {
                if(isSingleClick){ return@launch }
                container_frame.removeAllViews()
                view_ad_gdt.visibility=View.GONE
                isSingleClick=true
                delay(600)
                isSingleClick=false
            }
        }

        // Only an ad item whose id is -2 takes the ad path; an ad item with any other id is drawn
        // as a comic.
        if(item.isAd && item.id==-2){  //广告
            iv_ad_comic.visibility=View.GONE
            // Stays hidden but laid out until onAdLoaded makes it visible.
            view_ad_gdt.visibility=View.INVISIBLE
            showInfoFlowAd(container_frame,view_ad_gdt,iv_ad_comic,item,holder.layoutPosition)
        }else{
            //漫画
            view_ad_gdt.visibility=View.GONE
            iv_ad_comic.visibility= View.VISIBLE
            // Clears a fallback-ad or retry listener left on the view from an earlier bind of this
            // recycled holder.
            iv_ad_comic.setOnClickListener(null)
            iv_ad_comic.isClickable = false
            //展现一张图
            loadImageWithDrawable(item.url!!,iv_ad_comic,cl_loading,System.currentTimeMillis())
        }
    }

    /**
     * The loading overlay is hidden on both success and failure, and socketTime is passed through
     * to retries unchanged.
     */
    fun loadImageWithDrawable(imageUrl: String, imageView: ImageView,cl_loading: ConstraintLayout, socketTime: Long) {
        // With CENTER_INSIDE and no height limit, only the width bounds the scale: on a 1080-wide
        // screen a 2160x6000 image decodes at 1080x3000. RGB_565 uses 2 bytes per pixel instead of
        // 4.
        val requestOptions =RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .placeholder(R.mipmap.ic_comic_loading_default)
                .error(R.mipmap.ic_comic_load_error_default)
                .override(screenWidth,Int.MAX_VALUE)
        // Skips the memory cache but keeps both source and decoded data on disk, keyed by the URL,
        // and gives up after 10000 ms.
        Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .timeout(10000)
                .skipMemoryCache(true) // 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .signature(ObjectKey(imageUrl))
                .addListener(object :RequestListener<Drawable> {
                    // Returning false lets Glide still apply the error drawable to the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        if(cl_loading.visibility== View.VISIBLE){ cl_loading.visibility= View.GONE }
                        imageView.setImageResource(R.mipmap.ic_comic_load_error_default)
                        var isSingleClick=false
                        imageView.setOnClickListener {
                            MainScope().launch {
                                if(isSingleClick){ return@launch }
                                // A retry tap shows a white rounded shape and the overlay, then
                                // restarts the same load, which sets a new listener if it fails
                                // again.
                                imageView.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.shape_rect_white_corners12))
                                if(cl_loading.visibility== View.GONE){ cl_loading.visibility= View.VISIBLE }
                                loadImageWithDrawable(imageUrl, imageView,cl_loading, socketTime)
                                isSingleClick=true
                                delay(600)
                                isSingleClick=false
                            }
                        }
                        return false
                    }
                    // Returning true means Glide will not set the resource itself, so this
                    // setImageDrawable is what shows the image.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if(cl_loading.visibility==View.VISIBLE){ cl_loading.visibility=View.GONE }
                        imageView.setImageDrawable(resource)
                        return true
                    }
                })
                .into(imageView)
    }

    /**
     * Clearing cancels any pending load, so a late result does not land in a row that now shows
     * another item. A failure is only logged.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        try {
            val iv_img=holder.getView<ImageView>(R.id.iv_comic)
            Glide.with(context).clear(iv_img)
        }catch (e:Exception){
            Log.e("log","在回收时发生了问题 e:${e.message}")
        }
    }

    private fun showInfoFlowAd(embeddedContainer: ViewGroup, view:ConstraintLayout,
                               iv_comic: ImageView, comicPreviewBean: ComicPreviewBean, position:Int) {
        val beiZiAdPlug= BeiZiAdPlug.getInstance()
        // The container receives the ad view; the result is reported through the callback below.
        beiZiAdPlug?.showBigInfoFlowAd(context,embeddedContainer,0,
            0,object : InfoFlowAdCallBack {
                override fun onAdFailed(errorCode: Int) {
                    Log.e("log","倍孜广告加载失败  开始保底")
                    // The fallback runs only when both url and name are non-empty; otherwise the
                    // slot stays hidden.
                    if(comicPreviewBean.url.isNotEmpty() && comicPreviewBean.name.isNotEmpty()){
                        Log.e("log","bd")
                        iv_comic.visibility= View.VISIBLE
                        Glide.with(context).load(comicPreviewBean.url).into(iv_comic)
                        var isSingleClick=false
                        iv_comic.setOnClickListener {
                            MainScope().launch {
                                if(isSingleClick){ return@launch }
                                onAdClick?.invoke(comicPreviewBean.name,comicPreviewBean.cartoonid)
                                isSingleClick=true
                                delay(600)
                                isSingleClick=false
                            }
                        }
                    }
                }

                override fun onAdLoaded() {
                    view.visibility= View.VISIBLE
                }
                override fun onAdClosed() {
                    onAdCloseClick?.invoke(position)
                }
            })
    }

}
