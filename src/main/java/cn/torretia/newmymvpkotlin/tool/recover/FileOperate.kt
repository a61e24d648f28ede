/*
 * File helpers for deleting trees, copying files or folders, and asking the media scanner to index
 * a path. Every method catches its own exceptions and only prints them, so callers get no result
 * or error back.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/**
 * 文件操作：删除、复制、通知媒体库扫描
 */
class FileOperate {

    //删除文件或文件夹（递归）
    fun fileDelete(file: File) {
        try {
            if (!file.exists()) return
            if (file.isDirectory) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                // listFiles returns null on an I/O error, in which case the later delete simply
                // fails.
                file.listFiles()?.forEach { fileDelete(it) }
            }
            file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //复制文件（或文件夹）到 to，失败时删掉不完整的目标
    fun fileCopy(from: File, to: File) {
        try {
            // Creating the parent folders first keeps copyTo from failing on a missing destination
            // directory.
            to.parentFile?.mkdirs()
            if (from.isDirectory) {
                // Passing true to either copy call overwrites an existing target.
                from.copyRecursively(to, true)
            } else {
                from.copyTo(to, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a single-file target is removed after a failure; a directory copy that fails
            // midway keeps what was already copied.
            if (from.isFile) to.delete()
        }
    }

    //通知媒体库扫描该文件，使其出现在相册等应用里
    fun refreshDCIM(context: Context, file: File) {
        try {
            // No MIME types and no callback are passed, and the call returns before the scan
            // finishes.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
