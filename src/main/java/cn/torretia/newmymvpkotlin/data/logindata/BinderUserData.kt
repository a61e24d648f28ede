package cn.torretia.newmymvpkotlin.data.logindata

/**
 * 绑定第三方账号的数据，code 为登录方式 "qq" 或 "wx"
 */
data class BinderUserData(
    val code: String,
    val account: String,
    val avatar: String,
    val nickname: String,
    val mobile: String,
)
