/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize walks
 * both trees, stores the byte total in cacheAllSize and returns it formatted. clearAllCache
 * deletes everything inside both directories.
 */
package cn.torretia.newmymvpkotlin.tool

import android.content.Context
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 缓存大小的计算与清除：应用内部缓存目录 + 外部缓存目录
 */
object CacheDataManager {

    // 上一次 getTotalCacheSize 测得的字节数
    var cacheAllSize: Long = 0

    //获取缓存的总大小，例如 "12.50KB"
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        // 外部存储不可用时 externalCacheDir 为 null
        size += getFolderSize(context.externalCacheDir)
        // Kept in bytes so callers can compare the raw total without parsing the formatted string.
        cacheAllSize = size
        return getFormatSize(size.toDouble())
    }

    //清除全部缓存（只删目录里的内容，目录本身保留）
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        if (dir == null || !dir.isDirectory) return
        dir.listFiles()?.forEach {
            try {
                it.deleteRecursively()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //计算文件夹大小
    private fun getFolderSize(file: File?): Long {
        // A null or missing file counts as zero, so an unavailable external cache adds nothing.
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        var size: Long = 0
        // listFiles returns null when a directory cannot be read, and that subtree then counts as
        // zero.
        file.listFiles()?.forEach {
            size += getFolderSize(it)
        }
        return size
    }

    //格式化单位，保留两位小数；不足 1KB 显示字节数
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        // Below 1024 bytes the whole byte count is shown: 512 gives 512B, while 1536 gives 1.50KB.
        if (kiloByte < 1) return "${size.toLong()}B"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return format(kiloByte) + "KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return format(megaByte) + "MB"
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) return format(gigaByte) + "GB"
        return format(teraBytes) + "TB"
    }

    /**
     * The BigDecimal keeps the double's exact binary value, then rounds half up to two places.
     */
    private fun format(number: Double): String =
        BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
