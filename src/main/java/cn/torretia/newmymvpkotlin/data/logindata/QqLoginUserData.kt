package cn.torretia.newmymvpkotlin.data.logindata

/**
 * QQ登录返回
 */
data class QqLoginUserData(
    val openid: String,
    val access_token: String,
    val expires_time: Long,
)
