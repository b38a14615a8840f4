package com.elletra.basicmodule.utils.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Centre-crops, then rounds corners by [radius] dp: type 1 and 2 round only the top corners,
 * type 3 only the right ones, any other type all four.
 */
class GlideRoundTransform(private val radius: Int, private val type: Int = 0) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        val r = radius * Resources.getSystem().displayMetrics.density
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(RectF(0f, 0f, w, h), r, r, paint)
        // Paint the corners that stay square back over the rounded ones.
        when (type) {
            1, 2 -> canvas.drawRect(0f, h / 2, w, h, paint)
            3 -> canvas.drawRect(0f, 0f, w / 2, h, paint)
        }
        return result
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRoundTransform && other.radius == radius && other.type == type

    override fun hashCode(): Int = ID.hashCode() + radius * 31 + type

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius,$type".toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "com.elletra.basicmodule.utils.image.GlideRoundTransform"
    }
}
