/*
 * Measures and empties the app's internal cache directory and, when one exists, its external one,
 * and formats byte totals as text.
 */
package com.obneren.libcommon.utils

import com.obneren.libcommon.gloabal.AppGlobals
import java.io.File
import java.math.BigDecimal

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
object DataCleanManager {

    private fun cacheDirs(): List<File> {
        val context = AppGlobals.getApplication()
        // listOfNotNull drops externalCacheDir when external storage gives none.
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    fun getTotalCacheSize(): String = getFormatSize(cacheDirs().sumOf { getFolderSize(it) }.toDouble())

    fun clearAllCache() {
        // Deletes what the cache directories hold, not the directories themselves.
        cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun getFolderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L else file.length()

    fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "0K"
        val units = arrayOf("KB", "MB", "GB")
        var value = kiloByte
        for (unit in units) {
            // 1536 bytes gives 1.5 and "1.50KB"; 3145728 bytes gives 3072, not below 1024, then 3
            // and "3.00MB".
            if (value < 1024) return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + unit
            value /= 1024
        }
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
}
