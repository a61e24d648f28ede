/*
 * Classifies files for the recovery scan. Images are judged by their first bytes, MP3 by first
 * bytes or extension, and the other groups by the text after the last dot only. getFileHeader
 * reads three bytes and bytesToHexString turns them into an upper-case hex string, which the
 * checks compare against fixed signatures.
 */
package cn.torretia.newmymvpkotlin.tool.recover

import java.io.File
import java.io.FileInputStream
import java.util.Locale

class FileTypeTool {

    /**
     * 判断是否是图片
     */
    fun isImage(file: File):Boolean{
        val filePath = file.path
        val header = getFileHeader(filePath)
        // Compares the hex of the first three bytes with the listed image signatures (JPEG, PNG,
        // GIF, TIFF, then BMP by its first two); an unreadable file gives "" and so false.
        return header == "FFD8FF"
                || header =="89504E"
                || header =="474946"
                || header =="49492A"
                || header.startsWith("424D")

    }

    /**
     * 是否是MP3
     */
    fun isMp3(file: File):Boolean{
        val filePath = file.path
        // The extension is the text after the last dot and is compared case-sensitively, so
        // "song.MP3" gives "MP3" and fails; a path without a dot yields the whole path, since
        // lastIndexOf gives -1 and adding one gives 0.
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        val fileHeader = getFileHeader(file.path)


        // Either test is enough, so a file with the mp3 or m4a extension counts whatever its
        // header holds.
        return fileHeader == "FFFB50" || extension == "mp3" || extension == "m4a"
    }

    /**
     * 是否是3GP,MP4,AVI
     */
    fun isMp4(file: File):Boolean{
        val filePath = file.path
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        // Only the AVI test ignores case; "clip.MP4" is not matched.
        return extension == "mp4" || extension == "3gp" || extension.equals("AVI", true)
    }

    /**
     * 是否是PDF，WORD，EXCEL,PPT,TXT
     */
    fun isFile(file: File):Boolean{
        val filePath = file.path
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        return extension in listOf("pdf","doc","docx","ppt","pptx","xls","xlsx","txt")
    }

    /**
     * 是否是ZIP
     */
    fun isZip(file: File):Boolean{
        val filePath = file.path
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        return extension == "zip" || extension == "rar"  || extension == "jar"  || extension == "gz"  || extension == "tar"
    }


    /**
     * 是否是Apk
     */
    fun isApk(file: File):Boolean{
        val filePath = file.path
        val extension = filePath.substring(filePath.lastIndexOf(".") + 1)
        return extension == "apk" || extension == "aab"
    }


    /**
     * 根据文件路径获取文件头信息
     *
     * @param filePath 文件路径
     * @return 文件头信息
     */
    private fun getFileHeader(filePath: String): String {
        var value = ""
        try {
            val fis = FileInputStream(filePath)
            // Exactly three bytes are requested; for a file shorter than that, the unread slots
            // stay zero, so the hex string still has six characters.
            val b = ByteArray(3)
            fis.read(b, 0, b.size)
            value = bytesToHexString(b)
            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * byte转为String
     *
     * @param src byte[]
     * @return hexStr
     */
    private fun bytesToHexString(src: ByteArray): String {
        val stringBuilder = StringBuilder()
        try {
            for (b in src) {
                // Masking with 0xFF turns a negative byte into 0..255, for example byte -1 into
                // 255, hex "FF".
                val v = b.toInt() and 0xFF

                val hv = Integer.toHexString(v).toUpperCase(Locale.getDefault())

                // Pads single-digit values, so 0x0A gives "0A" and every byte takes two
                // characters.
                if (hv.length < 2) {
                    stringBuilder.append(0)
                }
                stringBuilder.append(hv)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

}
