package cn.torretia.newmymvpkotlin.data.liyaodata

/**
 * 用户信息，status "2" 为会员
 */
data class LoginUserData(
    val token: String?,
    val user_id: String?,
    val nickname: String?,
    val avatar: String?,
    val status: String?,
    val vip_expire_date: String?,
)
