package com.elletra.basicmodule.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

object BitmapUtils {

    /**
     * Decodes [path] with the largest power-of-two sample size that keeps it at least
     * [reqWidth] x [reqHeight]; a path that can't be decoded as an image throws IOException, as
     * [BitmapUtil.getBitmap] declares.
     */
    fun decodeSampledBitmapFromFile(path: String?, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sampleSize = 1
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2
        }
        options.inSampleSize = sampleSize
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options) ?: throw IOException("cannot decode $path")
    }
}
