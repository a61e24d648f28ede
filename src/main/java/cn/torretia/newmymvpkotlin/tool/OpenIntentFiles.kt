package cn.torretia.newmymvpkotlin.tool

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import cn.torretia.newmymvpkotlin.base.AppClient
import cn.torretia.newmymvpkotlin.data.RecoverData
import cn.torretia.newmymvpkotlin.tool.recover.RecoverTool
import java.io.File
import java.util.Locale

/**
 * 生成用其他应用打开文件的 Intent
 */
class OpenIntentFiles {

    // 扫描工具能识别的类型
    private val mimeTypes = mapOf(
        "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
        "bmp" to "image/bmp", "webp" to "image/webp",
        "mp4" to "video/mp4", "3gp" to "video/3gpp", "avi" to "video/x-msvideo",
        "mp3" to "audio/mpeg", "m4a" to "audio/mp4",
        "pdf" to "application/pdf", "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "xls" to "application/vnd.ms-excel",
        "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "txt" to "text/plain",
        "zip" to "application/zip", "rar" to "application/x-rar-compressed",
        "jar" to "application/java-archive", "gz" to "application/gzip", "tar" to "application/x-tar",
        "apk" to "application/vnd.android.package-archive"
    )

    /**
     * Only data.file and data.signType are read from the RecoverData.
     */
    fun getIntentFile(data: RecoverData): Intent {
        val file = data.file
        return Intent(Intent.ACTION_VIEW).apply {
            // NEW_TASK lets the intent be started from the application context instead of an
            // Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(getUri(file), getMimeType(file, data.signType))
        }
    }

    // 优先 FileProvider 的 content://，未声明 provider 时退回 file://
    private fun getUri(file: File): Uri {
        return try {
            val context = AppClient.appContext
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } catch (e: Exception) {
            Uri.fromFile(file)
        }
    }

    private fun getMimeType(file: File, signType: Int): String {
        // The empty default covers names without a dot: "Photo.JPG" gives "jpg", "a.tar.gz" gives
        // "gz", and "README" gives "" and goes straight to the signType choice.
        val extension = file.name.substringAfterLast('.', "").lowercase(Locale.getDefault())
        if (extension.isNotEmpty()) {
            mimeTypes[extension]?.let { return it }
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { return it }
        }
        // 没有可识别的后缀时按扫描类型
        return when (signType) {
            RecoverTool.imageSign -> "image/*"
            RecoverTool.videoSign -> "video/*"
            RecoverTool.musicSign -> "audio/*"
            else -> "*/*"
        }
    }
}
