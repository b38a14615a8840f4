package com.elletra.basicmodule.utils.image

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.elletra.basicmodule.R
import com.elletra.basicmodule.utils.DpAndPx

import jp.wasabeef.glide.transformations.BlurTransformation

object ImageLoaderUtils {
    fun loadImage(
        view: ImageView,
        url: String?,
        placeholder: Int = R.mipmap.ic_load_error_big,
        error: Int = R.mipmap.ic_load_error
    ) {
        // By default the larger error image is shown while loading and the smaller one on failure.
        load(view, url, RequestOptions()
            .error(error)
            .placeholder(placeholder))
    }
    /**
     * Picked instead of the ImageView overload when the argument's static type is PhotoView; both
     * states default to the black colour resource.
     */
    fun loadImage(
        view: PhotoView,
        url: String?,
        placeholder: Int = R.color.black,
        error: Int = R.color.black
    ) {
        load(view, url, RequestOptions()
            .error(error)
            .placeholder(placeholder))
    }


    /**
     * Same options as loadImageWithSize, but with url first and view last and no default
     * drawables, so callers must pass both resource ids.
     */
    fun loadImage(
        url: String?,
        placeholder: Int,
        error: Int,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL,
        view: ImageView
    ) {
        load(view,
            url,
            RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .override(width, height))
    }

    /**
     * 加载图片，指定宽高
     */
    fun loadImageWithSize(
        view: ImageView,
        url: String?,
        placeholder: Int = R.mipmap.ic_load_error_big,
        error: Int = R.mipmap.ic_load_error,
        width: Int = Target.SIZE_ORIGINAL,
        height: Int = Target.SIZE_ORIGINAL
    ) {
        // override makes Glide size the image to width by height pixels; SIZE_ORIGINAL leaves that
        // side at the source size.
        load(view,
            url,
            RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .override(width, height))
    }

    /**
     * 居中裁剪
     */
    fun loadImageCenterCrop(
        view: ImageView,
        url: String?,
        placeholder: Int = R.mipmap.ic_load_error_big,
        error: Int = R.mipmap.ic_load_error
    ) {
        // centerCrop scales the image to fill the view and cuts off whatever overflows.
        load(view,
            url,
            RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(error))
    }


    /**
     * 仅右边有圆角
     */
    fun loadImageWithRightRadius(
        view: ImageView,
        url: String?,
        radius: Int = 9,
        placeholder: Int = R.mipmap.ic_load_placeholder,
        error: Int = R.mipmap.ic_load_error
    ) {
        load(view,
            url,
            RequestOptions()
                .transform(GlideRoundTransform(radius, 3))
                .placeholder(placeholder)
                .error(error))
    }

    /**
     * 加载本地图片
     */
    fun loadImageSingleRadiusLocal(view: ImageView, path: Int, radius: Int, type: Int) {
        // radius and type are not read: the resource id is loaded with no options, outside load,
        // so nothing here is caught.
        Glide.with(view.context)
            .load(path)
            .into(view)
    }

    /**
     * 模糊图片
     */
    fun loadImageWithRadiusBlur(
        view: ImageView, url:
        String?,
        radius: Int = 10,
        blur: Int = 10,
        placeholder: Int = R.mipmap.ic_load_placeholder,
        error: Int = R.mipmap.ic_load_error
    ) {
        // BlurTransformation receives radius and blur as its two arguments, in that order.
        val options = RequestOptions()
            .transform(BlurTransformation(radius, blur))
            .error(error)
            .placeholder(placeholder)
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * 加载居中裁剪的圆角图片
     */
    fun loadImageCenterCropWithRadius(
        view: ImageView,
        url: String?,
        radius: Int = 4,
        placeholder: Int = R.mipmap.ic_load_placeholder,
        error: Int = R.mipmap.ic_load_error
    ) {
        // The image is cropped to fill the view, and GlideRoundTransform gets the radius, 4 by
        // default.
        load(view,
            url,
            RequestOptions()
                .centerCrop()
                .transform(GlideRoundTransform(radius))
                .error(error)
                .placeholder(placeholder))
    }

    /**
     * 按原图宽高比缩放并加圆角
     */
    fun loadTopRoundImage(
        view: ImageView,
        url: String?,
        width: Int,
        height: Int,
        error: Int = R.mipmap.ic_load_placeholder,
        placeholder: Int = R.mipmap.ic_load_placeholder
    ) {
        // The target width is 176dp in pixels, and the height keeps the source's aspect ratio in
        // integer arithmetic: if dp2px gives 528, width 400 and height 300 yield 300 * 528 / 400 =
        // 396; width must not be 0.
        val sizeWidth = DpAndPx.dp2px(88f + 88f)
        val imgHeight = height * sizeWidth / width
        load(view,
            url,
            RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(sizeWidth, imgHeight)
                .transform(GlideRoundTransform(3, 1)))
    }


    /**
     * 加载顶部圆角图片
     */
    fun loadImageCenterCropWithTopRadius(
        view: ImageView,
        url: String?,
        radius: Int = 5,
        width: Int,
        height: Int,
        placeholder: Int = R.mipmap.ic_load_placeholder,
        error: Int = R.mipmap.ic_load_error
    ) {
        // The AUTOMATIC disk cache set here is the same value load sets anyway.
        load(
            view,
            url,
            RequestOptions()
                .placeholder(placeholder)
                .error(error)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(GlideRoundTransform(radius, 2))
        )
    }


    /**
     * 加载圆角图片
     */
    fun loadRoundImage(
        view: ImageView, url: String?,
        placeholder: Int = R.mipmap.ic_head_default,
        error: Int = R.mipmap.ic_head_default
    ) {
        // A 180 radius is passed, with the default head image used both while loading and on
        // failure.
        load(view,
            url,
            RequestOptions()
                .transform(GlideRoundTransform((180)))
                .placeholder(placeholder)
                .error(error))
    }

    private fun load(view: ImageView, url: String?, options: BaseRequestOptions<*>) {
        var urlS = url
        if (null != urlS && !TextUtils.isEmpty(urlS) && urlS.startsWith("//")) {
            urlS = urlS.replaceFirst("//", "http://")
        }
        // Every request routed through load uses automatic disk caching.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        // Glide.with throws for a destroyed Activity context; that, any other Exception and an
        // OutOfMemoryError are ignored, leaving the view as it was.
        try {
            Glide.with(view.context)
                .load(urlS)
                .apply(options)
                .into(view)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

}
