/*
 * Holds the fields of one scanned file; file builds a new File from url on each read.
 */
package cn.torretia.newmymvpkotlin.data

import java.io.File

/**
 * 扫描到的文件：路径、名称、大小、修改时间、类型标记、md5（读不出为null）、是否勾选
 */
data class RecoverData(
    var url: String,
    var name: String,
    var size: Long,
    var date: Long,
    var signType: Int,
    var md5: String?,
    var isSelected: Boolean,
) {
    val file: File get() = File(url)
}
