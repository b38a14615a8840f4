/*
 * Sizes both cache directories recursively and formats the sum, or deletes their contents.
 */
package com.elletra.basicmodule.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Size and clearing of the app's internal and external cache directories.
 */
object DataCleanManagerUtils {

    fun getTotalCacheSize(context: Context): String =
        formatSize(folderSize(context.cacheDir) + folderSize(context.externalCacheDir))

    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun folderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // A missing directory, a null external cache or an unreadable listing counts as 0 bytes.
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0
    }

    private fun deleteContents(dir: File?) {
        // Deletes the children but keeps the directories themselves.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Uses binary units with two decimals: 1536 bytes is 1.5 KB and prints "1.50KB", and anything
     * under 1024 bytes prints "0K".
     */
    private fun formatSize(size: Long): String {
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format(Locale.ROOT, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.ROOT, "%.2fMB", kb / 1024)
            else -> String.format(Locale.ROOT, "%.2fGB", kb / 1024 / 1024)
        }
    }
}
