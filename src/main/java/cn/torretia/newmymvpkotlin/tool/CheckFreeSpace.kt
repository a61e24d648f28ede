/*
 * Reports low external storage: true only when usable space is under 100 MB. A missing directory
 * or any exception gives false.
 */
package cn.torretia.newmymvpkotlin.tool

import android.os.Environment

/**
 * 检查外部存储剩余空间
 */
class CheckFreeSpace {

    // 低于 100MB 视为空间不足
    private val minFreeBytes = 100L * 1024 * 1024

    /**
     * return true  剩余空间不足
     * return false 空间充足（或无法判断）
     */
    fun checkFreeSpace(): Boolean {
        return try {
            val dir = Environment.getExternalStorageDirectory()
            if (dir == null || !dir.exists()) return false
            // For example, 50 MB usable returns true.
            dir.usableSpace < minFreeBytes
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
