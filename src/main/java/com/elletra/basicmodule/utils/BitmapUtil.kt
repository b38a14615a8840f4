/*
 * Turns a content Uri into a file path through the MediaStore DATA column, then decodes that file
 * as a downsampled Bitmap with a 150 by 150 target size.
 */
package com.elletra.basicmodule.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.FileNotFoundException
import java.io.IOException

/**
 *  @desc:图片处理
 */
object BitmapUtil {
    /**
     * 通过uri获取图片并进行压缩
     */
    @Throws(FileNotFoundException::class, IOException::class)
    fun getBitmap(context: Context, uri: Uri?): Bitmap {
        var cursor: Cursor? = null
        val filePath: String?
        try {
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            // The !! operators make a null uri or a null cursor throw NullPointerException.
            cursor = context.contentResolver.query(uri!!, filePathColumn, null, null, null)!!
            val columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0])
            // Only the first row is read. The finally block closes the cursor even if reading
            // throws.
            cursor.moveToFirst()
            filePath = cursor.getString(columnIndex)
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return BitmapUtils.decodeSampledBitmapFromFile(filePath, 150, 150)
    }
}
