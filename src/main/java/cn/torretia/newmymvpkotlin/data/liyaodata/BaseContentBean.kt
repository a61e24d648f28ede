package cn.torretia.newmymvpkotlin.data.liyaodata

/**
 * 接口统一外壳，code 200 为成功
 */
data class BaseContentBean<T>(
    val code: Int,
    val msg: String?,
    val data: T?,
)
